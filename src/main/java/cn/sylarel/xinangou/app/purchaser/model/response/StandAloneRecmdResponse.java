/*
 * Gson model of stand-alone shop recommendations: a list of entries, each with an id, name,
 * picture URL, description and url, read only through getters.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StandAloneRecmdResponse {
    @SerializedName("shopAlone")
    private List<ShopAlone> shopAlone;

    /**
     * Returns the list Gson built, or null when the reply has no shopAlone key.
     */
    public List<ShopAlone> getShopAlone() {
        return shopAlone;
    }

    public static class ShopAlone {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("picUrl")
        private String picUrl;
        /**
         * Mapped from the JSON key desc.
         */
        @SerializedName("desc")
        private String desc;
        @SerializedName("url")
        private String url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }
}
