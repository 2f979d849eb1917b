/*
 * Checks that WXPayEntryActivity, started from an intent built the way the WeChat SDK delivers a
 * response, passes pay responses to the registered WechatPaymentPlugin as paymentResult events and
 * then finishes. fromWeChat packs a response into a Bundle, sends it through MMessageActV2 and
 * takes the recorded intent from the application shadow. start creates the activity from that
 * intent. A Bridge must register the plugin before events can arrive, and destroying the bridge
 * clears the plugin's static instance.
 */
package com.braviren.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.caltatec.plugins.wechatpayment.WechatPaymentPlugin;
import com.getcapacitor.Bridge;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * Gives each response a message built from its code, so the event's errStr can be checked
     * against it.
     */
    private static PayResp pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = "code " + errCode;
        return resp;
    }

    /** The intent WeChat sends with the response, made through the SDK's own channel. */
    private static Intent fromWeChat(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        // Writes the response fields into the extras.
        resp.toBundle(extras);
        // Adds the SDK's token entry next to the response fields.
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        args.bundle = extras;
        // send starts the target activity. Robolectric records the start instead of launching it,
        // so the next started intent is the one built here.
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }

    private static ActivityController<WXPayEntryActivity> start(BaseResp resp) {
        ActivityController<WXPayEntryActivity> controller =
                Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(resp)).create();
        // create alone must already leave the activity finishing, whatever the response.
        assertTrue(controller.get().isFinishing());
        return controller;
    }

    @Test
    public void handsEachPayResultToThePluginAndFinishes() throws Exception {
        start(pay(BaseResp.ErrCode.ERR_OK)); // no plugin loaded: the result is lost, the activity still closes

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bridge bridge = new Bridge(host, new WebView(host));
        // The plugin's config entry, keyed by its name, is put in place before the plugin is
        // registered.
        bridge.getConfig().put("WechatPayment", new JSObject().put("appId", "wx-test-app"));
        WechatPaymentPlugin plugin = (WechatPaymentPlugin) bridge.registerPlugin(WechatPaymentPlugin.class);
        // A listener call for paymentResult; its result always holds the most recent event sent to
        // it.
        PluginCall listener = new PluginCall(new JSObject().put("eventName", "paymentResult"));
        plugin.addListener(listener);

        for (int code : new int[] {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_COMM}) {
            // The activity must use the plugin's own API object. Each event carries the code, the
            // message and the pay command type.
            assertEquals(plugin.getWxApi(), start(pay(code)).get().wxApi);
            JSObject event = listener.getResult();
            assertEquals(code, event.getInt("errCode"));
            assertEquals("code " + code, event.getString("errStr"));
            assertEquals(ConstantsAPI.COMMAND_PAY_BY_WX, event.getInt("type"));
        }
        JSObject last = listener.getResult();
        // A response that is not a pay result finishes the activity without sending, so the last
        // event stays the same object.
        start(new SendMessageToWX.Resp()); // not a pay result: only finishes
        assertSame(last, listener.getResult());

        // An activity that is still live handles a new intent too, and the later ERR_SENT_FAILED
        // response becomes the event.
        start(pay(BaseResp.ErrCode.ERR_USER_CANCEL)).newIntent(fromWeChat(pay(BaseResp.ErrCode.ERR_SENT_FAILED)));
        assertEquals(BaseResp.ErrCode.ERR_SENT_FAILED, listener.getResult().getInt("errCode"));

        bridge.onDestroy();
        assertNull(WechatPaymentPlugin.getInstance());
    }
}
