/*
 * Checks that setPropertyValue converts a String into an Integer field, and that getPropertyValue
 * reads it back while ignoring underscores. The Java assert statements only run when assertions
 * are enabled.
 */
package net.velrelio.component.reflect;

import org.junit.Test;

public class ReflectUtilTest {

    /***
     * 测试自动的数据类型转换
     */
    @Test
    public void setPropertyValue() {
        TestClz dest = new TestClz();
        ReflectUtil.setPropertyValue(dest, "year", "2018");
        assert dest.year.intValue() == 2018;
        Object ye_ar = ReflectUtil.getPropertyValue(dest, "ye_ar", true);
        assert ye_ar.equals(2018);
    }
}
