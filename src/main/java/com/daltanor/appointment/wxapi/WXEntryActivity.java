package com.daltanor.appointment.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daltanor.appointment.App;
import com.daltanor.appointment.activity.LoginActivity;
import com.daltanor.appointment.event.BindTakeoutEvent;
import com.daltanor.appointment.event.BindWechatEvent;
import com.daltanor.appointment.event.LoginWechatEvent;
import com.daltanor.appointment.fragment.MindFragment;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the answer to a SendAuth request. The auth code is handed to the
 * screen that asked, told apart by App.mWxType, and this screen closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        App.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    /**
     * Only a granted auth is passed on; a refused or cancelled one just closes this screen.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) baseResp).code;
            switch (App.mWxType) {
                case LoginActivity.WX_TYPE_LOGIN: // 微信登录
                    EventBus.getDefault().post(new LoginWechatEvent(code));
                    break;
                case MindFragment.WX_TYPE_BIND: // 我的页绑定微信
                    EventBus.getDefault().post(new BindWechatEvent(code));
                    break;
                case 7: // 提现绑定微信 (TakeOutActivity)
                    EventBus.getDefault().post(new BindTakeoutEvent(code));
                    break;
                default:
                    break;
            }
        }
        finish();
    }
}
