/*
 * Keeps the current search state in mutable static fields and names the preference keys used to
 * save it. The setSearchKeyWord overloads and get*Message readers are thin wrappers over
 * PreferencesUtils, picked by value type. Callers pass one of the SEARCH_* key strings. The static
 * fields live only as long as the process, while the preference values persist.
 */
package cn.sylarel.xinangou.app.purchaser.utils;

import android.content.Context;

import cn.sylarel.android.utils.PreferencesUtils;

public class SearchPreferencesUtil {
    /**
     * Both status fields start at 1, while the product, shop and category fields start at 0.
     */
    public static int statusP = 1;
    public static int statusS = 1;
    public static int product = 0;
    public static int shop = 0;
    public static int cateId = 0;
    public static String mSearch;
    public static int mSearchType;
    public static String mAddressFilter;
    public static String mCateFilter;
    /**
     * The only filter field that starts as "" rather than null.
     */
    public static String mProSourceFilter = "";
    /**
     * These are preference key names, not values; pass them as the name argument of the setters
     * and getters below.
     */
    public static String SEARCH_KEYWORD = "search_keyword";
    public static String SEARCH_KEYTYPE = "search_keytype";
    public static String SEARCH_STATUSP = "search_statusp";
    public static String SEARCH_STATUSS = "search_statuss";
    public static String SEARCH_PRODUCT = "search_productstate";
    public static String SEARCH_SHOP = "search_shopstate";
    public static String SEARCH_CATEID = "search_cateid";
    public static String SEARCH_ADDRESSFILTER = "search_addressfilter";
    public static String SEARCH_CATEFILTER = "search_catefilter";
    public static String SEARCH_SOURCEFILTER = "search_sourcefilter";
    public static String SEARCH_MARGE = "search_marge";
    public static String SEARCH_PROARRAY = "search_productarray";

    /**
     * The key alone picks the stored slot, so writing an int under a key that already holds a
     * string replaces the stored type.
     */
    public static void setSearchKeyWord(Context context, String name, String value) {
        PreferencesUtils.putString(context, name, value);
    }

    public static void setSearchKeyWord(Context context, String name, int value) {
        PreferencesUtils.putInt(context, name, value);
    }

    public static void setSearchKeyWord(Context context, String name, boolean value) {
        PreferencesUtils.putBoolean(context, name, value);
    }

    /**
     * A missing key reads as "", so an absent value and a stored empty string look the same.
     */
    public static String getSearchStringMessage(Context context, String name) {
        return PreferencesUtils.getString(context, name, "");
    }

    /**
     * A missing key reads as 0, which matches the starting value of product, shop and cateId.
     */
    public static int getSearchIntMessage(Context context, String name) {
        return PreferencesUtils.getInt(context, name, 0);
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getSearchBooleanMessage(Context context, String name) {
        return PreferencesUtils.getBoolean(context, name, false);
    }

}
