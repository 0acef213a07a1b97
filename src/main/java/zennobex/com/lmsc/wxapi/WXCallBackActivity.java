/*
 * Receives WeChat SDK callbacks. Each launch or new intent is handed to the application's shared
 * IWXAPI, which calls back onResp. The response becomes a login, share or payment event on the app
 * bus, and then the activity closes.
 */
package zennobex.com.lmsc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import zennobex.com.lmsc.fuc.MowApplication;
import zennobex.com.lmsc.fuc.login_register.login.LoginThirdEvent;
import zennobex.com.lmsc.lib.common.bus.AppBus;
import zennobex.com.lmsc.wxapi.pay.PayEvent;

/**
 * 微信回调页面
 */
public class WXCallBackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((MowApplication) MowApplication.getApplication()).getIWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this callback rather than the
        // one that first created the activity.
        setIntent(intent);
        ((MowApplication) MowApplication.getApplication()).getIWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 微信授权回调
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                // Only an accepted authorization posts a login event; denial or cancellation posts
                // nothing, but the activity still finishes below.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    //用户同意
                    //获取微信传回的code
                    String code = ((SendAuth.Resp) resp).code;
                    AppBus.getAppBus().post(new LoginThirdEvent(1, code));
                }

                break;

            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:  //分享操作
                AppBus.getAppBus().post(new ShareEvent());
                break;

            // errCode 0 maps to result 0 and -1 to -1. Any other code maps to -2 with the cancel
            // message, so -3, for example, is reported as a cancel.
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                // 微信支付回调
                AppBus.getAppBus().post(
                        new PayEvent(resp.errCode == 0 ? 0 : (resp.errCode == -1 ? -1 : -2),
                                resp.errCode == 0 ? "支付成功" : (resp.errCode == -1 ? "支付失败" : "支付取消")));
                break;
            default:
                break;
        }
        finish();
    }
}
