/*
 * Gson model of the cart, shaped as cart, then shops, then products, with a total held only as
 * display text. Each product pairs a numeric price in fen with its display string and carries the
 * cart id, quantity and limit. Price, display price and quantity have setters so a caller can edit
 * a product in place; every other field is read-only after Gson fills it.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in buyer's cart, grouped by shop; prices in fen with their display text.
 */
public class ShopCartResponse {
    @SerializedName("shops")
    private List<Shop> shops;
    @SerializedName("total4Disp")
    private String total4Disp;

    public List<Shop> getShops() {
        return shops;
    }

    public String getTotal4Disp() {
        return total4Disp;
    }

    public static class Shop {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("products")
        private List<Product> products;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Product> getProducts() {
            return products;
        }

        public static class Product {
            /**
             * Sent as cartId by ShopCartPresenter.modifyQuantity to name the row whose quantity
             * changes.
             */
            @SerializedName("cartId")
            private String cartId;
            @SerializedName("name")
            private String name;
            @SerializedName("picUrl")
            private String picUrl;
            // unit price for the quantity, in fen
            @SerializedName("price")
            private long price;
            @SerializedName("price4Disp")
            private String price4Disp;
            @SerializedName("quantity")
            private int quantity;
            // 最大购买量
            @SerializedName("limit")
            private int limit;

            public String getCartId() {
                return cartId;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public long getPrice() {
                return price;
            }

            public String getPrice4Disp() {
                return price4Disp;
            }

            public int getQuantity() {
                return quantity;
            }

            /**
             * setPrice does not touch price4Disp, so a caller that changes one must set the other
             * itself to keep them in step.
             */
            public void setPrice(long price) {
                this.price = price;
            }

            public void setPrice4Disp(String price4Disp) {
                this.price4Disp = price4Disp;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getLimit() {
                return limit;
            }
        }
    }
}
