/*
 * One feed page decoded by Gson. Each product has an id, name, picture and a price kept as a
 * string. The list starts as an empty ArrayList, and because the implicit no-arg constructor runs
 * that initializer, a reply without the key leaves it empty rather than null.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the guess-you-like feed.
 */
public class RecommendProductListResponse {
    // appended to by load-more
    @SerializedName("products")
    private List<Product> products = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so anything appended through it changes this response.
     */
    public List<Product> getProducts() {
        return products;
    }

    /**
     * Same as ProdRecmdResponse.Product except that it has no url field.
     */
    public static class Product {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("picUrl")
        private String picUrl;
        @SerializedName("price")
        private String price;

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
    }
}
