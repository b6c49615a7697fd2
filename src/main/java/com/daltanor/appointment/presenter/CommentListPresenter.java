/*
 * Fetches comment counts and pages of comments for a CommentListView. There are two overloaded
 * pairs of list methods, and each pair has its own counter. In each pair the first-page call
 * resets the counter and sends results to showCommentList, and the load-more call advances it by
 * one and sends results to moreCommentList. The pair taking a commentResults String also sends a
 * contentMode and uses page. The pair taking an int commentResult calls a shorter
 * getOrderCommentList form of the API and uses pageStore. All requests run on the io scheduler and
 * report on the main thread to an attached view.
 */
package com.daltanor.appointment.presenter;

import android.app.Activity;

import com.daltanor.appointment.base.BasisBean;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CommentListBean;
import com.daltanor.appointment.model.CommentNumberBean;
import com.daltanor.appointment.net.HomeNet;
import com.daltanor.appointment.utils.Constants;
import com.daltanor.appointment.utils.LogUtils;
import com.daltanor.appointment.utils.ProgressSubscriber;
import com.daltanor.appointment.view.CommentListView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommentListPresenter extends MvpBasePresenter<CommentListView> {

    /**
     * This is the page counter for the overloads that take commentResults.
     */
    private int page;
    /**
     * This is the page counter for the overloads without commentResults. It is kept separate so that
     * paging one list never shifts the other.
     */
    private int pageStore;

    /**
     * 获取评论数量
     */
    public void getOrderCommentNumber(Activity mActivity, int storeId, int technicianId) {
        // Both ids go to the server in one request. The full ResultBean with its CommentNumberBean
        // is passed to the view, not just the unwrapped bean.
        HomeNet.getHomeApi().getOrderCommentNumber(storeId, technicianId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<CommentNumberBean>>>(mActivity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<CommentNumberBean>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.showNumberResult(resultBeanBasisBean.getResponse()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取评论列表
     */
    public void getOrderCommentList(Activity mActivity, int contentMode, String commentResults, int storeId, int storeTechnicianId) {
        // Only page is reset here; pageStore keeps whatever value the int-filter pair last set.
        page = 1;
        // This first-page load creates its subscriber with true as the second argument, while its
        // load-more counterpart and both int-filter overloads pass false.
        HomeNet.getHomeApi().getOrderCommentList(contentMode, commentResults, storeId,
                storeTechnicianId, page, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<CommentListBean>>>>(mActivity, true) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<CommentListBean>>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.showCommentList(resultBeanBasisBean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取更多评论列表
     */
    public void moreOrderCommentList(Activity mActivity, int contentMode, String commentResults, int storeId, int storeTechnicianId) {
        // Advances page before the request, so after a first load the calls ask for pages 2, 3 and
        // so on. The filters are not remembered, so the caller must pass the same contentMode,
        // commentResults and ids again.
        page++;
        HomeNet.getHomeApi().getOrderCommentList(contentMode, commentResults, storeId, storeTechnicianId,
                page, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<CommentListBean>>>>(mActivity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<CommentListBean>>> resultBeanBasisBean) {
                        // Later pages go to moreCommentList and first pages to showCommentList.
                        // The view tells the two apart only by which callback fires.
                        ifViewAttached(view -> view.moreCommentList(resultBeanBasisBean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }


    /**
     * 获取评论列表
     */
    public void getOrderCommentList(Activity mActivity, int commentResult, int storeId, int storeTechnicianId) {
        // Resets only pageStore to 1. The API form called here takes an int commentResult and no
        // contentMode.
        pageStore = 1;
        HomeNet.getHomeApi().getOrderCommentList(commentResult, storeId, storeTechnicianId,
                pageStore, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<CommentListBean>>>>(mActivity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<CommentListBean>>> resultBeanBasisBean) {
                        ifViewAttached(view -> view.showCommentList(resultBeanBasisBean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取评论列表
     */
    public void moreOrderCommentList(Activity mActivity, int commentResult, int storeId, int storeTechnicianId) {
        // Advances pageStore by one per call. If this pair has never been started, pageStore is
        // still 0 and the first call asks for page 1.
        pageStore++;
        HomeNet.getHomeApi().getOrderCommentList(commentResult, storeId, storeTechnicianId,
                pageStore, Constants.PAGE_SIZE_INT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BasisBean<ResultBean<List<CommentListBean>>>>(mActivity, false) {
                    @Override
                    public void onSuccess(BasisBean<ResultBean<List<CommentListBean>>> resultBeanBasisBean) {
                        // Uses the same moreCommentList callback as the String-filter pair, so the
                        // view receives later pages of both list kinds through one method.
                        ifViewAttached(view -> view.moreCommentList(resultBeanBasisBean.getResponse().result));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("error=========" + e.toString());
                        super.onError(e);
                    }
                });
    }

}
