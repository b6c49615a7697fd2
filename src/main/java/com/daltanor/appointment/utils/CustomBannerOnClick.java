package com.daltanor.appointment.utils;

import android.content.Context;
import android.text.TextUtils;

import com.daltanor.appointment.activity.StoreDetailActivity;
import com.daltanor.appointment.activity.TechnicianDetailActivity;
import com.daltanor.appointment.activity.WebActivity;
import com.daltanor.appointment.model.BannerListBean;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 轮播图点击. The tapped banner is looked up by position in the list the banner shows, then
 * opened by targetType: 1 a web page (targetInfo is the URL, title the page title), 2 a
 * technician and 3 a store (targetInfo is the id). Any other type does nothing.
 */
public class CustomBannerOnClick implements OnBannerListener<BannerListBean> {
    private Context mContext;
    private List<BannerListBean> mBanners;

    public CustomBannerOnClick(Context context, List<BannerListBean> banners) {
        mContext = context;
        mBanners = banners;
    }

    @Override
    public void OnBannerClick(BannerListBean data, int position) {
        BannerListBean bean = mBanners.get(position);
        if (TextUtils.isEmpty(bean.targetInfo)) return;
        switch (bean.targetType) {
            case 1:
                WebActivity.startActivity(mContext, bean.targetInfo, bean.title);
                break;
            case 2:
                TechnicianDetailActivity.startActivity(mContext, DensityUtil.parseInt(bean.targetInfo));
                break;
            case 3:
                StoreDetailActivity.startActivity(mContext, DensityUtil.parseInt(bean.targetInfo));
                break;
        }
    }
}
