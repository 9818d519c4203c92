/*
 * Gson root of the region data, holding the list of provinces under the key province.
 */
package cn.sylarel.xinangou.app.purchaser.utils.address;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvinceResult {
    @SerializedName("province")
    private List<Province> province;

    public List<Province> getProvince() {
        return province;
    }
}
