package cn.sylarel.xinangou.app.purchaser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import cn.sylarel.xinangou.app.purchaser.R;

import java.util.List;

/**
 * Vertical marquee: shows one row at a time and, with more than one row, scrolls up to the next
 * every 3 s.
 */
public class UPMarqueeView extends ViewFlipper {
    private static final int FLIP_INTERVAL = 3000;

    public UPMarqueeView(Context context) {
        this(context, null);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(context, R.anim.anim_marquee_in);
        setOutAnimation(context, R.anim.anim_marquee_out);
    }

    /**
     * Replaces the rows; an empty list leaves the marquee empty.
     */
    public void setViews(List<View> views) {
        stopFlipping();
        removeAllViews();
        if (views == null) {
            return;
        }
        for (View view : views) {
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
