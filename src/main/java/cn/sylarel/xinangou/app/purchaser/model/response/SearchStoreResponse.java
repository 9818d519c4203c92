/*
 * Gson model of store search results: a list of shops, each with its id, name, head picture,
 * business age and mode text, badge icons, address, main-sell text, pay mark and a short list of
 * product thumbnails. SearchResultStorePresenter hands getShops() straight to the view, replacing
 * the list on refresh and appending it on later pages.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import cn.sylarel.xinangou.lib.base.model.BadgesIcon;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchStoreResponse {
    @SerializedName("shops")
    private List<Shops> shops;

    /**
     * Null when the reply has no shops key, since Gson leaves missing fields at their default.
     */
    public List<Shops> getShops() {
        return shops;
    }

    public static class Shops {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("headPicUrl")
        private String headPicUrl;
        @SerializedName("businessAgeAndMode")
        private String businessAgeAndMode;
        /**
         * Read from the JSON key icons, not from the field's own name.
         */
        @SerializedName("icons")
        private List<BadgesIcon> badgesIconList;
        @SerializedName("address")
        private String address;
        @SerializedName("mainSell")
        private String mainSell;
        @SerializedName("payMark")
        private String payMark;
        /**
         * Products here keeps only id and picUrl, enough for thumbnails; it is a different class
         * from SearchProductResponse.Products.
         */
        @SerializedName("products")
        private List<Products> products;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeadPicUrl() {
            return headPicUrl;
        }

        public String getBusinessAgeAndMode() {
            return businessAgeAndMode;
        }

        public List<BadgesIcon> getBadgesIconList() {
            return badgesIconList;
        }

        public String getAddress() {
            return address;
        }

        public String getMainSell() {
            return mainSell;
        }

        public String getPayMark() {
            return payMark;
        }

        public List<Products> getProducts() {
            return products;
        }

        public static class Products {
            @SerializedName("id")
            private String id;
            @SerializedName("picUrl")
            private String picUrl;

            public String getId() {
                return id;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
