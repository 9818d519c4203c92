/*
 * Carries a search keyword, a keyword type and a category id under JSON keys equal to the field
 * names. All three are supplied together through the constructor and can be changed later through
 * setters.
 */
package cn.sylarel.xinangou.app.purchaser.model.request;

import cn.sylarel.xinangou.lib.base.model.request.IRequest;

import com.google.gson.annotations.SerializedName;

public class ProductAdditionalRequest implements IRequest {

    /**
     * 搜索关键词
     */
    @SerializedName("searchKeyword")
    private String searchKeyword;

    @SerializedName("keywordType")
    private int keywordType;

    @SerializedName("catId")
    private int catId;

    /**
     * The only constructor, so there are no defaults: a null keyword stays null and both ints are
     * exactly what the caller passes.
     */
    public ProductAdditionalRequest(String searchKeyword, int keywordType, int catId) {
        this.searchKeyword = searchKeyword;
        this.keywordType = keywordType;
        this.catId = catId;
    }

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
}
