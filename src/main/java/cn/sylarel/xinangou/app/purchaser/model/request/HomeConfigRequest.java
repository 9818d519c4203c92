/*
 * Request with one market identifier field. The field is pre-filled with a fixed string, so a
 * caller that never calls setMarketId still sends that default under the marketId key.
 */
package cn.sylarel.xinangou.app.purchaser.model.request;

import cn.sylarel.xinangou.lib.base.model.request.IRequest;

import com.google.gson.annotations.SerializedName;

public class HomeConfigRequest implements IRequest {

    /**
     * 市场ID
     */
    @SerializedName("marketId")
    private String marketId = "A161101";

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }
}
