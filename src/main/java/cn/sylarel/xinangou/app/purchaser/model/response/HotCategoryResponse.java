/*
 * Decoded by Gson from the hot-category reply: a titled banner block and a titled block of hot
 * categories, each made of a name plus a list. The two blocks have the same outer shape but
 * separate types, because their list elements differ. Banner items are ads with a link, while hot
 * items carry a system category id, a name, a picture and an optional route. Every field is null
 * when its key is absent.
 */
package cn.sylarel.xinangou.app.purchaser.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotCategoryResponse {
    // 推荐
    @SerializedName("banner")
    private BanBean banner;
    // 热门分类
    @SerializedName("hot")
    private HotBean2 hot;

    public BanBean getBanner() {
        return banner;
    }

    public HotBean2 getHot() {
        return hot;
    }

    public static class BanBean {
        @SerializedName("name")
        private String name;
        @SerializedName("list")
        private List<BannerBean> list;

        public String getName() {
            return name;
        }

        public List<BannerBean> getList() {
            return list;
        }
    }

    /**
     * Has the same fields as HomePageConfigV4.AdvInfo but is a separate type, so values of one
     * cannot be passed where the other is expected.
     */
    public static class BannerBean {
        @SerializedName("id")
        private String id;
        @SerializedName("areaId")
        private String areaId;
        @SerializedName("title")
        private String title;
        @SerializedName("pic")
        private String pic;
        @SerializedName("url")
        private String url;

        public String getId() {
            return id;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class HotBean2 {
        @SerializedName("name")
        private String name;
        @SerializedName("list")
        private List<HotBean> list;

        public String getName() {
            return name;
        }

        public List<HotBean> getList() {
            return list;
        }
    }

    /**
     * Kept separate from HotBean2, which only wraps a list of these under a name.
     */
    public static class HotBean {
        /**
         * The category id is a String here, unlike the int ids in CategoryGroup, so matching the
         * two needs a conversion.
         */
        @SerializedName("sysCateId")
        private String sysCateId;
        @SerializedName("sysCateName")
        private String sysCateName;
        @SerializedName("picUrl")
        private String picUrl;
        // a route; empty means search by the category
        @SerializedName("hotRef")
        private String hotRef;

        public String getSysCateId() {
            return sysCateId;
        }

        public String getSysCateName() {
            return sysCateName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getHotRef() {
            return hotRef;
        }
    }
}
