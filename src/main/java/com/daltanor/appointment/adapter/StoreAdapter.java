/*
 * Binds a nearby-store list that mixes a city header row with store rows. A MultiTypeDelegate
 * picks the row kind from isCityBoolean and maps each kind to its layout. convert branches on the
 * same flag to fill the matching views.
 */
package com.daltanor.appointment.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.StoreBean;
import com.daltanor.appointment.utils.GlideUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.utils.UiUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

/**
 * description: 附近门店
 * <p>
 */
public class StoreAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {

    /**
     * These only need to be distinct view-type ids, each registered with its layout below.
     */
    private static final int TYPE_CITY = 110;
    private static final int TYPE_STORE = 111;

    private static final int LAYOUT_CITY = R.layout.item_store_city;
    private static final int LAYOUT_STORE = R.layout.item_nearby_store;

    public StoreAdapter(@Nullable List<StoreBean> data) {
        super(data);

        setMultiTypeDelegate(new MultiTypeDelegate<StoreBean>() {
            @Override
            protected int getItemType(StoreBean storeBean) {
                if (storeBean.isCityBoolean) {
                    return TYPE_CITY;
                } else  {
                    return TYPE_STORE;
                }
            }

        });
        // Must come after setMultiTypeDelegate, because it registers layouts on that delegate. The
        // constructor passes no layout id, so these registrations are the only layouts.
        getMultiTypeDelegate().registerItemType(TYPE_CITY, LAYOUT_CITY)
                .registerItemType(TYPE_STORE, LAYOUT_STORE);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean item) {
        if (item.isCityBoolean) {
            // The header text comes from NetUtil.getCityName() rather than from the item.
            helper.setText(R.id.tv_city, NetUtil.getCityName());
        } else {
            // The distance label is always filled, so "1.2" gives "1.2km". It is hidden when
            // distance is empty, so a bare "km" never shows.
            helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_location, item.distance + "km")
                    .setGone(R.id.tv_location, TextUtils.isEmpty(item.distance) ? false : true);
            // The same photo goes to both iv_photo and iv_avatar, through two different loaders.
            GlideUtil.loadImgArtWork(UiUtil.getContext(), item.photo, helper.getView(R.id.iv_photo));
            GlideUtil.loadImg(UiUtil.getContext(), item.photo, helper.getView(R.id.iv_avatar));
        }
    }
}
