package com.daltanor.appointment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocationClient;
import com.daltanor.appointment.activity.LoginActivity;
import com.daltanor.appointment.fragment.MindFragment;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app as a user starts it: MainActivity from the launcher, its Mine rows, and the login it asks for. */
public final class Home {

    private Home() {
    }

    /**
     * MainActivity as the launcher starts it, location granted (so the screens it starts are the
     * app's, not the permission request), once the new-member coupon dialog it may open is closed.
     */
    public static ActivityController<MainActivity> start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowAlertDialog.reset();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        closeCoupon();
        closeWarning(controller.get());
        return controller;
    }

    /** start() with the location stand-in placing the member at lat, lng; stop() clears it. */
    public static ActivityController<MainActivity> startAt(String lat, String lng) throws Exception {
        System.setProperty(AMapLocationClient.PROPERTY_LAT, lat);
        System.setProperty(AMapLocationClient.PROPERTY_LNG, lng);
        return start();
    }

    /** Closes the main screen, if one was started, and clears the position startAt set. */
    public static void stop(ActivityController<MainActivity> main) {
        System.clearProperty(AMapLocationClient.PROPERTY_LAT);
        System.clearProperty(AMapLocationClient.PROPERTY_LNG);
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** Waits for Home's tabs, after which the daily WeChat safety warning opens, and closes it. */
    private static void closeWarning(MainActivity main) throws Exception {
        ViewPager tabs = main.findViewById(R.id.viewpager);
        Backend.await(() -> tabs.getAdapter() != null);
        TextTaps.settle();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        if (warning != null && warning.isShowing() && warning.findViewById(R.id.cb_remind) != null) {
            Taps.click(warning.findViewById(R.id.tv_confirm));
        }
    }

    /** Waits for the new-member coupon dialog where the config offers it to this member, and closes it. */
    public static void closeCoupon() throws Exception {
        if (HomeNet.getHomeApi().loadBasicConfig().blockingFirst().getResponse().result.isShowNewMemberCoupon) {
            Backend.await(() -> coupon() != null);
            Taps.click(coupon().findViewById(R.id.iv_cancel));
        }
    }

    /** The new-member coupon dialog, while it shows. */
    public static AlertDialog coupon() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.iv_cancel) != null
                && dialog.findViewById(R.id.tv_confirm) != null ? dialog : null;
    }

    /** Opens the Mine tab of a logged-in member, taps the row and returns the screen it starts. */
    public static Intent mineRow(MainActivity main, int row) throws Exception {
        main.findViewById(R.id.ll_mind).performClick();
        Backend.await(() -> mine(main) != null && mine(main).isShown());
        Taps.click(mine(main).findViewById(row));
        return shadowOf(main).getNextStartedActivity();
    }

    private static View mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MindFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Starts MainActivity logged out, confirms the Mine tab's login prompt and logs the mobile in;
     * returns the main screen once it has stored the member (the balance under coin_key) and its
     * coupon dialog is closed.
     */
    public static MainActivity loginFromMine(String mobile) throws Exception {
        MainActivity main = start().get();
        main.findViewById(R.id.ll_mind).performClick();
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_commit) != null);
        Taps.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_commit));
        login(main, mobile);
        Backend.await(() -> !SPUtil.getString(main, "coin_key").isEmpty());
        closeCoupon();
        return main;
    }

    /**
     * Logs the mobile in on the LoginActivity the screen has just started, with the code the SMS
     * gateway (the server's log) sent, and waits until it closes.
     */
    public static void login(Activity from, String mobile) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.edit_mobile)).setText(mobile);
        ShadowToast.reset();
        Taps.click(login.findViewById(R.id.tv_send_code));
        Backend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.edit_code)).setText(Backend.start().lastCode(mobile));
        Taps.click(login.findViewById(R.id.tv_login));
        Backend.await(login::isFinishing);
    }
}
