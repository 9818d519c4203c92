package net.wequick.small;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Stand-in for the Small plug-in framework of the host app (not available here): only the
 * host's router, getIntentOfUri. The host would resolve the intent to the screen of the bundle
 * that owns the route.
 */
public class Small {
    private static final String SCHEME = "sylarel://";

    /**
     * A view intent for a route; a bundle path such as "main/home" becomes "sylarel://main/home".
     * Null for an empty uri.
     */
    public static Intent getIntentOfUri(String uri, Context context) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        String full = uri.contains("://") ? uri : SCHEME + uri;
        return new Intent(Intent.ACTION_VIEW, Uri.parse(full));
    }
}
