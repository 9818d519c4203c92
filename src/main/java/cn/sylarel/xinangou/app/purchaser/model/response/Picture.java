/*
 * Holds one string from the JSON key "p", read through getP. It is null when the key is absent.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import com.google.gson.annotations.SerializedName;

public class Picture {
    // 图片地址
    @SerializedName("p")
    private String p;

    public String getP() {
        return p;
    }
}
