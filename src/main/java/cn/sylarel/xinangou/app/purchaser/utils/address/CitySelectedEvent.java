package cn.sylarel.xinangou.app.purchaser.utils.address;

/**
 * The region chosen in CityPickerDialog; city and district are null when the level has none.
 */
public class CitySelectedEvent {
    private final Province province;
    private final Province.City city;
    private final Province.District district;

    public CitySelectedEvent(Province province, Province.City city, Province.District district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public Province getProvince() {
        return province;
    }

    public Province.City getCity() {
        return city;
    }

    public Province.District getDistrict() {
        return district;
    }
}
