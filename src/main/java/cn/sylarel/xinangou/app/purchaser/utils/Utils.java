/*
 * String and list helpers. They join lists with a divider, split comma text into a list, and
 * render numeric strings in plain decimal form. Null or empty input gives "" or an empty list
 * rather than an exception.
 */
package cn.sylarel.xinangou.app.purchaser.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Utils {
    /**
     * Joins with commas; for example ["a","b"] gives "a,b", and a null or empty list gives "".
     */
    public static String listToString(List<String> list) {
        String result = "";
        if (list != null && !list.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String item : list) {
                sb.append(item).append(",");
            }
            // Each item appends a trailing comma, so the last one is removed here; ["a"] becomes
            // "a," and then "a".
            sb.deleteCharAt(sb.length() - 1);
            result = sb.toString();
        }
        return result;
    }


    /**
     * Integer version of the comma join; [1,2] gives "1,2". Each element is unboxed to int, so a
     * null element throws NullPointerException.
     */
    public static String IlistToString(List<Integer> list) {
        String result = "";
        if (list != null && !list.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int item : list) {
                sb.append(item).append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            result = sb.toString();
        }
        return result;
    }

    /**
     * Joins with any divider; ["a","b"] with " | " gives "a | b | ", and then the last
     * symbol.length() characters are cut to leave "a | b".
     */
    public static String listToString(List<String> list, String symbol) {
        String result = "";
        if (list != null && !list.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String item : list) {
                sb.append(item).append(symbol);
            }
            // drop the trailing divider
            sb.delete(sb.length() - symbol.length(), sb.length());
            result = sb.toString();
        }
        return result;
    }

    /**
     * Empty input returns a new growable ArrayList. Otherwise Arrays.asList returns a fixed-size
     * list, on which add or remove throw. split drops trailing empty parts, so "a,b," gives [a,
     * b].
     */
    public static List<String> stringToList(String str) {
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        String[] strings = str.split(",");
        return Arrays.asList(strings);
    }

    /**
     * Parses the text as BigDecimal and prints it without an exponent, so "1E+3" becomes "1000".
     * Text that fails to parse is returned unchanged after its stack trace is printed.
     */
    public static String formatNumber(String price) {
        String result = price;
        if (TextUtils.isEmpty(price)) {
            result = "";
        } else {
            try {
                BigDecimal bd = new BigDecimal(price);
                result = bd.toPlainString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
