/*
 * Carries bizType as a String defaulting to "0". It therefore serializes as a JSON string, unlike
 * the int field of HistoryRequest.
 */
package cn.sylarel.xinangou.app.purchaser.model.request;

import cn.sylarel.xinangou.lib.base.model.request.IRequest;

import com.google.gson.annotations.SerializedName;

public class SearchHistoryRequest implements IRequest {
    @SerializedName("bizType")
    private String bizType = "0";

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}
