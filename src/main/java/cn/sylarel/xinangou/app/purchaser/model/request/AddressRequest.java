/*
 * Holds a delivery address the buyer adds or edits, as plain mutable fields with one getter and
 * one setter each and no checks. Each field carries a Gson key equal to its own name. The set of
 * fields matches AddressResponse one to one, so values read from a response can be set here for an
 * update.
 */
package cn.sylarel.xinangou.app.purchaser.model.request;

import cn.sylarel.xinangou.lib.base.model.request.IRequest;

import com.google.gson.annotations.SerializedName;

public class AddressRequest implements IRequest {
    // null when adding
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    /**
     * Province, city and district each travel as a code plus a display name. The setters take them
     * independently, so keeping each pair consistent falls to the caller.
     */
    @SerializedName("provinceCode")
    private String provinceCode;
    @SerializedName("provinceName")
    private String provinceName;
    @SerializedName("cityCode")
    private String cityCode;
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("districtCode")
    private String districtCode;
    @SerializedName("districtName")
    private String districtName;
    @SerializedName("address")
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Stores the value as given; nothing trims or validates it, and null is accepted.
     */
    public void setAddress(String address) {
        this.address = address;
    }
}
