/*
 * Holds one URL string. The accessors are named getUrl and setUrl, while the JSON key keeps the
 * field's own name.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import com.google.gson.annotations.SerializedName;

public class DuibaUrl {

    /**
     * 地址
     */
    @SerializedName("duibaUrl")
    private String duibaUrl;

    public String getUrl() {
        return duibaUrl;
    }

    public void setUrl(String url) {
        this.duibaUrl = url;
    }
}
