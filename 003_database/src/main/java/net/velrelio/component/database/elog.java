/*
 * Builds a change history for field values and returns it as JSON text: the stored history is
 * parsed, the next event number is taken, each changed value becomes one Elog entry, and the whole
 * list is written back. make compares the properties of two objects, makeField compares one named
 * value, and both hand each comparison to oneLog. Entries added in one call share one event
 * number, time and user, so they read as one batch.
 */
package net.velrelio.component.database;

import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.velrelio.component.database.api.Elog;
import net.velrelio.component.database.util.JsonUtil;
import net.velrelio.component.database.util.StringUtil;
import net.velrelio.component.reflect.ReflectUtil;

public class elog {

    public static String make(Object oldObj, Object newObj, List<String> fields, String oldElog, String userId) {
        return make(oldObj, newObj, fields, oldElog, userId, true);
    }

    /**
     * Property names of both objects are merged without duplicates, the old object's names first;
     * a non-empty fields list then keeps only names equal to one of its entries after that entry
     * is lowercased and trimmed.
     */
    public static String make(Object oldObj, Object newObj, List<String> fields, String oldElog, String userId, Boolean saveValue) {
        List<Elog> elogs = JsonUtil.deserialize(oldElog);
        Integer sn = JsonUtil.nextSn(elogs);
        Date date = new Date();

        List<String> ps = ReflectUtil.getProperties(oldObj, true);
        List<String> ps2 = ReflectUtil.getProperties(newObj, true);
        for (String s : ps2)
            if (!ps.contains(s))
                ps.add(s);
        if (fields != null && fields.size() > 0)
        {
            Set<String> collect = fields.stream().map(f -> f.toLowerCase().trim()).collect(Collectors.toSet());
            ps.retainAll(collect);
        }

        for (String p : ps) {
            Object oldValue = ReflectUtil.getPropertyValue(oldObj, p);
            Object newValue = ReflectUtil.getPropertyValue(newObj, p);
            Elog elog1 = oneLog(p, oldValue, newValue, saveValue);
            if (elog1 == null) continue;
            elog1.setOptDate(date.getTime());
            elog1.setOptTime(date);
            elog1.setSn(sn);
            elog1.setOptUser(userId);

            elogs.add(elog1);
        }
        return JsonUtil.serialize(elogs);
    }

    public static String makeField(String field, Object oldObj, Object newObj, String oldElog, String userId, Boolean saveValue) {
        Date date = new Date();
        List<Elog> elogs = JsonUtil.deserialize(oldElog);
        Integer sn = JsonUtil.nextSn(elogs);

        // Both values become text first, with null as empty, so a null old value is logged as an
        // add.
        String oldValue = StringUtil.getStringOrigin(oldObj);
        String newValue = StringUtil.getStringOrigin(newObj);

        Elog elog1 = oneLog(field, oldValue, newValue, saveValue);
        if (elog1 != null) {
            elog1.setOptDate(date.getTime());
            elog1.setOptTime(date);
            elog1.setSn(sn);
            elog1.setOptUser(userId);

            elogs.add(elog1);
        }

        return JsonUtil.serialize(elogs);
    }

    /**
     * Returns null when the values match once lowercased and trimmed, e.g. "Abc" against "abc "
     * logs nothing. Otherwise exactly one event applies, since two differing values cannot both be
     * empty; from and to keep the original untrimmed text only when saveValue is true.
     */
    private static Elog oneLog(String field, Object oldValue, Object newValue, Boolean saveValue) {
        String v1 = StringUtil.getString(oldValue);
        String v2 = StringUtil.getString(newValue);
        Elog elog1 = new Elog();
        elog1.setFieldName(StringUtil.getStringOrigin(field));
        if (!v1.equals(v2)) {
            if (saveValue)
            {
                elog1.setFrom(StringUtil.getStringOrigin(oldValue));
                elog1.setTo(StringUtil.getStringOrigin(newValue));
            }
            if (v1.equals("") && !v2.equals(""))
                elog1.setFieldEvent("add");
            else if (!v1.equals("") && !v2.equals(""))
                elog1.setFieldEvent("edit");
            else if (!v1.equals("") && v2.equals(""))
                elog1.setFieldEvent("delete");
            return elog1;
        } else
            return null;
    }
}
