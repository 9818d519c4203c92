/*
 * Parameter bag for a store search, parallel to SearchProductRequest. It has sellChannel in place
 * of productSourceType and has no catIdFilter or requestId. Strings default to "0" and ints to 0,
 * so every key appears in the serialized form even if it is never set.
 */
package cn.sylarel.xinangou.app.purchaser.model.request;

import cn.sylarel.xinangou.lib.base.model.request.IRequest;

import com.google.gson.annotations.SerializedName;

public class SearchStoreRequest implements IRequest {
    @SerializedName("searchKeyword")
    private String searchKeyword = "0";
    @SerializedName("keywordType")
    private int keywordType = 0;
    @SerializedName("catId")
    private int catId = 0;
    /**
     * Integer channel value defaulting to 0. It is the one field here that SearchProductRequest
     * lacks.
     */
    @SerializedName("sellChannel")
    private int sellChannel = 0;
    @SerializedName("submarketIdFilter")
    private String submarketIdFilter = "0";
    /**
     * Paging starts at pageNo 0 and pageSize 0 until set. A size of 0 is sent as is, because
     * nothing here clamps it.
     */
    @SerializedName("pageNo")
    private int pageNo = 0;
    @SerializedName("pageSize")
    private int pageSize = 0;

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public int getKeywordType() {
        return keywordType;
    }

    public void setKeywordType(int keywordType) {
        this.keywordType = keywordType;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getSellChannel() {
        return sellChannel;
    }

    public void setSellChannel(int sellChannel) {
        this.sellChannel = sellChannel;
    }

    public String getSubmarketIdFilter() {
        return submarketIdFilter;
    }

    public void setSubmarketIdFilter(String submarketIdFilter) {
        this.submarketIdFilter = submarketIdFilter;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
