/*
 * Turns any value into text, null as empty; getString also lowercases and trims it for comparison.
 */
package net.velrelio.component.database.util;

public class StringUtil {

    public static String getString(Object o) {
        return getStringOrigin(o).toLowerCase().trim();
    }

    public static String getStringOrigin(Object o) {
        if (o == null)
            return "";
        else
            return o.toString();
    }
}
