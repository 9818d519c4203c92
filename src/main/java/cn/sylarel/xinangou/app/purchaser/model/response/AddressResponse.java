/*
 * Read-only form of a delivery address, with fields filled reflectively by Gson from the annotated
 * keys. There are no setters, and any key missing from the reply leaves its field null. The fields
 * match AddressRequest one to one.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The buyer's default delivery address; region codes follow assets/area.json.
 */
public class AddressResponse {
    // 收货地址id
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("provinceCode")
    private String provinceCode;
    @SerializedName("provinceName")
    private String provinceName;
    /**
     * Codes and names arrive as separate keys, and nothing here ties a code to its name.
     */
    @SerializedName("cityCode")
    private String cityCode;
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("districtCode")
    private String districtCode;
    @SerializedName("districtName")
    private String districtName;
    // 详细地址
    @SerializedName("address")
    private String address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getAddress() {
        return address;
    }
}
