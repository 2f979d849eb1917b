/*
 * Turns optional JSON values into plain Java values, using null where a value is absent.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Null-aware reads of JSON values.
 */
public final class JsonReads {
    /** Null when the key is absent or JSON null, otherwise the value as a string. */
    public static String optString(JSONObject json, String key) {
        // Non-string values come back as text, so the number 5 gives "5".
        return json.isNull(key) ? null : json.optString(key);
    }

    /** The array's values in order; null for a null array. */
    public static List<Object> toList(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // opt keeps nested arrays and objects as they are, and a JSON null stays
            // JSONObject.NULL rather than Java null.
            list.add(array.opt(i));
        }
        return list;
    }
}
