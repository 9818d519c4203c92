package cn.sylarel.xinangou.app.purchaser.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Filters offered for a keyword: the product sources present among its matches.
 */
public class FilterConditionsResponse {
    // 货源类型
    @SerializedName("productSources")
    private List<ProductSources> productSources;

    public List<ProductSources> getProductSources() {
        return productSources;
    }

    public static class ProductSources {
        // sent back as SearchProductRequest.productSourceType
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
