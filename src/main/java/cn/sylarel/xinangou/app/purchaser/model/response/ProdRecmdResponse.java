/*
 * Decoded by Gson from the product recommendation reply: a single list under the key "prodcmds",
 * where each product has an id, name, picture, price and link url. The price stays a string as
 * sent, so any arithmetic needs parsing first. The list is null when the key is missing.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProdRecmdResponse {
    @SerializedName("prodcmds")
    private List<Product> prodcmds;

    public List<Product> getProdcmds() {
        return prodcmds;
    }

    public static class Product {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("picUrl")
        private String picUrl;
        @SerializedName("price")
        private String price;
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

        public String getPrice() {
            return price;
        }

        public String getUrl() {
            return url;
        }
    }
}
