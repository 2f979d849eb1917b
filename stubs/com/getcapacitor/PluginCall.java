// Stand-in for Capacitor's PluginCall: the call's data, with its answer recorded for the caller to read.
package com.getcapacitor;

public class PluginCall {
    private final JSObject data;
    private JSObject result;
    private String errorMessage;

    public PluginCall(JSObject data) {
        this.data = data;
    }

    public JSObject getData() {
        return data;
    }

    public String getString(String name) {
        return data.getString(name);
    }

    public JSArray getArray(String name) {
        Object value = data.opt(name);
        if (!(value instanceof org.json.JSONArray)) {
            return null;
        }
        try {
            return new JSArray(value.toString());
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    public void resolve(JSObject result) {
        // Only kept here for getResult, replacing any earlier result; Capacitor sends it on to the
        // web layer.
        this.result = result;
    }

    public void resolve() {
        resolve(new JSObject());
    }

    public void reject(String message) {
        this.errorMessage = message;
    }

    /** The last data this call was resolved with, or null. */
    public JSObject getResult() {
        return result;
    }

    /** The message this call was rejected with, or null. */
    public String getErrorMessage() {
        return errorMessage;
    }
}
