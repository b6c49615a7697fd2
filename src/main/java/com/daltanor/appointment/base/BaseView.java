package com.daltanor.appointment.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * 每一个 Mvp View 都需要继承MvpView接口
 */
public interface BaseView extends MvpView {

}
