/*
 * Prints what two str helpers return, for reading by eye; nothing is asserted, so each test passes
 * unless a call throws.
 */
package net.velrelio.component.index;

import org.junit.Test;

public class strTest {


    @Test
    public void compactDateTimeString(){
        System.out.println(str.compactDateTimeString());
    }

    @Test
    public void standDateString(){
        System.out.println(str.standardDateString());
    }

    @Test
    public void notNull(){
        String string=null;
    }
}
