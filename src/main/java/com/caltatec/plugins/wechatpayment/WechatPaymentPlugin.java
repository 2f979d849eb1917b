/*
 * Builds the WeChat SDK API in load from the "appId" config value, registers the app, and then
 * publishes the plugin in a static slot. Whoever reads that slot passes pay responses to
 * handlePaymentResult. That method forwards errCode, errStr and the response type to JavaScript
 * listeners as "paymentResult". The slot is null before load and after this plugin is destroyed.
 */
package com.caltatec.plugins.wechatpayment;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay: on load creates the API with the app id from its configuration ("appId") and keeps
 * itself as the instance WXPayEntryActivity hands results to.
 */
@CapacitorPlugin(name = "WechatPayment")
public class WechatPaymentPlugin extends Plugin {
    private static WechatPaymentPlugin instance;
    private IWXAPI wxApi;

    public static WechatPaymentPlugin getInstance() {
        return instance;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    @Override
    public void load() {
        String appId = getConfig().getString("appId");
        wxApi = WXAPIFactory.createWXAPI(getContext(), appId, false);
        wxApi.registerApp(appId);
        // Set after wxApi, so a plugin reached through getInstance already has its API.
        instance = this;
    }

    @Override
    public void handleOnDestroy() {
        // A destroyed plugin no longer takes results.
        if (instance == this) {
            // The identity check leaves a newer plugin's registration in place when an older one
            // is destroyed later.
            instance = null;
        }
    }

    /** Sends the pay result to the web layer as the "paymentResult" event. */
    public void handlePaymentResult(BaseResp resp) {
        JSObject data = new JSObject();
        data.put("errCode", resp.errCode);
        data.put("errStr", resp.errStr);
        data.put("type", resp.getType());
        notifyListeners("paymentResult", data);
    }
}
