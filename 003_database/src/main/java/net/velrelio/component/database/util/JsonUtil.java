/*
 * Converts the change history between JSON text and a list of Elog entries and picks the next
 * event number.
 */
package net.velrelio.component.database.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.velrelio.component.database.api.Elog;

public class JsonUtil {

    // Dates are written at second precision and read back in the same form; optDate keeps the
    // milliseconds.
    static Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();

    public static List<Elog> deserialize(String jsonStr) {
        // Null, blank or malformed input gives a new empty list, so the caller starts a fresh
        // history and can add to it.
        if (jsonStr == null || jsonStr.trim().equals("")) return new ArrayList<>();
        try {
            return gson.fromJson(jsonStr, new TypeToken<List<Elog>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            return new ArrayList<>();
        }
    }

    public static String serialize(List<Elog> elogs) {
        return gson.toJson(elogs);
    }

    /**
     * The next number is one above the highest stored sn, e.g. 1, 1, 2 gives 3; an empty or null
     * list gives 1.
     */
    public static Integer nextSn(List<Elog> elogs) {
        if (elogs != null && elogs.size() > 0) {
            Optional<Integer> max = elogs.stream().map(g -> g.getSn()).max(Integer::compare);
            if (max.isPresent())
                return max.get() + 1;
        }
        return 1;
    }
}
