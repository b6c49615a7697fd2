/*
 * Exercises ProgressSubscriber in two ways: through a LoginPresenter attached to a LoginHost
 * activity that Robolectric builds, and through a direct HomeNet call. Backend is started before
 * each test. Each test then waits on the view or on Robolectric's shadows until the answer
 * arrives. The tests expect three outcomes: a wrong phone number leaves the sent count unchanged
 * and toasts the server's message, a not-logged-in answer opens LoginActivity and empties the
 * member id, and a refused connection raises the view's network-error count.
 */
package com.daltanor.appointment.utils;

import android.content.Intent;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.LoginHost;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CoinInfoBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.presenter.LoginPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the observers do with each kind of answer, through real HomeNet calls on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ProgressSubscriberTest {

    private LoginHost host;
    private LoginPresenter presenter;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        host = Robolectric.buildActivity(LoginHost.class).setup().get();
        presenter = new LoginPresenter();
        presenter.attachView(host);
    }

    @Test
    public void successReachesTheCallerAndBusinessFailureShowsTheServerMessage() throws Exception {
        presenter.sendCode(host, "13800000001");
        // The answer comes back asynchronously, so the test waits on the view's counter instead of
        // asserting at once.
        Backend.await(() -> host.codeSent == 1);

        presenter.sendCode(host, "123");
        Backend.await(() -> ShadowToast.getLatestToast() != null);
        // The count stays at 1, so the rejected number must not reach the success callback; only
        // the toast reports it.
        assertEquals(1, host.codeSent);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notLoggedInClearsTheUserAndOpensLogin() throws Exception {
        // A stored member id makes the request look logged in, so the later getMemberId check
        // shows that the subscriber emptied it.
        SPUtil.putString(host, "memberid_key", "7");
        // A one-element array lets the anonymous subscriber set a flag the test reads afterwards,
        // because locals captured by an inner class must be effectively final.
        boolean[] succeeded = {false};
        HomeNet.getHomeApi().getMemberCoin()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<CoinInfoBean>>>(host, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<CoinInfoBean>> bean) {
                        succeeded[0] = true;
                    }
                });
        // Peeking waits without taking the intent; getNextStartedActivity then takes it for the
        // assertions.
        Backend.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals("com.daltanor.appointment.activity.LoginActivity", login.getComponent().getClassName());
        assertEquals("", NetUtil.getMemberId());
        assertFalse(succeeded[0]);
    }

    @Test
    public void networkFailureTellsTheView() throws Exception {
        int closedPort;
        // Port 0 asks the system for any free port; closing the socket at once leaves nothing
        // listening there, so a connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // This is set before sendCode, the call expected to use it.
        System.setProperty("appointment.base.url", "http://127.0.0.1:" + closedPort + "/");
        presenter.sendCode(host, "13800000001");
        Backend.await(() -> host.netErrors == 1);
        // No code counted: a network failure must go only to the error path.
        assertEquals(0, host.codeSent);
        assertTrue(ShadowToast.showedToast("网络连接失败，请检查网络"));
    }
}
