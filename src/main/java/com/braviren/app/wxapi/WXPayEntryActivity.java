/*
 * Receives WeChat payment callbacks. onCreate takes the IWXAPI already held by
 * WechatPaymentPlugin, or creates and registers its own if there is none, then hands it the
 * launching intent so the SDK calls back into onReq or onResp. Pay-type responses go to the plugin
 * singleton and have their error codes logged. The activity finishes after any response.
 */
package com.braviren.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.caltatec.plugins.wechatpayment.WechatPaymentPlugin;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调Activity
 * 用于接收微信支付完成后的回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";
    
    /**
     * Set in onCreate from the plugin or the fallback branch; onNewIntent checks it for null
     * before use.
     */
    public IWXAPI wxApi;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 尝试从插件获取已注册的API实例
        WechatPaymentPlugin plugin = WechatPaymentPlugin.getInstance();
        if (plugin != null && plugin.getWxApi() != null) {
            wxApi = plugin.getWxApi();
        } else {
            // 备用方案：创建新实例（使用默认AppID）
            Log.w(TAG, "插件未初始化，使用备用AppID创建API实例");
            String appId = "YOUR_WECHAT_APP_ID";
            wxApi = WXAPIFactory.createWXAPI(this, appId, false);
            // The new instance is registered before handleIntent below, which is its first use.
            wxApi.registerApp(appId);
        }
        
        // If handleIntent throws, onResp (which normally finishes the activity) may never run, so
        // finish() is called here instead.
        try {
            wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            Log.e(TAG, "处理微信回调失败", e);
            finish();
        }
    }
    
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest callback intent. Unlike onCreate, a
        // failure here is only logged and the activity stays open.
        setIntent(intent);
        if (wxApi != null) {
            try {
                wxApi.handleIntent(intent, this);
            } catch (Exception e) {
                Log.e(TAG, "处理微信回调失败", e);
            }
        }
    }
    
    @Override
    public final void onReq(BaseReq req) {
        // 微信发送请求到第三方应用时会回调到该方法
        req.getType();
    }
    
    @Override
    public final void onResp(BaseResp resp) {
        // 支付回调
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 调用插件的静态方法获取插件实例
            WechatPaymentPlugin plugin = WechatPaymentPlugin.getInstance();
            // With no plugin instance the pay result reaches nobody and is only logged.
            if (plugin != null) {
                plugin.handlePaymentResult(resp);
            } else {
                Log.e(TAG, "无法获取插件实例，支付结果丢失");
            }
            
            // This switch only logs, because the outcome was already handed to the plugin above.
            // ERR_OK logs nothing, and ERR_COMM and the default case log the same message.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // 支付成功
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    Log.e(TAG, "支付失败，错误码: " + resp.errCode);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.w(TAG, "用户取消支付");
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    Log.e(TAG, "发送失败");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Log.e(TAG, "认证被拒绝");
                    break;
                default:
                    Log.e(TAG, "支付失败，错误码: " + resp.errCode);
                    break;
            }
        }
        
        // Runs for every response type, including non-pay ones.
        finish();
    }
}
