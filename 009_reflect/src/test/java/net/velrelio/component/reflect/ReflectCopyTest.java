/*
 * Tests ReflectUtil copying between classes whose field names differ in style, user_name to
 * userName. copyRealValueProperty keeps the destination's city when the source value is null,
 * while copyProperty overwrites it with null; getPropertiesWithValue with false returns only
 * user_name, leaving out the null city and blank note. Setting YEAR from a non-numeric string
 * keeps the old value.
 */
package net.velrelio.component.reflect;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

public class ReflectCopyTest {

    static class Source {
        String user_name = "tom";
        String city = null;
        String note = "  ";
    }

    static class Dest {
        String userName;
        String city = "old";
    }

    @Test
    public void copyAndReadProperties() {
        Dest dest = new Dest();
        ReflectUtil.copyRealValueProperty(dest, new Source(), true);
        assertEquals("tom", dest.userName);
        assertEquals("old", dest.city);
        ReflectUtil.copyProperty(dest, new Source(), true);
        assertEquals(null, dest.city);

        HashMap<String, Object> values = ReflectUtil.getPropertiesWithValue(new Source(), false);
        assertEquals(1, values.size());
        assertEquals("tom", values.get("user_name"));
    }

    @Test
    public void setPropertyValueKeepsOldValueOnBadNumber() {
        TestClz dest = new TestClz();
        dest.year = 2000;
        ReflectUtil.setPropertyValue(dest, "YEAR", "abc");
        assertEquals(Integer.valueOf(2000), dest.year);
    }
}
