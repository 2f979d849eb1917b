/*
 * Checks json, then field, for null and throws NullPointerException with the matching name. json
 * is tested first, so when both are null the message names json. Only after both checks does it
 * ask whether key is present.
 */
package app.core;

import org.json.JSONObject;

/**
 * Field checks of JSON objects.
 */
public final class JsonChecks {
    /**
     * Whether json holds key (a JSON null counts). Each argument that must not be null comes with
     * its name, which the exception gives.
     */
    public static boolean hasField(JSONObject json, String jsonName, String field, String fieldName, String key) {
        if (json == null) {
            throw new NullPointerException(jsonName);
        }
        if (field == null) {
            throw new NullPointerException(fieldName);
        }
        return json.has(key);
    }
}
