/*
 * Shows up to three VIP plans as selectable cards. Each card gets a background chosen by its alias
 * and a price line whose form depends on the type given at construction. selectPosi tracks the
 * chosen row. It starts at -1 and is set either by the first recommended row bound or by
 * checkPosi, and getSelectPosi lets callers read it.
 */
package com.daltanor.appointment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.VipListBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 *
 * @Description:    会员套餐-选择列表
 */
public class VipListAdapter extends BaseQuickAdapter<VipListBean,BaseViewHolder> {

    /**
     * -1 means no choice yet, and while it holds, convert adopts a recommended plan.
     */
    private int selectPosi = -1;
    private  int mType ;//1显示每天单价，其他显示摩豆

    public VipListAdapter(int layoutResId,int type) {
        super(layoutResId);
        mType = type;
    }

    @Override
    public int getItemCount() {
        // Caps the list at three rows whatever the data size, so with five plans only the first
        // three are counted and bound.
        if(getData().size()>3){
            return 3;
        }else {
            return super.getItemCount();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, VipListBean item) {

        ImageView bg = helper.getView(R.id.iv_bg);
        ImageView iv_select = helper.getView(R.id.iv_select);

        // The per-day price divides by 365 for 年卡, by 90 for 季卡 and by 30 for any other alias. A
        // 季卡 priced 180 gives 2.0 per day.
        double dayprice = 0;
        if(TextUtils.equals(item.alias,"年卡")){
            //天的单价
            dayprice = item.price/365.0;
            bg.setImageResource(R.mipmap.ic_vip_dredge_year);
        } else if(TextUtils.equals(item.alias,"季卡")){
            dayprice = item.price/90.0;
            bg.setImageResource(R.mipmap.ic_vip_dredge_ji);
        }else{
            dayprice = item.price/30.0;
            bg.setImageResource(R.mipmap.ic_vip_dredge_mon);
        }

        helper.setText(R.id.tv_name,item.alias);

        // Type 1 passes the per-day price through doubleToString and back before formatting. Any
        // other type shows price times 100 with 摩豆, so 19.9 gives 1990.0 before formatting.
        if(mType == 1){
            helper.setText(R.id.tv_day_price,"￥"+ DensityUtil.doubleTrans2(Double.parseDouble(DensityUtil.doubleToString(dayprice)))+"/天")
                    .setText(R.id.tv_price, DensityUtil.doubleTrans2(item.price));

        }else {
            helper.setText(R.id.tv_day_price,DensityUtil.doubleTrans2(item.price*100d)+"摩豆")
                    .setText(R.id.tv_price, DensityUtil.doubleTrans2(item.price));

        }

        // 未手动选择时默认选中推荐套餐
        if(selectPosi == -1){
            // The first recommended row bound claims selectPosi. Rows bound after that take the
            // else branch.
            if(item.isRecommended){
                selectPosi = helper.getAdapterPosition();
                iv_select.setVisibility(View.VISIBLE);
            }
        }else {
            if(selectPosi == helper.getAdapterPosition()){
                iv_select.setVisibility(View.VISIBLE);
            }else {
                iv_select.setVisibility(View.GONE);
            }
        }
    }

    public void checkPosi(int posi){
        // notifyDataSetChanged rebinds every row, so the old check mark clears and the new one
        // appears.
        selectPosi = posi;
        notifyDataSetChanged();
    }

    public int getSelectPosi(){
        return selectPosi;
    }

}
