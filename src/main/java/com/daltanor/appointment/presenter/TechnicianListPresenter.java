/*
 * Runs a paged technician search for the user's city and position, and looks up a single member.
 * getTechnicianList sets the shared page counter to 1 and feeds showTechnicianList.
 * moreTechnicianList raises that counter and feeds the view's moreTechnicianList. The keyword is
 * not stored, so the caller passes it again on each follow-up. Every request subscribes on IO and
 * delivers on the main thread, and results are skipped when no view is attached.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.MemberInfoBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.TechnicianListView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TechnicianListPresenter extends MvpBasePresenter<TechnicianListView> {
    /**
     * The last page number requested. It is 1 after getTechnicianList and goes up by one with each
     * moreTechnicianList call. It starts at the int default of 0, so a moreTechnicianList call
     * made first still requests page 1.
     */
    private int page;

    public void getTechnicianList(Activity activity, String keyword) {
        // Resetting the counter before the request is built makes every new search start at the
        // first page. For example, after pages 1, 2 and 3, a new keyword sends page 1 again.
        page = 1;
        HomeNet.getHomeApi().getTechnicianList(NetUtil.getCityId(), NetUtil.getUserLongitude(),
                NetUtil.getUserLatitude(), keyword, page, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TechnicianBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<TechnicianBean>>> bean) {
                        ifViewAttached(view -> view.showTechnicianList(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    public void moreTechnicianList(Activity activity, String keyword) {
        // The counter is raised before the request is sent, so the value put into the call is
        // already the next page. With page at 2, this call sends page 3, and neither callback
        // below changes page afterwards.
        page++;
        HomeNet.getHomeApi().getTechnicianList(NetUtil.getCityId(), NetUtil.getUserLongitude(),
                NetUtil.getUserLatitude(), keyword, page, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<TechnicianBean>>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<TechnicianBean>>> bean) {
                        ifViewAttached(view -> view.moreTechnicianList(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * This lookup does not touch the page counter. Here memberId is a String, unlike the int ids
     * used by the detail presenters.
     */
    public void getMemberById(Activity activity, String memberId) {
        HomeNet.getHomeApi().getMemberById(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<MemberInfoBean>>>(activity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<MemberInfoBean>> bean) {
                        ifViewAttached(view -> view.showMemberInfo(bean.response.result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

}
