/*
 * Share data read by Gson from the JSON keys title, content, url and pic; having no setters, it is
 * filled only by parsing, and a missing key leaves that getter returning null.
 */
package cn.sylarel.xinangou.lib.base.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * What the share dialog shares: title, text, link and picture.
 */
public class ShareInfoResult {

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("url")
    private String url;

    @SerializedName("pic")
    private String pic;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }
}
