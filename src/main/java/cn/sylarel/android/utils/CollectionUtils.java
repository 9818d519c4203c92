package cn.sylarel.android.utils;

import java.util.Collection;

public class CollectionUtils {

    /** True for a collection with at least one element. */
    public static boolean valid(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return !valid(collection);
    }
}
