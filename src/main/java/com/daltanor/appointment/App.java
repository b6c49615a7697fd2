/*
 * Initializes the app-wide SDKs once per process, in the order they are called in onCreate: the UI
 * helper, a static WeChat API handle, Umeng with the WeChat platform keys, Bugly with automatic
 * upgrade checks off, JPush and JAnalytics tagged with the same channel, and the X5 web kernel.
 * Each setup runs synchronously except X5, which reports back through a callback.
 */
package com.daltanor.appointment;

import androidx.multidex.MultiDexApplication;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class App extends MultiDexApplication {
    public static int mWxType;
    /**
     * Shared WeChat API handle, null until registToWX has run in onCreate.
     */
    public static IWXAPI mWxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        UiUtil.init(this);
        // 注册微信
        registToWX();
        // 友盟
        initUmeng();

        initTuiKit();

        JPushInterface.init(this);

        JAnalyticsInterface.init(this);
        // Both SDKs get the same channel value from NetUtil, set only after their init calls.
        JAnalyticsInterface.setChannel(this, NetUtil.getChannel(this));
        JPushInterface.setChannel(this, NetUtil.getChannel(this));

        initX5();
    }

    /**
     * Sets up Bugly with automatic upgrade checks off, so upgrades are checked only when code
     * calls Beta.checkUpgrade, as MainActivity.showConfig does.
     */
    private void initTuiKit() {
        // 关闭自动检查升级
        Beta.autoCheckUpgrade = false;
        /**
         * 第三个参数为SDK调试模式开关，调试模式的行为特性如下：
         * 输出详细的Bugly SDK的Log；
         * 每一条Crash都会被立即上报；
         * 自定义日志将会在Logcat中输出。
         */
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    private void initUmeng() {
        // Registers with Umeng as a phone device; the WeChat id and secret set next are what Umeng
        // uses for that platform.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "twototwo",
                UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        UMConfigure.setLogEnabled(true);
    }

    private void registToWX() {
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initX5() {
        // Lets the X5 kernel download over mobile data as well as Wi-Fi; initX5Environment then
        // loads it and reports to cb.
        QbSdk.setDownloadWithoutWifi(true);

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成，内核为X5时arg=true,内核为系统内核时arg=false.
                LogUtils.d("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        QbSdk.initX5Environment(getApplicationContext(), cb);
    }
}
