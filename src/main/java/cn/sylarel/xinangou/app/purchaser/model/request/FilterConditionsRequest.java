/*
 * Holds the three inputs of the filter-conditions lookup, fixed at construction. There are no
 * getters or setters, so the values can only be read reflectively, as Gson does with annotated
 * private fields.
 */
package cn.sylarel.xinangou.app.purchaser.model.request;

import cn.sylarel.xinangou.lib.base.model.request.IRequest;

import com.google.gson.annotations.SerializedName;

public class FilterConditionsRequest implements IRequest {
    @SerializedName("searchKeyword")
    private String searchKeyword;
    @SerializedName("keywordType")
    private int keywordType;
    @SerializedName("catId")
    private int catId;

    public FilterConditionsRequest(String searchKeyword, int keywordType, int catId) {
        this.searchKeyword = searchKeyword;
        this.keywordType = keywordType;
        this.catId = catId;
    }
}
