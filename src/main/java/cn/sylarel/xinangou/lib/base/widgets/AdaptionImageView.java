package cn.sylarel.xinangou.lib.base.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView as wide as its parent allows, with the height following the picture's aspect ratio.
 */
public class AdaptionImageView extends ImageView {

    public AdaptionImageView(Context context) {
        this(context, null);
    }

    public AdaptionImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptionImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_XY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // e.g. a 750 x 250 picture in a 1080 px wide view gives 1080 x 360.
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        setMeasuredDimension(width, height);
    }
}
