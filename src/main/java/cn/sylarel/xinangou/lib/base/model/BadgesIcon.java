package cn.sylarel.xinangou.lib.base.model;

import com.google.gson.annotations.SerializedName;

/**
 * A badge shown beside a buyer or a shop: its icon and name.
 */
public class BadgesIcon {

    @SerializedName("icon")
    private String icon;

    @SerializedName("name")
    private String name;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
