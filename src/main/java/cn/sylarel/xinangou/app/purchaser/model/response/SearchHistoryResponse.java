/*
 * Holds the history keywords in the order Gson reads them from the JSON array. The list is null
 * when the key is absent.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchHistoryResponse {
    @SerializedName("historyKeywords")
    private List<String> historyKeywords;

    public List<String> getHistoryKeywords() {
        return historyKeywords;
    }
}
