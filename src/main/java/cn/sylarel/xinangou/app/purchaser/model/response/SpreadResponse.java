/*
 * Gson model of a promotion feed: a list of entries, each naming a shop with its icon and an
 * intro, plus a list of pictures.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpreadResponse {
    @SerializedName("inventoryList")
    private List<InventoryList> inventoryList;

    public List<InventoryList> getInventoryList() {
        return inventoryList;
    }

    public static class InventoryList {
        @SerializedName("shopName")
        private String shopName;
        /**
         * A plain string, while the entries of pics are Picture objects.
         */
        @SerializedName("shopIcon")
        private String shopIcon;
        @SerializedName("intro")
        private String intro;
        /**
         * Null when the JSON lacks the pics key, since Gson leaves missing fields null.
         */
        @SerializedName("pics")
        private List<Picture> pics;

        public String getShopName() {
            return shopName;
        }

        public String getShopIcon() {
            return shopIcon;
        }

        public String getIntro() {
            return intro;
        }

        public List<Picture> getPics() {
            return pics;
        }
    }
}
