/*
 * Builds a paging picture banner on a ViewPager it creates itself. setViewUrls makes one ImageView
 * per url up front, and BannerAdapter hands those same views to the pager by position. Auto play
 * is one Runnable on a main-looper Handler that advances a page, wrapping from last to first, and
 * reposts itself. Every start, rebuild and detach removes the pending task first, so at most one
 * is queued.
 */
package cn.sylarel.xinangou.app.purchaser.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.sylarel.xinangou.app.purchaser.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture banner: one page per url (an empty url shows the default picture), turning to the next
 * page every 3 s while auto play runs and there is more than one page.
 */
public class BannerLayout extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager mViewPager;
    /**
     * setViewUrls replaces its contents and then installs a new adapter, so the pager's count
     * always matches this list.
     */
    private final List<ImageView> mImageViews = new ArrayList<>();
    /**
     * Bound to the main looper so the task moves the pager on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private float mAspectRatio;
    private OnBannerItemClickListener mOnBannerItemClickListener;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Once the count falls to 1 or 0 the task does not repost, so auto play stops by
            // itself.
            if (getItemCount() > 1) {
                // Example: with 3 pages and page 2 showing, (2 + 1) % 3 gives 0, and the banner
                // scrolls back to the first page.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % getItemCount(), true);
                mHandler.postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Rebuilds the pages from the urls and starts auto play when there is more than one.
     */
    public void setViewUrls(List<String> urls) {
        stopAutoPlay();
        mImageViews.clear();
        if (urls != null) {
            for (int i = 0; i < urls.size(); i++) {
                // The listener field is read at click time, so a listener set after setViewUrls
                // still takes effect.
                final int position = i;
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (TextUtils.isEmpty(urls.get(i))) {
                    imageView.setImageResource(R.drawable.img_default);
                } else {
                    Glide.with(getContext())
                            .load(urls.get(i))
                            .apply(new RequestOptions().placeholder(R.drawable.img_default).error(R.drawable.img_default))
                            .into(imageView);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnBannerItemClickListener != null) {
                            mOnBannerItemClickListener.onItemClick(position);
                        }
                    }
                });
                mImageViews.add(imageView);
            }
        }
        // Installs a fresh adapter rather than sending a change notice, so the pager rebuilds its
        // pages from the new list.
        mViewPager.setAdapter(new BannerAdapter());
        startAutoPlay();
    }

    /**
     * width / height; 0 keeps the height the layout gives.
     */
    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mOnBannerItemClickListener = listener;
    }

    public int getItemCount() {
        return mImageViews.size();
    }

    public void startAutoPlay() {
        // Removing first keeps repeated calls from queueing several tasks, which would turn pages
        // faster than every interval.
        mHandler.removeCallbacks(mAutoPlayTask);
        if (getItemCount() > 1) {
            mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // No onAttachedToWindow override restarts it, so after reattaching, auto play stays off
        // until startAutoPlay or setViewUrls runs.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAspectRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width of 1080 with ratio 3.0 gives an exact height of 360; the int cast
            // drops fractions, so a width of 1000 gives 333.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / mAspectRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the prebuilt view; re-adding it works because destroyItem first takes it
            // out, and a view cannot have two parents.
            ImageView imageView = mImageViews.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
