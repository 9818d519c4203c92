/*
 * Request with a single integer bizType. It is sent under the JSON key of the same name and stays
 * 0 until setBizType is called.
 */
package cn.sylarel.xinangou.app.purchaser.model.request;

import cn.sylarel.xinangou.lib.base.model.request.IRequest;

import com.google.gson.annotations.SerializedName;

public class HistoryRequest implements IRequest {

    @SerializedName("bizType")
    private int bizType = 0;

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }
}
