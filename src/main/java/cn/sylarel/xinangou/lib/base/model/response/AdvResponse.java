package cn.sylarel.xinangou.lib.base.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ads of one ad area; num is how many times a pop-up ad may be shown.
 */
public class AdvResponse {

    @SerializedName("num")
    private int num;

    @SerializedName("items")
    private List<AdvItemEntity> items;

    public int getNum() {
        return num;
    }

    public List<AdvItemEntity> getItems() {
        return items;
    }

    public static class AdvItemEntity {

        @SerializedName("id")
        private String id;

        @SerializedName("url")
        private String url;

        @SerializedName("pic")
        private String pic;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getPic() {
            return pic;
        }
    }
}
