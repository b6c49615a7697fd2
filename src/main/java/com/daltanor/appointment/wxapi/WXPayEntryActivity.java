package com.daltanor.appointment.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daltanor.appointment.App;
import com.daltanor.appointment.activity.OrderDetailActivity;
import com.daltanor.appointment.activity.VipDredgeActivity;
import com.daltanor.appointment.event.AdditionalPaySuccessEvent;
import com.daltanor.appointment.event.CoinChangeEvent;
import com.daltanor.appointment.event.CouponSuccessEvent;
import com.daltanor.appointment.event.OrderChangeEvent;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.StackManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the answer to a PayReq. App.mWxType, set before paying, tells
 * which flow paid: 3 service order, 5 coupon, 9 VIP, 10 additional fee, 11 bean recharge. Each
 * success goes on as the Alipay success of the same flow does. The screen shows nothing and
 * closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 is paid; -1 failed and -2 cancelled by the user.
            if (resp.errCode == 0) {
                NetUtil.getShortToastByString("支付成功");
                paySuccess();
            } else {
                NetUtil.getShortToastByString("支付失败");
            }
        }
        finish();
    }

    private void paySuccess() {
        switch (App.mWxType) {
            case 10:
                // PayActivity opens the order or refreshes it, then closes.
                EventBus.getDefault().post(new AdditionalPaySuccessEvent());
                break;
            case 11:
                EventBus.getDefault().post(new CoinChangeEvent());
                break;
            case 3:
            case 5:
            case 9:
                // Closes the product, order and pay screens of this flow: pushed last, this one is
                // the screen popAllActivityExceptOne keeps.
                StackManager.getManagerStack().pushActivity(this);
                StackManager.getManagerStack().popAllActivityExceptOne();
                StackManager.getManagerStack().popActivity(this);
                EventBus.getDefault().post(new OrderChangeEvent());
                if (App.mWxType == 9) {
                    VipDredgeActivity.startActivity(this, 1);
                } else if (App.mWxType == 3) {
                    OrderDetailActivity.startActivity(this, SPUtil.getString(this, "order_id"), 1);
                } else {
                    OrderDetailActivity.startActivity(this, SPUtil.getString(this, "order_id"), 2);
                    EventBus.getDefault().post(new CouponSuccessEvent());
                }
                break;
            default:
                break;
        }
    }
}
