/*
 * Expects getIntegerValue to trim before parsing and to give null for decimals or null,
 * whitespace-only strings to count as empty, and null to read as an empty string.
 */
package net.velrelio.component.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ValueUtilTest {

    @Test
    public void integerAndEmptyValues() {
        assertEquals(Integer.valueOf(42), ValueUtil.getIntegerValue(" 42 "));
        assertNull(ValueUtil.getIntegerValue("4.2"));
        assertNull(ValueUtil.getIntegerValue(null));
        assertEquals(true, ValueUtil.isEmpty("  "));
        assertEquals(false, ValueUtil.isNotEmpty("  "));
        assertEquals("", ValueUtil.getStringValue(null));
    }
}
