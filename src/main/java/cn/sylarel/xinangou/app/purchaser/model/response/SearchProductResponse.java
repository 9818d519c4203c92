/*
 * Gson model of one page of product search results: a list of product entries plus a response id.
 * Each entry carries an id, name, picture URL, a price kept as text, a numeric source type and a
 * pay mark. Gson fills the private fields, and callers only read them through getters.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchProductResponse {
    @SerializedName("products")
    private List<Products> products;
    // sent back as requestId for the next page
    @SerializedName("responseId")
    private String responseId;

    public List<Products> getProducts() {
        return products;
    }

    public String getResponseId() {
        return responseId;
    }

    public static class Products {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("picUrl")
        private String picUrl;
        /**
         * Held as a String, so any sum or comparison needs parsing first.
         */
        @SerializedName("price")
        private String price;
        // 1 现货, 2 订做
        @SerializedName("sourceType")
        private int sourceType;
        @SerializedName("payMark")
        private String payMark;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPrice() {
            return price;
        }

        public int getSourceType() {
            return sourceType;
        }

        public String getPayMark() {
            return payMark;
        }
    }
}
