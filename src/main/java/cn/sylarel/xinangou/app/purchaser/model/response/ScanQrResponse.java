/*
 * Result of a QR scan, carrying a tip and a jumpUrl. jumpUrl defaults to an empty string, so
 * getJumpUrl returns non-null when the key is absent from the parsed JSON. tip has no default and
 * stays null in that case.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import cn.sylarel.xinangou.lib.base.model.request.IRequest;

import com.google.gson.annotations.SerializedName;

public class ScanQrResponse implements IRequest {
    @SerializedName("tip")
    private String tip;

    @SerializedName("jumpUrl")
    private String jumpUrl = "";

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
