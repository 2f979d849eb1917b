/*
 * Registers a Capacitor plugin named "AlipayPayment". Its static helper copies a string map into a
 * JSObject entry by entry and resolves the call with it, so an empty map resolves with an empty
 * object.
 */
package com.caltatec.plugins.alipaypayment;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.Map;

/**
 * Alipay payment plugin; a payment's result map comes back to the call that asked for it.
 */
@CapacitorPlugin(name = "AlipayPayment")
public class AlipayPaymentPlugin extends Plugin {
    /** Resolves the call with each entry of the result map. */
    public static void c(AlipayPaymentPlugin plugin, PluginCall call, Map<String, String> result) {
        JSObject ret = new JSObject();
        for (Map.Entry<String, String> e : result.entrySet()) {
            ret.put(e.getKey(), e.getValue());
        }
        call.resolve(ret);
    }
}
