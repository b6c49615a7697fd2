/*
 * Renders a technician detail page as a list whose items are section-title strings. Each title
 * picks one of four layouts: product list, order notice, recommended technicians or profile info.
 * The content for each section does not come from the list items. It comes from fields filled by
 * the four setters, and each setter calls notifyDataSetChanged so every section rebinds. convert
 * builds nested RecyclerViews with their own adapters. Their click handlers start other activities
 * using the Activity, technician id and store id held here. The notice section's expanded state
 * lives in one adapter-wide flag.
 */
package com.daltanor.appointment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltanor.appointment.R;
import com.daltanor.appointment.activity.ConfirmProductOrderActivity;
import com.daltanor.appointment.activity.PhotoViewActivity;
import com.daltanor.appointment.activity.ProductDetailActivity;
import com.daltanor.appointment.activity.ServiceAssuranceActivity;
import com.daltanor.appointment.activity.StoreTechnicianListActivity;
import com.daltanor.appointment.model.ProductDetailBean;
import com.daltanor.appointment.model.TechnicianBean;
import com.daltanor.appointment.utils.DensityUtil;
import com.daltanor.appointment.utils.NetUtil;
import com.daltanor.appointment.wight.LabelsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.List;

public class TechnicianDetailItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Layout resources paired with the view-type ids below when the constructor registers the
     * delegate.
     */
    private static final int PRODUCT = R.layout.layout_product;
    private static final int NOTICE = R.layout.layout_notice;
    private static final int COMMEND = R.layout.layout_commend;
    private static final int INFO = R.layout.layout_info;

    /**
     * View-type ids returned by the delegate; they must stay distinct because each is registered
     * to exactly one layout.
     */
    private static final int TYPE_PRODUCT = 1;
    private static final int TYPE_NOTICE = 2;
    private static final int TYPE_COMMEND = 3;
    private static final int TYPE_INFO = 4;

    /**
     * Null until setProductDetailBeans is called; while null the product section is left unbound.
     */
    private List<ProductDetailBean> mProductDetailBeans;
    private List<TechnicianBean> mTechnicianBeans;
    /**
     * Notice text, set together with storeId by setStoreOrderNotice.
     */
    private String storeOrderNotice;
    /**
     * Profile data for the info section; that section binds nothing while this is null.
     */
    private TechnicianBean mDetailBeans;
    /**
     * Activity used to launch other screens from click handlers; only the list constructor assigns
     * it.
     */
    private Activity context;
    /**
     * Passed to ConfirmProductOrderActivity when a product's content or buy button is tapped.
     */
    private int technicianId;
    /**
     * Stays 0 until setStoreOrderNotice runs, and is passed to ProductDetailActivity on
     * product-name taps.
     */
    private int storeId;


    /**
     * Registers no multi-type delegate and leaves context and technicianId unset, so the section
     * logic in convert only fits the other constructor.
     */
    public TechnicianDetailItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    public TechnicianDetailItemAdapter(@Nullable List<String> data, Activity context, int id) {
        super(data);
        this.context = context;
        this.technicianId = id;
        setMultiTypeDelegate(new MultiTypeDelegate<String>() {
            @Override
            protected int getItemType(String dataBean) {
                // TextUtils.equals accepts null, so a null item skips every match and falls
                // through to TYPE_COMMEND.
                if (TextUtils.equals(dataBean, "服务项目")) {
                    return TYPE_PRODUCT;
                } else if (TextUtils.equals(dataBean, "下单须知")) {
                    return TYPE_NOTICE;
                } else if (TextUtils.equals(dataBean, "推荐技师")) {
                    return TYPE_COMMEND;
                } else if (TextUtils.equals(dataBean, "个人资料")) {
                    return TYPE_INFO;
                }
                // Any title not listed, an empty string included, is bound with the
                // recommended-technician layout.
                return TYPE_COMMEND;
            }
        });

        // Registration has to follow setMultiTypeDelegate, because getMultiTypeDelegate returns
        // the delegate set just above.
        getMultiTypeDelegate()
                .registerItemType(TYPE_PRODUCT, PRODUCT)
                .registerItemType(TYPE_NOTICE, NOTICE)
                .registerItemType(TYPE_COMMEND, COMMEND)
                .registerItemType(TYPE_INFO, INFO);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        if (helper.getItemViewType() == TYPE_INFO) {
            if (mDetailBeans != null) {
                TextView tv_intro = helper.getView(R.id.etv_intro);
                LinearLayout ll_intro = helper.getView(R.id.ll_intro);
                // The prefix is always written, but the row is hidden whenever introduction is
                // null or empty.
                tv_intro.setText("本人介绍：" + mDetailBeans.introduction);
                ll_intro.setVisibility(TextUtils.isEmpty(mDetailBeans.introduction) ? View.GONE : View.VISIBLE);

                LinearLayout ll_tag = helper.getView(R.id.ll_tag);
                LabelsView labelsView = helper.getView(R.id.labels_view);
                List<String> tag = mDetailBeans.tag;
                if (tag != null && tag.size() > 0) {
                    // When there are more than three tags, only the three-element list returned by
                    // DensityUtil.getRandomArray is shown.
                    if (tag.size() > 3) {
                        tag = DensityUtil.getRandomArray(3, tag);
                        labelsView.setLabels(tag);
                    } else {
                        labelsView.setLabels(tag);
                    }
                }
                labelsView.setHomeLabelBackgroundResource();
                // Visibility is decided from the full tag list, not the trimmed one. With no tags
                // the row is hidden even if a recycled LabelsView still holds older labels.
                ll_tag.setVisibility(mDetailBeans.tag != null && mDetailBeans.tag.size() > 0 ? View.VISIBLE : View.GONE);

                LinearLayout ll_service_assurance = helper.getView(R.id.ll_service_assurance);
                LinearLayout ll_daily_life = helper.getView(R.id.ll_daily_life);
                RecyclerView rv_life = helper.getView(R.id.rv_life);
                // A fresh three-column grid and photo adapter are created on every bind of this
                // section.
                rv_life.setLayoutManager(new GridLayoutManager(mContext, 3));
                LifePhotoAdapter lifePhotoAdapter = new LifePhotoAdapter(R.layout.item_life_photo);
                rv_life.setAdapter(lifePhotoAdapter);
                if (mDetailBeans.album != null && mDetailBeans.album.size() > 0) {
                    ll_daily_life.setVisibility(View.VISIBLE);
                    List<String> subList = new ArrayList<>();
                    // VIP members get the whole album; others get at most the first two. For
                    // example, a five-photo album shows indices 0 and 1 only.
                    if (NetUtil.getMemberIsvip()) {
                        subList = mDetailBeans.album;
                    }else {
                        //显示两张图片
                        if (mDetailBeans.album.size() > 2){
                            // Copies the two entries into the new list instead of handing on the
                            // subList view.
                            subList.addAll(mDetailBeans.album.subList(0,2));
                        }else {
                            subList = mDetailBeans.album;
                        }
                    }
                    lifePhotoAdapter.setNewData(subList);
                } else {
                    ll_daily_life.setVisibility(View.GONE);
                }

                ll_service_assurance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceAssuranceActivity.startActivity(context);
                    }
                });
                // Membership and the album are read again at tap time, so the list handed to
                // PhotoViewActivity follows the same cut as the grid.
                lifePhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ArrayList<String> album = new ArrayList<>();
                        if (NetUtil.getMemberIsvip()) {
                            album.addAll(mDetailBeans.album);
                            PhotoViewActivity.startActivity(context, album, position);
                        } else {
                            // A non-VIP tap only opens the viewer for positions 0 and 1, the only
                            // photos the grid shows them.
                            if (position<2){
                                ArrayList<String> photos = new ArrayList<>();
                                if (mDetailBeans.album.size() > 2){
                                    photos.addAll(mDetailBeans.album.subList(0,2));
                                }else {
                                    photos = (ArrayList)mDetailBeans.album;
                                }
                                PhotoViewActivity.startActivity(context, photos, position);
                            }
                        }
                    }
                });
            }
        } else if (helper.getItemViewType() == TYPE_PRODUCT) {
            if (mProductDetailBeans != null) {
                RecyclerView rv = helper.getView(R.id.rv_product);
                rv.setLayoutManager(new LinearLayoutManager(context));
                TechnicianProductAdapter orderAdapter = new TechnicianProductAdapter(R.layout.item_technician_product, mProductDetailBeans);
                rv.setAdapter(orderAdapter);


                // A tap on the row content or the buy button opens order confirmation with the
                // product id and technicianId. A tap on the name opens product detail with
                // storeProductId and storeId.
                orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // getData() is the mProductDetailBeans list passed to the nested adapter,
                        // so position indexes it directly.
                        ProductDetailBean item = (ProductDetailBean) adapter.getData().get(position);
                        switch (view.getId()) {
                            case R.id.ll_content:
                            case R.id.tv_buy:
                                ConfirmProductOrderActivity.startActivity(context, item.id, technicianId);
                                break;
                            case R.id.tv_product_name:
                                ProductDetailActivity.startActivity(context, item.storeProductId,storeId);
                                break;
                        }
                    }
                });

            }
        } else if (helper.getItemViewType() == TYPE_NOTICE) {
            TextView tv_remake = helper.getView(R.id.tv_remake);
            RelativeLayout rl_bg = helper.getView(R.id.rl_bg);
            TextView tv_more = helper.getView(R.id.tv_more);
            // Text may be null if setStoreOrderNotice has not been called yet.
            tv_remake.setText(storeOrderNotice);
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the shared flag so later rebinds, triggered by any setter, keep the
                    // notice expanded. 10000 lines acts as no practical limit.
                    isShowMore = true;
                    tv_remake.setMaxLines(10000);
                    rl_bg.setVisibility(View.GONE);
                }
            });
            // The flag is never reset in this class, so once expanded the notice stays expanded
            // for the adapter's lifetime.
            if (isShowMore) {
                tv_remake.setMaxLines(10000);
                rl_bg.setVisibility(View.GONE);
            } else {
                // Collapsed state: at most 6 lines, with rl_bg (which holds tv_more) shown.
                tv_remake.setMaxLines(6);
                rl_bg.setVisibility(View.VISIBLE);
            }
        } else if (helper.getItemViewType() == TYPE_COMMEND) {
            // A null or empty list hides the section's whole content block.
            if (mTechnicianBeans == null || mTechnicianBeans.size() <= 0) {
                helper.getView(R.id.ll_content).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_content).setVisibility(View.VISIBLE);
                // The title carries the count; for example, four technicians give "推荐技师（4）".
                helper.setText(R.id.tv_title, "推荐技师（" + mTechnicianBeans.size() + "）");

                RecyclerView rv = helper.getView(R.id.rv_technician);
                rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                TechnicianCommendAdapter technicianCommendAdapter = new TechnicianCommendAdapter(R.layout.item_technician_commend, mTechnicianBeans);
                rv.setAdapter(technicianCommendAdapter);
                technicianCommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        TechnicianBean item = (TechnicianBean) adapter.getData().get(position);
                        // Opens the store technician list using the tapped technician's own
                        // storeId and id.
                        StoreTechnicianListActivity.startActivity(context,item.storeId,item.id);
                    }
                });
            }
        }
    }

    /**
     * Each setter replaces the reference and refreshes the whole adapter, so every section rebinds
     * and nested adapters are rebuilt.
     */
    public void setProductDetailBeans(List<ProductDetailBean> beans) {
        this.mProductDetailBeans = beans;
        notifyDataSetChanged();
    }

    public void setTechnicianBeans(List<TechnicianBean> beans) {
        this.mTechnicianBeans = beans;
        notifyDataSetChanged();
    }

    /**
     * Also supplies the storeId used by product-name taps in the product section.
     */
    public void setStoreOrderNotice(String storeOrderNotice,int storeId) {
        this.storeOrderNotice = storeOrderNotice;
        this.storeId = storeId;
        notifyDataSetChanged();
    }

    public void setDetailBeans(TechnicianBean detailBeans) {
        this.mDetailBeans = detailBeans;
        notifyDataSetChanged();
    }

    /**
     * Adapter-wide expansion flag for the notice section, read and written in convert.
     */
    private boolean isShowMore;
}
