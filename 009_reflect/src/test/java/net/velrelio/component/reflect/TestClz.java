package net.velrelio.component.reflect;

/**
 * A minimal class whose single package-private Integer field the reflection test writes and reads.
 */
public class TestClz {

    Integer year;

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
