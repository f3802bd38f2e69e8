/*
 * Reads and writes an object's fields by name through reflection, looking only at fields declared
 * on its runtime class, not inherited ones. Names are matched case-insensitively, and optionally
 * with underscores ignored. getPropertiesWithValue and copyValueProperty list field names, then
 * fetch each value with getPropertyValue. copyValueProperty writes the values with
 * setPropertyValue, which converts a value from its string form when it cannot be assigned as is.
 */
package net.velrelio.component.reflect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 给某个实体类通过反射赋值或者取值
 *
 */
public class ReflectUtil {

    /**
     * 获取这个对象的属性名
     * @param o
     * @return
     */
    public static List<String> getProperties(Object o) {
        return getProperties(o, false);
    }

    /**
     * 获取这个对象的属性名
     * @param o
     * @param toLower 是否全转为小写
     * @return
     */
    public static List<String> getProperties(Object o, boolean toLower) {
        if (o == null) {
            return new ArrayList<>();
        }
        List<String> ret = new ArrayList<>();
        // getDeclaredFields skips superclass fields, and reflection does not guarantee their
        // order.
        Field[] fs = o.getClass().getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];
            if (toLower) {
                ret.add(f.getName().toLowerCase());
            } else {
                ret.add(f.getName());
            }
        }
        return ret;
    }

    /**
     * 拿到属性名和值，
     * @param o
     * @param includeEmptyValue 空值是否也返回
     * @return
     */
    public static HashMap<String, Object> getPropertiesWithValue(Object o, boolean includeEmptyValue) {
        if (o == null) {
            return new HashMap<>();
        }
        HashMap<String, Object> ret = new HashMap<>();
        Field[] fs = o.getClass().getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            String name = fs[i].getName();
            Object propertyValue = ReflectUtil.getPropertyValue(o, name);
            // Here "empty" means null or a toString that trims to "", so a blank String field is
            // dropped unless includeEmptyValue is true.
            if (ValueUtil.isEmpty(propertyValue) && !includeEmptyValue ) {
                continue;
            }
            ret.put(name, propertyValue);
        }
        return ret;
    }

    /**
     *  拿到属性名的值
     * @param o 拿哪个对象的属性
     * @param propertyName 要拿的属性名
     * @return
     */
    public static Object getPropertyValue(Object o, String propertyName) {
        return getPropertyValue(o, propertyName, false);
    }

    /**
     *  拿到属性名的值
     * @param o 拿哪个对象的属性
     * @param propertyName 要拿的属性名
     * @param ignoreUnderline 是否忽略下划线，即 user_name = username
     * @return
     */
    public static Object getPropertyValue(Object o, String propertyName, boolean ignoreUnderline) {
        // A null object, null name or blank name yields null, the same as an unmatched name.
        if (null == o || null == propertyName || "".equals(propertyName.trim())) {
            return null;
        }
        Field[] fs = o.getClass().getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];
            String f1 = f.getName().toLowerCase();
            String f2 = propertyName.toLowerCase();
            // With ignoreUnderline, "user_name" and "userName" both reduce to "username" and
            // match.
            if (ignoreUnderline) {
                f1 = f1.replace("_", "");
                f2 = f2.replace("_", "");
            }
            // The first matching field in declaration order wins, so fields that differ only in
            // case return the first one's value.
            if (f1.equals(f2)) {
                f.setAccessible(true);
                try {
                    // If get throws, the loop goes on to later fields that also match; otherwise
                    // the method falls through to null.
                    return f.get(o);
                } catch (Exception e) {
                    // 如果真出异常，直接不管，最后返回null
                }
            }
        }
        return null;
    }


    /**
     * 数据类型转换
     * @param o
     * @param name
     * @param v
     */
    public static void setPropertyValue(Object o, String name, Object v) {
        if (o == null) {
            return;
        }
        Field[] fs = o.getClass().getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];
            // The name is matched case-insensitively but without removing underscores, unlike
            // getPropertyValue.
            if (f.getName().toLowerCase().equals(name.toLowerCase())) {
                f.setAccessible(true);
                try {
                    if (null == v) {
                        f.set(o, null);
                        // continue, not break, so every other field matching case-insensitively is
                        // also set to null.
                        continue;
                    }
                    try {
                        // A compatible value is assigned directly and the search stops; a
                        // mismatched type throws and falls into the conversion below.
                        f.set(o, v);
                        break;
                    } catch (Exception e) {
                        // The conversion works on the value's string form. Setting an Integer
                        // field from "2018" fails at the direct set, so it goes to the
                        // "java.lang.Integer" case and parseInt gives 2018.
                        String vs = v.toString();
                        String typeName = f.getType().getName();
                        switch (typeName) {
                            case "java.lang.Integer":
                            case "int":
                                f.set(o, Integer.parseInt(vs));
                                break;
                            case "java.lang.String":
                                f.set(o, vs);
                                break;
                            case "java.util.Date":
                                // Date and Character are cast, not parsed, so a value of another
                                // type throws ClassCastException, which the outer catch reports.
                                f.set(o, (Date) v);
                                break;
                            case "java.lang.Boolean":
                                f.set(o, Boolean.parseBoolean(vs));
                                break;
                            case "java.lang.Float":
                                f.set(o, Float.parseFloat(vs));
                                break;
                            case "java.lang.Double":
                                f.set(o, Double.parseDouble(vs));
                                break;
                            case "java.lang.Character":
                                f.set(o, (Character) v);
                                break;
                            case "java.lang.Long":
                                f.set(o, Long.parseLong(vs));
                                break;
                            case "java.lang.Byte":
                                f.set(o, Byte.parseByte(vs));
                                break;
                            case "boolean":
                                f.set(o, Boolean.parseBoolean(vs));
                                break;
                            case "double":
                                f.set(o, Double.parseDouble(vs));
                                break;
                            case "float":
                                f.set(o, Float.parseFloat(vs));
                                break;
                            case "long":
                                f.set(o, Long.parseLong(vs));
                                break;
                            case "byte":
                                f.set(o, Byte.parseByte(vs));
                                break;
                            case "short":
                                f.set(o, Short.parseShort(vs));
                                break;
                            case "char":
                                f.set(o, (Character) v);
                                break;
                            case "java.lang.Short":
                                f.set(o, Short.parseShort(vs));
                                break;
                            default:
                                // 其他实体类怎么处理？
                                f.set(o, v);
                                break;
                        }
                    }
                } catch (Exception e) {
                    // Parse and cast errors are printed rather than thrown, so the caller gets no
                    // signal and the field keeps its old value.
                    System.out.println("给属性赋值出错:" + f.getName() + ", 值为" + String.valueOf(v));
                    System.out.println(e.getMessage());
                }

            }
        }
    }

    /**
     * dest 属性的名字和value, 从source 中去取的
     * @param dest
     * @param source
     */
    public static void copyProperty(Object dest, Object source, boolean ignoreUnderline) {
        copyValueProperty(dest, source, ignoreUnderline, true);
    }
    /**
     * dest 属性的名字和value, 从source 中去取的，注意： 如果source 中的值为null, 不要拷贝这个值过去
     * @param dest
     * @param source
     */
    public static void copyRealValueProperty(Object dest, Object source, boolean ignoreUnderline) {
        copyValueProperty(dest, source, ignoreUnderline, false);
    }

    /**
     * dest 属性的名字和value, 从source 中去取的
     * @param dest
     * @param source
     * @param allowNullValue
     */
    static void copyValueProperty(Object dest, Object source, boolean ignoreUnderline, Boolean allowNullValue) {
        // Both lists hold the raw declared names, without lowercasing, because each dest name is
        // compared with every source name.
        List<String> pd = ReflectUtil.getProperties(dest);
        List<String> ps = ReflectUtil.getProperties(source);
        for (String p : pd) {
            for (String s : ps) {
                boolean b = false;
                if (ignoreUnderline) {
                    // Several source names can match one dest name, for example user_name and
                    // username. Each match is written in turn, so the last matching source field
                    // in declaration order wins.
                    b = p.toLowerCase().trim().replace("_", "").equals(s.toLowerCase().trim().replace("_", ""));
                } else {
                    b = p.equals(s);
                }
                if (b) {
                    // Here s is an exact source field name, so this lookup finds it without
                    // ignoring underscores.
                    Object propertyValue = ReflectUtil.getPropertyValue(source, s);
                    // Only null is skipped when allowNullValue is false; an empty string is still
                    // copied.
                    if (propertyValue == null && !allowNullValue) {
                        continue;
                    }
                    // Assigning through setPropertyValue lets a String source field fill a numeric
                    // dest field by parsing.
                    setPropertyValue(dest, p, propertyValue);
                }
            }
        }
    }
}
