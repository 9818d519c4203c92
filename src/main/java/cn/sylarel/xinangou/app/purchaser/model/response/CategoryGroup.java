/*
 * Decoded by Gson from a list of groups. Each group holds an id, a name and its child categories,
 * and each child has its own picture URL. The int ids default to 0 and the children list to null
 * when the reply omits them.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of child categories under a top category.
 */
public class CategoryGroup {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("children")
    private List<Child> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Child> getChildren() {
        return children;
    }

    /**
     * Child ids are ints, like the group id, so a missing id reads as 0 rather than null.
     */
    public static class Child {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("picUrl")
        private String picUrl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
