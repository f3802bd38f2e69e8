/*
 * Checks highlighter output: getFormatterText collapses spacing and wraps each match in padded
 * tags, the CN variant splits mixed Chinese and Latin text first, and HighLighterChinese matches
 * case-insensitively and merges adjacent hits into one tag pair.
 */
package net.velrelio.component.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HighlighterTest {

    @Test
    public void getFormatterText() {
        assertEquals("a <b> foo </b> b", Highlighter.getFormatterText("a foo  b", "<b>", "</b>", "foo"));
        assertEquals("我 <b> 爱 </b> <b> java </b>", Highlighter.getFormatterTextCN("我爱java", "<b>", "</b>", "爱 java"));
    }

    @Test
    public void chineseFormatterText() {
        HighLighterChinese h = new HighLighterChinese();
        assertEquals("a <b>Big</b> cat 中<b>文</b>", h.getFormatterText("a Big cat 中文", "<b>", "</b>", "big 文"));
        assertEquals("<b>big world</b> x", h.getFormatterText("big world x", "<b>", "</b>", "world big"));
    }
}
