/*
 * Builds Glide requests from a context and a URL, and every overload starts from the plain
 * two-argument loadImage. The ImageView forms start loading into the view at once. The builder
 * forms return the request so the caller can add options and call into. Placeholder and error are
 * drawable resource ids, and the radius forms share one crop-then-round transformation.
 */
package cn.sylarel.xinangou.lib.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures by URL with Glide; the radius forms crop to the view and round the corners
 * (radius in pixels).
 */
public class ImageHelper {

    public static RequestBuilder<Drawable> loadImage(Context context, String url) {
        return Glide.with(context).load(url);
    }

    /**
     * Returns the request unstarted; nothing loads until the caller calls into on it.
     */
    public static RequestBuilder<Drawable> loadImage(Context context, String url, int radius) {
        return loadImage(context, url).apply(rounded(radius));
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        loadImage(context, url)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error, int radius) {
        loadImage(context, url)
                .apply(rounded(radius).placeholder(placeholder).error(error))
                .into(imageView);
    }

    /**
     * MultiTransformation applies its parts in order, so the crop runs first and the corners are
     * rounded on the edges that will actually show; the suppressed warning is for the generic
     * varargs array.
     */
    @SuppressWarnings("unchecked")
    private static RequestOptions rounded(int radius) {
        return new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius)));
    }
}
