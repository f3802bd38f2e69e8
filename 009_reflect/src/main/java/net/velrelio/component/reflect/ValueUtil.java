package net.velrelio.component.reflect;

/**
 * 处理Object 值的工具类
 */
public class ValueUtil {


    /**
     * 调用对象的toString 方法转型成字符串，如果是null，返回的是“”, 不改变大小写
     * @param o
     * @return
     */
    public static String  getStringValue(Object o) {
        if (o == null) {
            return "";
        }
        return o.toString();
    }
    /**
     * 将Object 转型成Integer
     * 1. 如果转型失败，返回null
     * 2. 如果是null或者“”，返回的是null,
     * @param o
     * @return
     */
    public static Integer getIntegerValue(Object o) {
        String stringValue = getStringValue(o);
        // Input is trimmed, so " 42 " gives 42; "4.2" or a value beyond int range gives null.
        if (!stringValue.trim().equals("")) {
            try {
                return Integer.parseInt(stringValue.trim());
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 是不是null或者为空字符串，
     * @param o
     * @return
     */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        // Any object is judged by its toString, so whitespace-only text such as "  " counts as
        // empty.
        if (o.toString().trim().equals("")) {
            return true;
        }
        return false;
    }

    /**
     * 不是null, 并且不为空字符串
     * @param o
     * @return
     */
    public static boolean isNotEmpty(Object o)  {
        return !isEmpty(o);
    }
}
