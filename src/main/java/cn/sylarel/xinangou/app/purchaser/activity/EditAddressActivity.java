/*
 * Edit form for the delivery address: the presenter loads the existing address in doAction, and
 * showAddressInfo fills the fields and remembers it. Region codes and names live in six fields
 * kept together by setRegion, which is fed either by the loaded address or by a CitySelectedEvent
 * received through the event bus. Saving checks the four text fields, builds an AddressRequest
 * from the text and the stored region, and calls add or update depending on whether an address was
 * loaded; success closes the page.
 */
package cn.sylarel.xinangou.app.purchaser.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.sylarel.android.utils.ToastUtils;
import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.fragment.CityPickerDialog;
import cn.sylarel.xinangou.app.purchaser.model.request.AddressRequest;
import cn.sylarel.xinangou.app.purchaser.model.response.AddressResponse;
import cn.sylarel.xinangou.app.purchaser.presenter.EditAddressContract;
import cn.sylarel.xinangou.app.purchaser.presenter.EditAddressPresenter;
import cn.sylarel.xinangou.app.purchaser.utils.address.CitySelectedEvent;
import cn.sylarel.xinangou.lib.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * 收货地址: shows the default address; saving adds it, or updates it when one exists, and returns
 * RESULT_OK.
 */
public class EditAddressActivity extends BaseActivity<EditAddressPresenter> implements EditAddressContract.View, View.OnClickListener {

    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtRegion;
    private EditText mEtDetail;
    /**
     * Null until an address is loaded; its presence switches save from add to update and supplies
     * the id.
     */
    private AddressResponse mAddress;
    /**
     * The region text field shows only names; these fields hold the codes and names actually sent
     * on save.
     */
    private String mProvinceCode;
    private String mProvinceName;
    private String mCityCode;
    private String mCityName;
    private String mDistrictCode;
    private String mDistrictName;

    @Override
    protected EditAddressPresenter initPresenter() {
        return new EditAddressPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void assignViews() {
        mEtName = findViewById(R.id.et_edit_address_person_name);
        mEtPhone = findViewById(R.id.et_edit_address_phone);
        mEtRegion = findViewById(R.id.et_edit_address_address);
        mEtDetail = findViewById(R.id.et_edit_address_detail);
    }

    @Override
    protected void registerListeners() {
        mEtRegion.setOnClickListener(this);
        findViewById(R.id.ib_edit_address_save).setOnClickListener(this);
    }

    @Override
    protected void getExtras(Bundle bundle) {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void doAction() {
        mPresenter.loadAddress();
    }

    @Override
    public void showAddressInfo(AddressResponse result) {
        // A null result leaves the form blank and mAddress null, so save will add a new address.
        if (result == null) {
            return;
        }
        mAddress = result;
        mEtName.setText(result.getName());
        mEtPhone.setText(result.getPhone());
        mEtDetail.setText(result.getAddress());
        setRegion(result.getProvinceCode(), result.getProvinceName(), result.getCityCode(), result.getCityName(),
                result.getDistrictCode(), result.getDistrictName());
    }

    @Override
    public void addOrUpdateSuccess() {
        // A caller that started this page for a result receives RESULT_OK before the page closes.
        setResult(RESULT_OK);
        finish();
    }

    @Subscribe
    public void onCitySelected(CitySelectedEvent event) {
        // City and district may be absent in the event; an absent level is stored as a null code
        // and name, replacing any earlier choice.
        setRegion(event.getProvince().getCode(), event.getProvince().getName(),
                event.getCity() == null ? null : event.getCity().getCode(), event.getCity() == null ? null : event.getCity().getName(),
                event.getDistrict() == null ? null : event.getDistrict().getCode(), event.getDistrict() == null ? null : event.getDistrict().getName());
    }

    private void setRegion(String provinceCode, String provinceName, String cityCode, String cityName, String districtCode, String districtName) {
        mProvinceCode = provinceCode;
        mProvinceName = provinceName;
        mCityCode = cityCode;
        mCityName = cityName;
        mDistrictCode = districtCode;
        mDistrictName = districtName;
        // Concatenates the names with no separator, treating null as empty: province P, city null,
        // district D shows as PD.
        mEtRegion.setText((provinceName == null ? "" : provinceName) + (cityName == null ? "" : cityName)
                + (districtName == null ? "" : districtName));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_edit_address_address:
                // Passes the currently stored codes to the dialog; they are null before any region
                // has been set.
                CityPickerDialog.newInstance(mProvinceCode, mCityCode, mDistrictCode).show(getSupportFragmentManager(), "city_picker");
                break;
            case R.id.ib_edit_address_save:
                save();
                break;
        }
    }

    private void save() {
        // Checks run in field order and stop at the first empty one, so only one hint toast
        // appears per tap.
        if (isEmpty(mEtName, R.string.edit_address_person_name_hint) || isEmpty(mEtPhone, R.string.edit_address_phone_hint)
                || isEmpty(mEtRegion, R.string.edit_address_address_hint) || isEmpty(mEtDetail, R.string.edit_address_address_detail_hint)) {
            return;
        }
        AddressRequest request = new AddressRequest();
        request.setName(mEtName.getText().toString().trim());
        request.setPhone(mEtPhone.getText().toString().trim());
        // Region values come from the stored fields, not from the region text, which only mirrors
        // the names.
        request.setProvinceCode(mProvinceCode);
        request.setProvinceName(mProvinceName);
        request.setCityCode(mCityCode);
        request.setCityName(mCityName);
        request.setDistrictCode(mDistrictCode);
        request.setDistrictName(mDistrictName);
        request.setAddress(mEtDetail.getText().toString().trim());
        if (mAddress == null) {
            mPresenter.addAddress(request);
        } else {
            // Carrying the loaded id makes this an update of the existing record.
            request.setId(mAddress.getId());
            mPresenter.updateAddress(request);
        }
    }

    /** An empty field is refused with its hint. */
    private boolean isEmpty(EditText editText, int hint) {
        // Whitespace-only input counts as empty because of the trim.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            ToastUtils.showShortToast(this, getString(hint));
            return true;
        }
        return false;
    }
}
