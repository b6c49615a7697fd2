/*
 * Comment list callbacks: the count arrives wrapped as ResultBean<CommentNumberBean>, while the
 * show and more methods take bare CommentListBean lists of identical type.
 */
package com.daltanor.appointment.view;

import com.daltanor.appointment.base.BaseView;
import com.daltanor.appointment.base.ResultBean;
import com.daltanor.appointment.model.CommentListBean;
import com.daltanor.appointment.model.CommentNumberBean;

import java.util.List;

public interface CommentListView extends BaseView {

    void showNumberResult(ResultBean<CommentNumberBean> numberBean);

    void showCommentList(List<CommentListBean> commentList);

    void moreCommentList(List<CommentListBean> commentList);
}
