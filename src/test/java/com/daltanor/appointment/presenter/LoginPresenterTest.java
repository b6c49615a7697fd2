package com.daltanor.appointment.presenter;

import com.daltanor.appointment.Backend;
import com.daltanor.appointment.LoginHost;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CoinInfoBean;
import com.daltanor.appointment.model.MemberBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The login rules of the backend replacement, through the app's LoginPresenter and HomeNet. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    private static final String MOBILE = "13900000002";

    private Server server;
    private LoginHost host;
    private LoginPresenter presenter;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        host = Robolectric.buildActivity(LoginHost.class).setup().get();
        presenter = new LoginPresenter();
        presenter.attachView(host);
    }

    private MemberBean login(String code) throws Exception {
        host.loginResult = null;
        presenter.login(host, MOBILE, code, "", "");
        Backend.await(() -> host.loginResult != null);
        return host.loginResult.getResponse().result;
    }

    @Test
    public void wrongCodeIsRefusedAndFirstLoginCreatesTheMemberOnce() throws Exception {
        presenter.sendCode(host, MOBILE);
        Backend.await(() -> host.codeSent == 1);
        String code = server.lastCode(MOBILE);

        assertNull(login(code.equals("000000") ? "111111" : "000000"));
        assertFalse(host.loginResult.getResponse().message.isEmpty());

        MemberBean first = login(code);
        assertNotNull(first.token);

        presenter.sendCode(host, MOBILE);
        Backend.await(() -> host.codeSent == 2);
        MemberBean again = login(server.lastCode(MOBILE));
        assertEquals(first.memberId, again.memberId);
    }

    @Test
    public void theTokenOpensTheMembersCalls() throws Exception {
        presenter.sendCode(host, MOBILE);
        Backend.await(() -> host.codeSent == 1);
        SPUtil.putString(host, "token_key", login(server.lastCode(MOBILE)).token);

        BasisBean<?>[] answer = {null};
        HomeNet.getHomeApi().getMemberCoin()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<CoinInfoBean>>>(host, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<CoinInfoBean>> bean) {
                        answer[0] = bean;
                    }
                });
        Backend.await(() -> answer[0] != null);
        assertEquals(Server.OK, answer[0].code);
    }
}
