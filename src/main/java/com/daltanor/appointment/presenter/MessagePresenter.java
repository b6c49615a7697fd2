/*
 * Ties MessageView to a Mosby presenter that adds no behaviour of its own.
 */
package com.daltanor.appointment.presenter;

import com.daltanor.appointment.view.MessageView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public class MessagePresenter extends MvpBasePresenter<MessageView> {
}
