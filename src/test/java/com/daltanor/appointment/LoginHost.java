/*
 * A bare BaseActivity that implements LoginView for presenter tests. It loads a stock one-line
 * platform layout and does nothing on init. It counts code-sent and network-error callbacks in
 * public fields and ignores login results.
 */
package com.daltanor.appointment;

import com.daltanor.appointment.base.BaseActivity;
import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MemberBean;
import com.daltanor.appointment.view.LoginView;

/** A plain screen for the tests' presenters to report to; it records what they tell it. */
public class LoginHost extends BaseActivity implements LoginView {
    /**
     * Start at 0 and go up once per callback; tests read them directly.
     */
    public int codeSent, netErrors;

    @Override
    protected void init() {
    }

    @Override
    protected int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void sendCodeSuccess() {
        codeSent++;
    }

    @Override
    public void showLoginResult(BasisBean<ResultBean<MemberBean>> memberBean) {
    }

    @Override
    public void showLoginWechatResult(BasisBean<ResultBean<MemberBean>> member) {
    }

    @Override
    public void showNetError() {
        netErrors++;
    }
}
