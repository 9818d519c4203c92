/*
 * Gson model of the submit-order reply, carrying only the order total as display text.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import com.google.gson.annotations.SerializedName;

public class SubmitOrderResponse {
    @SerializedName("total4Disp")
    private String total4Disp;

    public String getTotal4Disp() {
        return total4Disp;
    }
}
