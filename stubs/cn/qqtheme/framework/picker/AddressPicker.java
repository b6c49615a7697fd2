// Stands in for AndroidPicker (cn.qqtheme.framework), which no registry here serves. Written from
// this app's callers: three linked wheels, province, city, county; turning one refills the wheels to
// its right from its choice (starting at their first entry). 确定 reports the three picked; county is
// null when the city has no counties.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class AddressPicker extends WheelPicker {

    private final List<Province> provinces = new ArrayList<>();
    private int selectedProvinceIndex = 0;
    private int selectedCityIndex = 0;
    private int selectedCountyIndex = 0;
    private OnAddressPickListener onAddressPickListener;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces.addAll(provinces);
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    /**
     * Selects by name; a name not found selects the first entry of that wheel.
     */
    public void setSelectedItem(String province, String city, String county) {
        selectedProvinceIndex = Math.max(0, indexOf(provinces, province));
        selectedCityIndex = Math.max(0, indexOf(citiesOf(selectedProvinceIndex), city));
        selectedCountyIndex = Math.max(0, indexOf(countiesOf(selectedProvinceIndex, selectedCityIndex), county));
    }

    @Override
    protected View makeCenterView() {
        provinceWheel = newWheel();
        cityWheel = newWheel();
        countyWheel = newWheel();
        setWheelValues(provinceWheel, names(provinces), selectedProvinceIndex);
        setWheelValues(cityWheel, names(citiesOf(provinceWheel.getValue())), selectedCityIndex);
        setWheelValues(countyWheel, names(countiesOf(provinceWheel.getValue(), cityWheel.getValue())),
                selectedCountyIndex);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setWheelValues(cityWheel, names(citiesOf(newVal)), 0);
                setWheelValues(countyWheel, names(countiesOf(newVal, 0)), 0);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setWheelValues(countyWheel, names(countiesOf(provinceWheel.getValue(), newVal)), 0);
            }
        });
        return makeWheelRow(provinceWheel, cityWheel, countyWheel);
    }

    @Override
    protected void onSubmit() {
        if (provinces.isEmpty()) {
            return;
        }
        selectedProvinceIndex = provinceWheel.getValue();
        selectedCityIndex = cityWheel.getValue();
        selectedCountyIndex = countyWheel.getValue();
        Province province = provinces.get(selectedProvinceIndex);
        List<City> cities = citiesOf(selectedProvinceIndex);
        City city = selectedCityIndex < cities.size() ? cities.get(selectedCityIndex) : null;
        List<County> counties = countiesOf(selectedProvinceIndex, selectedCityIndex);
        County county = selectedCountyIndex < counties.size() ? counties.get(selectedCountyIndex) : null;
        if (onAddressPickListener != null) {
            onAddressPickListener.onAddressPicked(province, city, county);
        }
    }

    private List<City> citiesOf(int provinceIndex) {
        if (provinceIndex < 0 || provinceIndex >= provinces.size()
                || provinces.get(provinceIndex).getCities() == null) {
            return new ArrayList<>();
        }
        return provinces.get(provinceIndex).getCities();
    }

    private List<County> countiesOf(int provinceIndex, int cityIndex) {
        List<City> cities = citiesOf(provinceIndex);
        if (cityIndex < 0 || cityIndex >= cities.size() || cities.get(cityIndex).getCounties() == null) {
            return new ArrayList<>();
        }
        return cities.get(cityIndex).getCounties();
    }

    private static String[] names(List<? extends Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getAreaName();
        }
        return names;
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (TextUtils.equals(areas.get(i).getAreaName(), name)) {
                return i;
            }
        }
        return -1;
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
