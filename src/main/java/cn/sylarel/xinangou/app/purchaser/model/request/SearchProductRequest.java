/*
 * Parameter bag for a product search: keyword and keyword type, category id, source type, two
 * string filters, paging values and a request id. Each field is mapped to a JSON key equal to its
 * name. Every field has a non-null default: the strings are "0" except requestId, which is empty,
 * and the ints are 0. An instance built with the no-arg constructor therefore still carries every
 * key, and callers overwrite the values through the setters before sending.
 */
package cn.sylarel.xinangou.app.purchaser.model.request;

import cn.sylarel.xinangou.lib.base.model.request.IRequest;

import com.google.gson.annotations.SerializedName;

public class SearchProductRequest implements IRequest {
    /**
     * Defaults to the literal "0", not null or empty, so an unset keyword still sends that text.
     */
    @SerializedName("searchKeyword")
    private String searchKeyword = "0";
    @SerializedName("productSourceType")
    private int productSourceType = 0;
    @SerializedName("keywordType")
    private int keywordType = 0;
    @SerializedName("catId")
    private int catId = 0;
    /**
     * Both filters are strings, unlike the int catId, so they travel as JSON strings with "0" as
     * the unset value.
     */
    @SerializedName("submarketIdFilter")
    private String submarketIdFilter = "0";
    @SerializedName("catIdFilter")
    private String catIdFilter = "0";
    /**
     * pageNo and pageSize both start at 0, and nothing here adjusts or bounds them, so callers
     * must set both explicitly.
     */
    @SerializedName("pageNo")
    private int pageNo = 0;
    @SerializedName("pageSize")
    private int pageSize = 0;
    /**
     * The only field whose default is an empty string rather than "0".
     */
    @SerializedName("requestId")
    private String requestId = "";

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public int getProductSourceType() {
        return productSourceType;
    }

    public void setProductSourceType(int productSourceType) {
        this.productSourceType = productSourceType;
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

    public String getSubmarketIdFilter() {
        return submarketIdFilter;
    }

    public void setSubmarketIdFilter(String submarketIdFilter) {
        this.submarketIdFilter = submarketIdFilter;
    }

    public String getCatIdFilter() {
        return catIdFilter;
    }

    public void setCatIdFilter(String catIdFilter) {
        this.catIdFilter = catIdFilter;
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

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
