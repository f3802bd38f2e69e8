package net.velrelio.component.reflect;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

public class ReflectUtilTest {

    /***
     * 测试自动的数据类型转换
     */
    @Test
    public void setPropertyValue() {
        TestClz dest = new TestClz();
        // Passing a String into an Integer field exercises the parse fallback.
        ReflectUtil.setPropertyValue(dest, "year", "2018");
        assert dest.year.intValue() == 2018;
        // ignoreUnderline makes "ye_ar" match the field year.
        Object ye_ar = ReflectUtil.getPropertyValue(dest, "ye_ar", true);
        assert ye_ar.equals(2018);
    }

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
