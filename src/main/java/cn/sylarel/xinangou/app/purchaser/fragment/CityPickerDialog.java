/*
 * Bottom dialog with three linked wheels for province, city and district, optionally preset from
 * codes passed as arguments. onCreate reads the codes. onViewCreated loads the province tree
 * through ProvinceParser, and a map step turns the codes into wheel indices before onNext stores
 * the list and fills the wheels. Turning the province wheel resets city and district to their
 * first entries, and turning the city wheel resets the district. Complete posts a
 * CitySelectedEvent on EventBus with the chosen province and, where they exist, the city and
 * district.
 */
package cn.sylarel.xinangou.app.purchaser.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.utils.address.CitySelectedEvent;
import cn.sylarel.xinangou.app.purchaser.utils.address.Province;
import cn.sylarel.xinangou.app.purchaser.utils.address.ProvinceParser;
import cn.sylarel.xinangou.app.purchaser.widget.NumberPickerView;
import cn.sylarel.xinangou.appstub.BaseBottomDialog;
import cn.sylarel.xinangou.lib.base.http.BaseSubscriber;
import cn.sylarel.xinangou.lib.base.http.SchedulersCompat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func1;

public class CityPickerDialog extends BaseBottomDialog implements
        View.OnClickListener,
        NumberPickerView.OnValueChangeListener {

    /**
     * Argument values are codes matched against getCode in init, not display names.
     */
    private static final String KEY_PROVINCE = "PROVINCE";
    private static final String KEY_CITY = "CITY";
    private static final String KEY_DISTRICT = "DISTRICT";

    private TextView mTvCancel;
    private TextView mTvComplete;
    private NumberPickerView mProvincePicker;
    private NumberPickerView mCityPicker;
    private NumberPickerView mDistrictPicker;
    //当前选中的省
    private int mProvinceIndex = 0;
    //当前省下面的城市
    private int mCityIndex = 0;
    //当前城市下面的县/镇
    private int mDistrictIndex = 0;
    //所有的省市县数据
    private List<Province> mProvinces;
    private String mProvinceCode;
    private String mCityCode;
    private String mDistrictCode;
    /**
     * Guards updateCities and updateDistricts. updateCities calls updateDistricts while holding
     * it, which works because Java monitors are reentrant.
     */
    private byte[] LOCK = new byte[0];

    public static CityPickerDialog newInstance() {
        return new CityPickerDialog();
    }

    /**
     * Any code may be null. init then keeps the matching index at 0, except that a null province
     * code matches a province whose code is also null.
     */
    public static CityPickerDialog newInstance(String province, String city, String district) {

        Bundle args = new Bundle();
        args.putString(KEY_PROVINCE, province);
        args.putString(KEY_CITY, city);
        args.putString(KEY_DISTRICT, district);
        CityPickerDialog fragment = new CityPickerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // containsKey only checks for the key, so a key stored with null still sets the field
            // to null.
            if (bundle.containsKey(KEY_PROVINCE)) {
                mProvinceCode = bundle.getString(KEY_PROVINCE);
            }

            if (bundle.containsKey(KEY_CITY)) {
                mCityCode = bundle.getString(KEY_CITY);
            }

            if (bundle.containsKey(KEY_DISTRICT)) {
                mDistrictCode = bundle.getString(KEY_DISTRICT);
            }
        }
    }

    public int getLayoutRes() {
        return R.layout.dialog_city_picker;
    }

    public void bindView(View v) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvComplete = view.findViewById(R.id.tv_complete);
        mProvincePicker = view.findViewById(R.id.picker_province);
        mCityPicker = view.findViewById(R.id.picker_city);
        mDistrictPicker = view.findViewById(R.id.picker_district);

        mTvCancel.setOnClickListener(this);
        mTvComplete.setOnClickListener(this);

        mProvincePicker.setOnValueChangedListener(this);
        mCityPicker.setOnValueChangedListener(this);
        mDistrictPicker.setOnValueChangedListener(this);

        // init runs inside map, so the indices are set before onNext calls setUp.
        ProvinceParser.getInstance().initProvince(getActivity())
                .map(new Func1<List<Province>, List<Province>>() {
                    @Override
                    public List<Province> call(List<Province> list) {
                        init(list);
                        return list;
                    }
                })
                .compose(SchedulersCompat.<List<Province>>applyIoSchedulers())
                .subscribe(new BaseSubscriber<List<Province>>() {
                    @Override
                    public void onNext(List<Province> provinces) {
                        // A null list leaves the wheels empty and mProvinces null, so Complete
                        // then neither posts nor dismisses.
                        if (provinces != null) {
                            mProvinces = provinces;
                            setUp();
                        }
                    }
                });

    }

    /**
     * Each search only looks inside the matched parent: cities in the matched province, towns in
     * the matched city. The loops don't break, so duplicate codes pick the last match. For
     * example, codes for the second province and its third city give indices 1 and 2.
     */
    private void init(List<Province> provinces) {
        if (provinces == null || provinces.isEmpty()) {
            return;
        }
        for (int i = 0; i < provinces.size(); i++) {
            Province temp = provinces.get(i);
            if (TextUtils.equals(mProvinceCode, temp.getCode())) {
                mProvinceIndex = i;
                if (!TextUtils.isEmpty(mCityCode)) {
                    for (int j = 0; j < temp.getCity().size(); j++) {
                        Province.City city = temp.getCity().get(j);
                        if (TextUtils.equals(mCityCode, city.getCode())) {
                            mCityIndex = j;
                            if (!TextUtils.isEmpty(mDistrictCode)) {
                                for (int k = 0; k < city.getTown().size(); k++) {
                                    if (TextUtils.equals(mDistrictCode, city.getTown().get(k).getCode())) {
                                        mDistrictIndex = k;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void setUp() {
        List<String> list = new ArrayList<>(mProvinces.size());
        for (Province province : mProvinces) {
            list.add(province.getName());
        }
        mProvincePicker.refreshByNewDisplayedValues(list.toArray(new String[list.size()]));
        // The province value must be set before updateCities, which reads it back from the wheel.
        mProvincePicker.setValue(mProvinceIndex);
        updateCities(mCityIndex, mDistrictIndex);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_complete:
                try {
                    if (mProvinces != null) {
                        // Wheel values are used directly as list indices. Any exception is printed
                        // and the dialog closes without posting.
                        Province province = mProvinces.get(mProvincePicker.getValue());
                        Province.City city = null;
                        Province.District district = null;
                        // city stays null when the province has no cities, and district stays null
                        // when the city has no towns.
                        if (province.getCity() != null && !province.getCity().isEmpty()) {
                            city = province.getCity().get(mCityPicker.getValue());
                        }
                        if (city != null && city.getTown() != null && !city.getTown().isEmpty()) {
                            district = city.getTown().get(mDistrictPicker.getValue());
                        }
                        EventBus.getDefault().post(new CitySelectedEvent(province, city, district));
                        dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismiss();
                }
                break;
        }

    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        // A district change needs no work, because the district wheel is only read on Complete.
        if (picker == mProvincePicker) {
            mCityPicker.stopScrolling();
            mDistrictPicker.stopScrolling();
            updateCities(0, 0);
        } else if (picker == mCityPicker) {
            mProvincePicker.stopScrolling();
            mDistrictPicker.stopScrolling();
            updateDistricts(0);
        }
    }

    private void updateCities(int city, int district) {
        synchronized (LOCK) {
            try {
                Province province = mProvinces.get(mProvincePicker.getValue());
                List<Province.City> cities = province.getCity();
                if (cities != null && !cities.isEmpty()) {
                    List<String> list = new ArrayList<>(cities.size());
                    for (Province.City c : cities) {
                        list.add(c.getName());
                    }
                    mCityPicker.refreshByNewDisplayedValues(list.toArray(new String[cities.size()]));
                } else {
                    // A province with no cities clears the city wheel; the index and district
                    // refresh still follow.
                    mCityPicker.refreshByNewDisplayedValues(null);
                }
                mCityPicker.setValue(city);
                updateDistricts(district);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updateDistricts(int position) {
        synchronized (LOCK) {
            try {
                List<Province.District> districts;
                Province province = mProvinces.get(mProvincePicker.getValue());
                if (province.getCity() != null && !province.getCity().isEmpty()) {
                    // When the city wheel points past this province's list, the district wheel is
                    // left unchanged.
                    if (mCityPicker.getValue() >= province.getCity().size()) {
                        return;
                    }
                    districts = province.getCity().get(mCityPicker.getValue()).getTown();
                } else {
                    // A province without cities gets an empty district list, which clears the
                    // district wheel below.
                    districts = new ArrayList<>();
                }
                if (!districts.isEmpty()) {
                    List<String> list = new ArrayList<>(districts.size());
                    for (Province.District d : districts) {
                        list.add(d.getName());
                    }
                    mDistrictPicker.refreshByNewDisplayedValues(list.toArray(new String[list.size()]));
                } else {
                    mDistrictPicker.refreshByNewDisplayedValues(null);
                }
                // Called with 0 after a city change, or with the preset index from setUp.
                mDistrictPicker.setValue(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
