package cn.sylarel.xinangou.lib.base.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * A system category: n is its name, v its id.
 */
public class Category {

    @SerializedName("n")
    private String n;

    @SerializedName("v")
    private String v;

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getV() {
        return v;
    }
}
