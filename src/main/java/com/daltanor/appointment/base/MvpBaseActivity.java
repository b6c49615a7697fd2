package com.daltanor.appointment.base;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class MvpBaseActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseActivity implements MvpView {

    protected P presenter;

    @NonNull
    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is made and attached before BaseActivity.onCreate, because that runs
        // init(), and several subclasses already call the presenter there.
        presenter = createPresenter();
        presenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        presenter.destroy();
    }
}
