/*
 * Wraps an AddressPicker for a three-level province, city and county choice built from AllZoneBean
 * data. builder converts the tree into picker entities and creates the picker, so it must run
 * before show or cancle. isShown and setSelectedItem tolerate a missing picker. A picked address
 * goes to the DialogClickListener, which is read at pick time and may be set before or after
 * builder.
 */
package com.daltanor.appointment.dialog;

import android.app.Activity;
import android.text.TextUtils;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.daltanor.appointment.R;
import com.daltanor.appointment.model.AllZoneBean;
import com.daltanor.appointment.model.CitiesBean;
import com.daltanor.appointment.model.CountiesBean;

import java.util.ArrayList;
import java.util.List;

public class AddressDialog {

    private Activity context;
    private boolean isHasUnlimited = false;//是否有不限
    private DialogClickListener dialogClickListener; // 控制dialog返回数据方式
    private List<AllZoneBean> mAreaList;
    private AddressPicker mAddressPicker;

    /**
     * Both constructors only store data; no picker exists until builder runs.
     */
    public AddressDialog(Activity context, List<AllZoneBean> mAreaList) {
        this.context = context;
        this.mAreaList = mAreaList;
    }

    public AddressDialog(Activity context, List<AllZoneBean> mAreaList, boolean isHasUnlimited) {
        this.context = context;
        this.isHasUnlimited = isHasUnlimited;
        this.mAreaList = mAreaList;
    }

    /**
     * Ids are converted to strings and names copied level by level. mAreaList and each province's
     * cities must be non-null, while a city with null counties simply gets no county list.
     */
    public AddressDialog builder() {
        ArrayList<Province> provinces = new ArrayList<>();
        for (AllZoneBean allZoneBean : mAreaList) {
            Province province = new Province();
            province.setAreaId(String.valueOf(allZoneBean.id));
            province.setAreaName(allZoneBean.name);
            ArrayList<City> cities = new ArrayList<>();
            for (CitiesBean citiesBean : allZoneBean.cities) {
                City city = new City();
                city.setAreaId(String.valueOf(citiesBean.id));
                city.setAreaName(citiesBean.name);
                if (citiesBean.counties != null) {
                    ArrayList<County> counties = new ArrayList<>();
                    for (CountiesBean countiesBean : citiesBean.counties) {
                        County county = new County();
                        county.setAreaId(String.valueOf(countiesBean.id));
                        county.setAreaName(countiesBean.name);
                        counties.add(county);
                    }
                    city.setCounties(counties);
                }
                cities.add(city);
            }
            province.setCities(cities);
            provinces.add(province);
        }

        mAddressPicker = new AddressPicker(context, provinces);
        mAddressPicker.setShadowVisible(true);
        mAddressPicker.setTextColor(context.getResources().getColor(R.color.color_333333));
        mAddressPicker.setTextSize(18);
        mAddressPicker.setDividerVisible(false);
        mAddressPicker.setShadowColor(-1);
        mAddressPicker.setContentPadding(0, 10);
        mAddressPicker.setTopPadding(20);
        // The listener field is checked on each pick, so picks made while no listener is set are
        // ignored.
        mAddressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                if (dialogClickListener != null) {
                    dialogClickListener.onAddressPicked(province, city, county);
                }
            }
        });
        return this;
    }

    public void show() {
        mAddressPicker.show();
    }

    public void cancle() {
        mAddressPicker.dismiss();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    //是否展示
    public boolean isShown() {
        // Returns false before builder has run, as no picker exists yet.
        if (mAddressPicker != null) {
            return mAddressPicker.isShowing();
        } else {
            return false;
        }
    }

    /**
     * 设置地区
     *
     * @param pname
     * @param cname
     * @param dname
     */
    public void setSelectedItem(String pname, String cname, String dname) {
        // All three names must be non-empty; otherwise the call is ignored and the picker keeps
        // its current selection.
        if (mAddressPicker != null && !TextUtils.isEmpty(pname) && !TextUtils.isEmpty(cname) && !TextUtils.isEmpty(dname))
            mAddressPicker.setSelectedItem(pname, cname, dname);
    }

    public AddressPicker getAddressPicker() {
        return mAddressPicker;
    }

    public interface DialogClickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
