/*
 * Shows question and answer pairs that expand and collapse by each item's isOpen flag.
 */
package com.daltanor.appointment.adapter;

import android.view.View;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.QuestionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProblemAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    public ProblemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {

        // tv_open is registered as a child click; the row changes only once isOpen is updated and
        // the row is bound again.
        helper.setText(R.id.tv_q, item.question)
                .setText(R.id.tv_a, item.answer)
                .addOnClickListener(R.id.tv_open);

        // Open rows show the answer with the label 收起; closed rows hide it and show 展开.
        if (item.isOpen) {
            helper.setText(R.id.tv_open, "收起");
            helper.getView(R.id.tv_a).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_open, "展开");
            helper.getView(R.id.tv_a).setVisibility(View.GONE);
        }

    }
}
