/*
 * Sets Default's host and account fields, then expects get to open a connection with catalog vogue
 * for the known name, and return null for unknown or null names.
 */
package net.velrelio.component.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;

import org.junit.Test;

public class DefaultTest {

    @Test
    public void getKnownUnknownAndNullNames() throws Exception {
        Default.INNER_SLAVE = "127.0.0.1";
        Default.DBUSER = "component";
        Default.DBPWD = "component";
        try (Connection conn = Default.get("vogue-inner-read")) {
            assertEquals("vogue", conn.getCatalog());
        }
        assertNull(Default.get("no-such-name"));
        assertNull(Default.get(null));
    }
}
