package cn.sylarel.xinangou.app.purchaser.model.response;

import com.google.gson.annotations.SerializedName;

public class SubmitOrderResponse {
    @SerializedName("orderId")
    private String orderId;
    // 分
    @SerializedName("total")
    private long total;
    @SerializedName("total4Disp")
    private String total4Disp;

    public String getOrderId() {
        return orderId;
    }

    public long getTotal() {
        return total;
    }

    public String getTotal4Disp() {
        return total4Disp;
    }
}
