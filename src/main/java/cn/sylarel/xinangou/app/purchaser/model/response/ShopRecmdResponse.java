/*
 * Gson model of shop recommendations grouped into special sections. Each section carries an index,
 * a title, an outline, a background picture, a link and a list of shops, and each shop has a name,
 * an icon picture and a url.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopRecmdResponse {
    @SerializedName("special")
    private List<SpecialList> special;

    public List<SpecialList> getSpecial() {
        return special;
    }

    public static class SpecialList {
        /**
         * An int read as given; nothing here sorts the sections by it.
         */
        @SerializedName("index")
        private int index;
        @SerializedName("title")
        private String title;
        @SerializedName("outline")
        private String outline;
        /**
         * A Picture object, not a URL string.
         */
        @SerializedName("bgp")
        private Picture bgp;
        @SerializedName("link")
        private String link;
        @SerializedName("shops")
        private List<Shop> shops;

        public int getIndex() {
            return index;
        }

        public String getTitle() {
            return title;
        }

        public String getOutline() {
            return outline;
        }

        public Picture getBgp() {
            return bgp;
        }

        public String getLink() {
            return link;
        }

        public List<Shop> getShops() {
            return shops;
        }

        public static class Shop {
            @SerializedName("name")
            private String name;
            /**
             * Despite its name this holds a Picture object, not a string; the shop's link is the
             * separate url field.
             */
            @SerializedName("iconUrl")
            private Picture iconUrl;
            @SerializedName("url")
            private String url;

            public String getName() {
                return name;
            }

            public Picture getIconUrl() {
                return iconUrl;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
