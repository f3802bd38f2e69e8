/*
 * Runs the static dao helpers against a local MySQL database: recreates the item table, inserts
 * two rows with positional parameters, and checks a scalar fetch, a list, a single row read as a
 * column map and a count. The instance delete returns true, and a malformed statement gives -1
 * instead of throwing.
 */
package net.velrelio.component.embed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class daoTest {

    @Test
    public void statementsAndQueries() {
        dao.init("jdbc:mysql://127.0.0.1:3306/embed", "component", "component");
        dao.executeNonQuery("drop table if exists item");
        dao.executeNonQuery("create table item (id int primary key, name varchar(50))");
        assertEquals(Integer.valueOf(1), dao.executeNonQuery("insert into item values (?, ?)", 1, "one"));
        dao.executeNonQuery("insert into item values (?, ?)", 2, "two");

        assertEquals("one", dao.fetchScalar("select name from item where id = ?", 1));
        assertEquals(2, dao.getDataList("select * from item order by id").size());
        assertEquals("two", dao.getDataRow("select * from item where id = ?", 2).get("name"));
        assertEquals(Integer.valueOf(2), dao.getCount("select count(*) from item"));

        assertEquals(true, new dao().delete("delete from item where id = ?", 1));
        assertEquals(Integer.valueOf(1), dao.getCount("select count(*) from item"));
        assertEquals(Integer.valueOf(-1), dao.executeNonQuery("not a statement"));
    }
}
