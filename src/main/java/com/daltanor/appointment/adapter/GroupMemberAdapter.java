/*
 * Lists group members in sections, one per GroupMemberBean, each titled with its type name and
 * member count and holding a nested five-column grid of its members. Clicks in any nested grid are
 * passed up as the clicked MemberListBean to the single listener set through
 * setOnCheckButtonListener.
 */
package com.daltanor.appointment.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.GroupMemberBean;
import com.daltanor.appointment.model.MemberListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GroupMemberAdapter extends BaseQuickAdapter<GroupMemberBean, BaseViewHolder> {
    /**
     * Activity used only to build each nested grid's layout manager.
     */
    private Activity context;
    private OnCheckMemberListener mOnCheckMemberListener;

    public GroupMemberAdapter(int layoutResId, Activity context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberBean item) {
        // E.g. a type with 12 members shows its name followed by "(12)".
        helper.setText(R.id.tv_title, item.typeName + "(" + item.memberCount + ")");
        RecyclerView rv_member = helper.getView(R.id.rv_member);
        // A new layout manager and nested adapter are created on every bind, so a recycled section
        // always shows the current bean's memberList.
        rv_member.setLayoutManager(new GridLayoutManager(context, 5));
        MemberListAdapter memberListAdapter = new MemberListAdapter(R.layout.item_member_list, item.memberList);
        rv_member.setAdapter(memberListAdapter);

        memberListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener field is read at click time, so it can be set after rows are bound;
                // position indexes the nested adapter's own data.
                if (mOnCheckMemberListener != null)
                    mOnCheckMemberListener.checkMember(memberListAdapter.getData().get(position));
            }
        });
    }

    public interface OnCheckMemberListener {
        void checkMember(MemberListBean bean);
    }

    public void setOnCheckButtonListener(OnCheckMemberListener onCheckMemberListener) {
        this.mOnCheckMemberListener = onCheckMemberListener;
    }

}
