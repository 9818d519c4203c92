/*
 * Response with a title and a list of keyword strings. Neither field has a default, so both are
 * null when missing from the source, and callers must check the list before iterating it.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import cn.sylarel.xinangou.lib.base.model.request.IRequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchLikeResponse implements IRequest {
    @SerializedName("wantToFindKeywords")
    private List<String> wantToFindKeywords;
    @SerializedName("title")
    private String title;

    public List<String> getWantToFindKeywords() {
        return wantToFindKeywords;
    }

    /**
     * Stores the reference as given, without copying, so later changes to the caller's list show
     * through this object.
     */
    public void setWantToFindKeywords(List<String> wantToFindKeywords) {
        this.wantToFindKeywords = wantToFindKeywords;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
