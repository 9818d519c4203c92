/*
 * Extra data for a product search: a list of Shop entries, an int flag and a shop count. The
 * nested Shop type holds per-shop display fields, including an int badges value alongside a list
 * of BadgesIcon entries read from the icons key. No field has a default, so a missing key leaves
 * the list or string null and the ints at 0.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import cn.sylarel.xinangou.lib.base.model.BadgesIcon;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchProductAdditional {

    /**
     * 店铺信息
     */
    @SerializedName("shops")
    private List<Shop> shops;

    /**
     * 标记
     */
    @SerializedName("flag")
    private int flag;

    /**
     * 货源店铺数量
     */
    @SerializedName("shopCnt")
    private String shopCnt;

    public List<Shop> getShops() {
        return shops;
    }

    public void setShops(List<Shop> shops) {
        this.shops = shops;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * The count arrives as a String, so callers that need a number must parse it and handle null
     * or non-numeric text.
     */
    public String getShopCnt() {
        return shopCnt;
    }

    public void setShopCnt(String shopCnt) {
        this.shopCnt = shopCnt;
    }

    /**
     * Static nested type, so Gson can build it without an enclosing SearchProductAdditional
     * instance. Each element of shops is one Shop.
     */
    public static class Shop {

        /**
         * 店铺id
         */
        @SerializedName("id")
        private String id;

        /**
         * 店铺头像
         */
        @SerializedName("headPicUrl")
        private String headPicUrl;

        /**
         * 店铺名称
         */
        @SerializedName("name")
        private String name;

        /**
         * 图标
         */
        @SerializedName("badges")
        private int badges;
        /**
         * The field name differs from its JSON key icons, so the accessors follow the field name
         * while the serialized form uses icons.
         */
        @SerializedName("icons")
        private List<BadgesIcon> badgesIconList;

        /**
         * 营业时长+主要经营
         */
        @SerializedName("businessAgeAndMode")
        private String businessAgeAndMode;

        /**
         * 地址
         */
        @SerializedName("address")
        private String address;
        //主要经营
        @SerializedName("mainSell")
        private String mainSell;

        /**
         * No default, so it is null when the key is missing.
         */
        @SerializedName("payMark")
        private String payMark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHeadPicUrl() {
            return headPicUrl;
        }

        public void setHeadPicUrl(String headPicUrl) {
            this.headPicUrl = headPicUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * badges is a single int, separate from the icon list. Nothing here keeps the two
         * consistent.
         */
        public int getBadges() {
            return badges;
        }

        public void setBadges(int badges) {
            this.badges = badges;
        }

        public List<BadgesIcon> getBadgesIconList() {
            return badgesIconList;
        }

        public void setBadgesIconList(List<BadgesIcon> badgesIconList) {
            this.badgesIconList = badgesIconList;
        }

        public String getBusinessAgeAndMode() {
            return businessAgeAndMode;
        }

        public void setBusinessAgeAndMode(String businessAgeAndMode) {
            this.businessAgeAndMode = businessAgeAndMode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMainSell() {
            return mainSell;
        }

        public void setMainSell(String mainSell) {
            this.mainSell = mainSell;
        }

        public String getPayMark() {
            return payMark;
        }

        public void setPayMark(String payMark) {
            this.payMark = payMark;
        }
    }

}
