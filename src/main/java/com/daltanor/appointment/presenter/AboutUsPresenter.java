/*
 * An empty Mosby presenter for the about-us screen; it sends no requests.
 */
package com.daltanor.appointment.presenter;

import com.daltanor.appointment.view.AboutUsView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public class AboutUsPresenter extends MvpBasePresenter<AboutUsView> {

}
