/*
 * Gson model of the three-level region tree: a province holds its cities and each city holds its
 * districts, every level with a code and a name. CitySelectedEvent carries one node from each
 * level.
 */
package cn.sylarel.xinangou.app.purchaser.utils.address;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One province of assets/area.json.
 */
public class Province {
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    /**
     * A list of all the province's cities, under the singular key city.
     */
    @SerializedName("city")
    private List<City> city;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<City> getCity() {
        return city;
    }

    public static class City {
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        /**
         * Districts come from the JSON key town and fill District objects.
         */
        @SerializedName("town")
        private List<District> town;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<District> getTown() {
            return town;
        }
    }

    public static class District {
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
