/*
 * Expects SqlConstructor.createSets to match USER_NAME and Age to the Row fields userName and age,
 * drop the null note, emit one backtick column=? pair per kept field in field order with values
 * aligned to it, and give null when only note and an absent name are requested.
 */
package net.velrelio.component.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import net.velrelio.component.database.api.FieldValues;

import org.junit.Test;

public class SqlConstructorTest {
    static class Row {
        String userName = "tom";
        Integer age = 30;
        String note = null;
        String other = "x";
    }

    @Test
    public void createSets() {
        FieldValues fv = SqlConstructor.createSets(new Row(), Arrays.asList("USER_NAME", "Age", "note"), false);
        assertEquals(2, fv.getFields().size());
        assertEquals("`" + fv.getFields().get(0) + "`=?,`" + fv.getFields().get(1) + "`=?", fv.getSql());
        int name = fv.getFields().indexOf("userName"), age = fv.getFields().indexOf("age");
        assertEquals("tom", fv.getValues().get(name));
        assertEquals(30, fv.getValues().get(age));
        assertNull(SqlConstructor.createSets(new Row(), Arrays.asList("note", "missing"), false));
    }
}
