// Stand-in for Capacitor's JSObject: a JSONObject whose puts need no try, a null value staying as JSON null.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {
    public JSObject() {
    }

    public JSObject(String json) throws JSONException {
        super(json);
    }

    /** The string under name, or null when there is none. */
    @Override
    public String getString(String name) {
        // A number or boolean gives null here; Capacitor's JSObject, through org.json's getString,
        // returns it as text.
        Object value = opt(name);
        return value instanceof String ? (String) value : null;
    }

    public JSObject put(String name, String value) {
        return put(name, (Object) value);
    }

    @Override
    public JSObject put(String name, boolean value) {
        return put(name, (Object) value);
    }

    @Override
    public JSObject put(String name, int value) {
        return put(name, (Object) value);
    }

    @Override
    public JSObject put(String name, long value) {
        return put(name, (Object) value);
    }

    @Override
    public JSObject put(String name, double value) {
        return put(name, (Object) value);
    }

    @Override
    public JSObject put(String name, Object value) {
        try {
            super.put(name, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
