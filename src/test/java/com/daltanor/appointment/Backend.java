package com.daltanor.appointment;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;

import com.daltanor.appointment.model.MemberBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.SPUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.luck.picture.lib.tools.DoubleUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import server.Server;

/** The backend replacement for the tests: one server per class loader, and a wait for the answers. */
public final class Backend {

    private static Server server;
    /** The application of the test that last started the backend. */
    private static Application application;

    private Backend() {
    }

    /**
     * Starts the server on a free loopback port once and points the app's base URL at it. A test
     * class shares its sandbox, and so the event bus, with the classes run before it, whose screens
     * stay registered and would answer this test's events too (a stale recharge page rewrote the
     * balance after a gift): a new test begins with a new bus.
     */
    public static Server start() throws Exception {
        if (server == null) {
            server = Server.start(0);
        }
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        }
        System.setProperty("appointment.base.url", server.url());
        enableClicks();
        return server;
    }

    /**
     * ButterKnife's click handlers take no click after one until the main looper has run the
     * re-enable it posted; Robolectric drops that message when a test ends, so a click last in one
     * test would block every ButterKnife click of the tests after it. The picture picker opens at
     * most once in 800 ms of real time (a guard against double taps), faster than any hand but not
     * than a test: its guard is cleared too.
     */
    static void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field lastOpen = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpen.setAccessible(true);
        lastOpen.setLong(null, 0);
    }

    /** Runs the main looper until the condition holds: the app's answers arrive on it. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer within 30 s");
            Thread.sleep(10);
        }
    }

    /** Whether every call that shows the app's progress dialog has had its answer. */
    public static boolean answered() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    /** Logs the mobile in with the code the server logged, and stores what LoginActivity stores. */
    public static MemberBean login(String mobile) throws Exception {
        start();
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        HomeNet.getHomeApi().sendCheckCode(map).blockingFirst();
        MemberBean member = HomeNet.getHomeApi()
                .loginMobile(mobile, server.lastCode(mobile), "", "", "", "", "")
                .blockingFirst().getResponse().result;
        Context context = UiUtil.getContext();
        SPUtil.putString(context, "token_key", member.token);
        SPUtil.putString(context, "memberid_key", member.memberId);
        SPUtil.putString(context, "name_key", member.memberName);
        SPUtil.putString(context, "avatar_user_key", member.memberAvatar);
        SPUtil.putString(context, "mobile_key", member.memberMobile);
        return member;
    }
}
