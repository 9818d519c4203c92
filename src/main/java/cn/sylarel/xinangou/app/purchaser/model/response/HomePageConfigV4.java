/*
 * Decoded by Gson from the home-config reply of one market. Most ad areas share the AdvInfo shape,
 * so code written for AdvInfo can read any of those lists. The service buttons, category
 * shortcuts, news block and registration entry each have their own nested type. Section switches
 * arrive as strings rather than booleans. Every field is read-only and stays null when its key is
 * absent, so each list must be null-checked before use.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The home page of one market: which sections show and what they hold.
 */
public class HomePageConfigV4 {
    // 顶部banner
    @SerializedName("advInfo")
    private List<AdvInfo> advInfo;
    // 服务按钮
    @SerializedName("funcBarInfo")
    private List<funcBarInfo> funcBarInfo;
    // 采购快报
    @SerializedName("ycbBuyNews")
    private YcbBuyNews ycbBuyNews;
    /**
     * A single object, not a list: one entry with a title and a link.
     */
    @SerializedName("ycbRegInfo")
    private YcbRegInfo ycbRegInfo;
    /**
     * The AdvInfo lists here and below differ only by JSON key. Which area an ad belongs to comes
     * from the getter that returned it, or from its areaId.
     */
    @SerializedName("goldAdvInfo")
    private List<AdvInfo> goldAdvInfo;
    @SerializedName("specialAdvInfo")
    private List<AdvInfo> specialAdvInfo;
    /**
     * Entries carry a route string instead of the url that the ad entries use.
     */
    @SerializedName("topCategory")
    private List<TopCategory> topCategory;
    @SerializedName("lowPriceStockAdv")
    private List<AdvInfo> lowPriceStockAdv;
    @SerializedName("hotShopAdv")
    private List<AdvInfo> hotShopAdv;
    @SerializedName("tbzgAdv")
    private List<AdvInfo> tbzgAdv;
    @SerializedName("lunboAdv")
    private List<AdvInfo> lunboAdv;
    @SerializedName("bestProductsAdv")
    private List<AdvInfo> bestProductsAdv;
    // "0" hides a section, any other value shows it
    @SerializedName("shopSpecial")
    private String shopSpecial;
    /**
     * A string flag like shopSpecial. A missing key leaves it null, which equals neither "0" nor
     * any other text.
     */
    @SerializedName("shopRecmd")
    private String shopRecmd;
    /**
     * Also a string flag. Null when the key is absent, so a comparison should call equals on the
     * literal, not on this value.
     */
    @SerializedName("productSpecial")
    private String productSpecial;
    // "1" shows the guess-you-like feed
    @SerializedName("guessYouLike")
    private String guessYouLike;

    public List<AdvInfo> getAdvInfo() {
        return advInfo;
    }

    public List<funcBarInfo> getFuncBarInfo() {
        return funcBarInfo;
    }

    public YcbBuyNews getYcbBuyNews() {
        return ycbBuyNews;
    }

    public YcbRegInfo getYcbRegInfo() {
        return ycbRegInfo;
    }

    public List<AdvInfo> getGoldAdvInfo() {
        return goldAdvInfo;
    }

    public List<AdvInfo> getSpecialAdvInfo() {
        return specialAdvInfo;
    }

    public List<TopCategory> getTopCategory() {
        return topCategory;
    }

    public List<AdvInfo> getLowPriceStockAdv() {
        return lowPriceStockAdv;
    }

    public List<AdvInfo> getHotShopAdv() {
        return hotShopAdv;
    }

    public List<AdvInfo> getTbzgAdv() {
        return tbzgAdv;
    }

    public List<AdvInfo> getLunboAdv() {
        return lunboAdv;
    }

    public List<AdvInfo> getBestProductsAdv() {
        return bestProductsAdv;
    }

    public String getShopSpecial() {
        return shopSpecial;
    }

    public String getShopRecmd() {
        return shopRecmd;
    }

    public String getProductSpecial() {
        return productSpecial;
    }

    public String getGuessYouLike() {
        return guessYouLike;
    }

    /**
     * One ad of any home ad area.
     */
    public static class AdvInfo {
        /**
         * Ids stay strings as sent, unlike the int ids of CategoryGroup.
         */
        @SerializedName("id")
        private String id;
        /**
         * Names the ad area the entry belongs to, independent of the list it arrived in.
         */
        @SerializedName("areaId")
        private String areaId;
        @SerializedName("pic")
        private String pic;
        @SerializedName("url")
        private String url;
        @SerializedName("title")
        private String title;

        public String getId() {
            return id;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * The type shares its lower-case name with the field that holds it, and Java tells them apart
     * by context. The JSON key comes from the annotation, so renaming the class leaves parsing
     * unchanged.
     */
    public static class funcBarInfo {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("pic")
        private String pic;
        @SerializedName("url")
        private String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Navigates by route string rather than by a link url.
     */
    public static class TopCategory {
        @SerializedName("name")
        private String name;
        @SerializedName("icon")
        private String icon;
        @SerializedName("route")
        private String route;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getRoute() {
            return route;
        }
    }

    /**
     * Wraps the news list in an object, so the reply nests it one level down under "news". Both
     * this object and its list can be null.
     */
    public static class YcbBuyNews {
        @SerializedName("news")
        private List<News> news;

        public List<News> getNews() {
            return news;
        }

        /**
         * Each news item has a label, a title and its own link.
         */
        public static class News {
            @SerializedName("label")
            private String label;
            @SerializedName("title")
            private String title;
            @SerializedName("newsUrl")
            private String newsUrl;

            public String getLabel() {
                return label;
            }

            public String getTitle() {
                return title;
            }

            public String getNewsUrl() {
                return newsUrl;
            }
        }
    }

    /**
     * Same two-field shape of title and url as a registration link, read as one object.
     */
    public static class YcbRegInfo {
        @SerializedName("title")
        private String title;
        @SerializedName("url")
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
