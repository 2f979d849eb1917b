/*
 * Each call takes one already-parsed object, and JSON errors reach the caller as JSONException.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one API response object into its model, or null.
 */
public interface JsonModelParser {
    ApiModel parseResponse(JSONObject json) throws JSONException;
}
