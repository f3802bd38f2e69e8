/*
 * Captures System.out and System.err in byte buffers, calls out.sout2 and expects the same text on
 * both streams; the finally block restores the original streams even if the call throws.
 */
package net.velrelio.component.Util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class outTest {

    @Test
    public void sout2WritesBothStreams() {
        PrintStream oldOut = System.out, oldErr = System.err;
        ByteArrayOutputStream so = new ByteArrayOutputStream(), se = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(so, true));
            System.setErr(new PrintStream(se, true));
            out.sout2("hello");
        } finally {
            System.setOut(oldOut);
            System.setErr(oldErr);
        }
        assertEquals("hello", so.toString().trim());
        assertEquals("hello", se.toString().trim());
    }
}
