package com.daltanor.appointment.utils;

import android.app.Activity;
import android.content.Intent;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.wight.UserUtil;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * The observer every request goes through. onSuccess gets only a body whose code is SUCCESS_CODE;
 * for NOT_LOGIN_CODE the stored user is cleared and the login screen opens, for any other code the
 * server's message is shown. Failures of the call itself are mapped to an ExceptionReason.
 */
public abstract class ProgressSubscriber<T> implements Observer<T> {

    private static final int SUCCESS_CODE = 200;
    private static final int NOT_LOGIN_CODE = 11000;

    public enum ExceptionReason {
        /**
         * 网络连接失败
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 网络问题（服务器返回错误的 HTTP 状态）
         */
        BAD_NETWORK,
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR
    }

    private final Activity mActivity;
    private final boolean mShowProgress;
    private CommonDialogUtils mDialogUtils;

    public ProgressSubscriber(Activity activity, boolean showProgress) {
        mActivity = activity;
        mShowProgress = showProgress;
    }

    public abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
        if (mShowProgress) {
            mDialogUtils = new CommonDialogUtils();
            mDialogUtils.showProgress(mActivity, "Loading...");
        }
    }

    @Override
    public void onNext(T t) {
        BasisBean<?> bean = (BasisBean<?>) t;
        if (bean.code == SUCCESS_CODE) {
            onSuccess(t);
        } else if (bean.code == NOT_LOGIN_CODE) {
            onNotLogin(bean.getMessage());
        } else {
            NetUtil.getShortToastByString(bean.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        if (e instanceof HttpException) {
            onException(ExceptionReason.BAD_NETWORK);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            onException(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            onException(ExceptionReason.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof ParseException) {
            onException(ExceptionReason.PARSE_ERROR);
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR);
        }
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    public void onException(ExceptionReason reason) {
        switch (reason) {
            case CONNECT_ERROR:
                NetUtil.getShortToastByString("网络连接失败，请检查网络");
                break;
            case CONNECT_TIMEOUT:
                NetUtil.getShortToastByString("连接超时，请稍后再试");
                break;
            case BAD_NETWORK:
                NetUtil.getShortToastByString("网络问题");
                break;
            case PARSE_ERROR:
                NetUtil.getShortToastByString("解析数据失败");
                break;
            default:
                NetUtil.getShortToastByString("未知错误");
                break;
        }
    }

    /**
     * The session is gone: the stored user is cleared and the login screen opens as a new task,
     * as UserInfoActivity does for the same code. The screen is named by class name, so this
     * class does not depend on the activity.
     */
    private void onNotLogin(String message) {
        UserUtil.delete();
        NetUtil.getShortToastByString(message);
        Intent intent = new Intent();
        intent.setClassName(mActivity, "com.daltanor.appointment.activity.LoginActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mActivity.startActivity(intent);
    }

    private void dismissDialog() {
        if (mDialogUtils != null) {
            mDialogUtils.dismissProgress();
            mDialogUtils = null;
        }
    }
}
