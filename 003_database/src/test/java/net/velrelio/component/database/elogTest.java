/*
 * Tests elog.make and elog.makeField by deserializing the JSON log they return into Elog entries,
 * found by field name. A first make between two P objects records name as edit, city as delete and
 * phone as add, phone carrying sequence 1 and user u1. A second make limited to a padded
 * upper-case NAME, given the earlier log and a false flag, keeps the three old entries and appends
 * a name entry with sequence 2 and no from or to values.
 */
package net.velrelio.component.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import net.velrelio.component.database.api.Elog;
import net.velrelio.component.database.util.JsonUtil;

import org.junit.Test;

public class elogTest {
    static class P {
        String name;
        String city;
        String phone;

        P(String name, String city, String phone) {
            this.name = name;
            this.city = city;
            this.phone = phone;
        }
    }

    static Elog entry(List<Elog> logs, String field) {
        for (Elog e : logs) if (e.getFieldName().equals(field)) return e;
        return null;
    }

    @Test
    public void makeLogsEventsAndKeepsEarlierEntries() {
        String log = elog.make(new P("a", "x", null), new P("b", null, "1"), null, null, "u1");
        List<Elog> logs = JsonUtil.deserialize(log);
        assertEquals(3, logs.size());
        assertEquals("edit", entry(logs, "name").getFieldEvent());
        assertEquals("a", entry(logs, "name").getFrom());
        assertEquals("b", entry(logs, "name").getTo());
        assertEquals("delete", entry(logs, "city").getFieldEvent());
        assertEquals("add", entry(logs, "phone").getFieldEvent());
        assertEquals(Integer.valueOf(1), entry(logs, "phone").getSn());
        assertEquals("u1", entry(logs, "phone").getOptUser());

        String log2 = elog.make(new P("b", null, "1"), new P("c", null, "2"), Arrays.asList(" NAME "), log, "u2", false);
        List<Elog> logs2 = JsonUtil.deserialize(log2);
        assertEquals(4, logs2.size());
        Elog last = logs2.get(3);
        assertEquals("name", last.getFieldName());
        assertEquals(Integer.valueOf(2), last.getSn());
        assertNull(last.getFrom());
        assertNull(last.getTo());
    }

    @Test
    public void makeField() {
        List<Elog> logs = JsonUtil.deserialize(elog.makeField("title", "Abc", "Abd", null, "u1", true));
        assertEquals(1, logs.size());
        assertEquals("edit", logs.get(0).getFieldEvent());
        assertEquals("Abd", logs.get(0).getTo());
        // With these arguments a padded lower-case abc counts as unchanged, so the result is an
        // empty JSON array.
        assertEquals("[]", elog.makeField("title", "Abc", " abc ", null, "u1", true));
    }
}
