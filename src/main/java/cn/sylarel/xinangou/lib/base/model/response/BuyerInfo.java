/*
 * Gson model of the buyer profile answer, read only through getters; AccountManager stores it as
 * JSON in preferences. The nested Like and Order objects group the favourite counts and order
 * counts. Any field missing from the answer stays null, or 0 for the counts.
 */
package cn.sylarel.xinangou.lib.base.model.response;

import cn.sylarel.xinangou.lib.base.model.BadgesIcon;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in buyer's profile: name, profile completeness, badges, favourites, order counts,
 * verification status ("0" none, "101".."103" under review, "2" person, "3" company) and points.
 */
public class BuyerInfo {

    @SerializedName("headIcon")
    private String headIcon;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("describe")
    private String describe;

    /**
     * Completeness arrives as text, not a number, so it has to be parsed before any arithmetic.
     */
    @SerializedName("percent")
    private String percent;

    /**
     * Null, not an empty list, when the answer carries no badges.
     */
    @SerializedName("buyerBadges")
    private List<BadgesIcon> buyerBadges;

    /**
     * Null when the answer omits like, so check it for null before reading its counts.
     */
    @SerializedName("like")
    private Like like;

    /**
     * Null when the answer omits order, so check it for null before reading its counts.
     */
    @SerializedName("order")
    private Order order;

    /**
     * A string code compared with equals: "101", "102" and "103" all mean under review.
     */
    @SerializedName("authStatus")
    private String authStatus;

    /**
     * Points come as text, not as a number.
     */
    @SerializedName("score")
    private String score;

    @SerializedName("scoreUrl")
    private String scoreUrl;

    public String getHeadIcon() {
        return headIcon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDescribe() {
        return describe;
    }

    public String getPercent() {
        return percent;
    }

    public List<BadgesIcon> getBuyerBadges() {
        return buyerBadges;
    }

    public Like getLike() {
        return like;
    }

    public Order getOrder() {
        return order;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getScore() {
        return score;
    }

    public String getScoreUrl() {
        return scoreUrl;
    }

    /**
     * Counts of followed purchases, shops and products.
     */
    public static class Like {

        /**
         * Primitive counts default to 0 when the key is missing, so 0 cannot tell an absent count
         * from none.
         */
        @SerializedName("subjectCount")
        private int subjectCount;

        @SerializedName("favorShopCount")
        private int favorShopCount;

        @SerializedName("favorProdCount")
        private int favorProdCount;

        public int getSubjectCount() {
            return subjectCount;
        }

        public int getFavorShopCount() {
            return favorShopCount;
        }

        public int getFavorProdCount() {
            return favorProdCount;
        }
    }

    /**
     * Orders waiting for payment, shipping, receipt and evaluation.
     */
    public static class Order {

        /**
         * Each count defaults to 0 when its key is absent from the answer.
         */
        @SerializedName("waitPayCount")
        private int waitPayCount;

        @SerializedName("waitTranCount")
        private int waitTranCount;

        @SerializedName("waitReceiveCount")
        private int waitReceiveCount;

        @SerializedName("waitEvalCount")
        private int waitEvalCount;

        public int getWaitPayCount() {
            return waitPayCount;
        }

        public int getWaitTranCount() {
            return waitTranCount;
        }

        public int getWaitReceiveCount() {
            return waitReceiveCount;
        }

        public int getWaitEvalCount() {
            return waitEvalCount;
        }
    }
}
