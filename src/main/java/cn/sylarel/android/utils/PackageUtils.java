package cn.sylarel.android.utils;

import android.content.Context;

public class PackageUtils {

    /** The app's version name, "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
