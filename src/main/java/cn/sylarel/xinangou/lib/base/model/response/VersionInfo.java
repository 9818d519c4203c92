package cn.sylarel.xinangou.lib.base.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The newest app version; update is true when it is newer than the caller's version.
 */
public class VersionInfo {

    @SerializedName("versionName")
    private String versionName;

    @SerializedName("url")
    private String url;

    @SerializedName("desc")
    private String desc;

    @SerializedName("update")
    private boolean update;

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isUpdate() {
        return update;
    }
}
