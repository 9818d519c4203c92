/*
 * Shows a one-off advert image with a close button, sized from the screen width and loaded with
 * Glide. One constructor takes an advert entity and the other takes a raw link and picture. With
 * an entity, an impression is recorded as the dialog is built, and a click is recorded when the
 * image is tapped. Tapping the image opens the link through Routers when one exists, then closes
 * the dialog either way.
 */
package cn.sylarel.xinangou.app.purchaser.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sylarel.android.utils.ScreenUtils;
import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.lib.base.manager.AdvManager;
import cn.sylarel.xinangou.lib.base.model.response.AdvResponse;
import cn.sylarel.xinangou.lib.base.utils.Routers;
import cn.sylarel.xinangou.lib.statistics.AnalyticsManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * description：每日一弹
 */

public class DailyDialog extends BaseDialog implements View.OnClickListener {

    private ImageView mImageView;
    private ImageView mIvClose;
    private String mUrl;
    /**
     * Null when built from a link and picture, which turns off both tracking calls.
     */
    private AdvResponse.AdvItemEntity mEntity;

    public DailyDialog(final Context context, AdvResponse.AdvItemEntity entity) {
        super(context);
        this.mEntity = entity;
        this.mUrl = entity.getUrl();
        initViews(context, entity.getPic());
    }

    public DailyDialog(final Context context, String url, final String picUrl) {
        super(context);
        this.mUrl = url;
        initViews(context, picUrl);
    }

    private void initViews(final Context context, final String picUrl) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_daily, null);
        mDialog.setContentView(v);
        mDialog.setCancelable(true);
        mImageView = v.findViewById(R.id.iv_advert);
        mIvClose = v.findViewById(R.id.iv_close);
        //根据屏幕宽度动态调整ImageView大小
        int width = ScreenUtils.getScreenWidth(context);
        // The cast requires the image's parent in dialog_daily to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
        // Integer math, e.g. a 1080 px screen gives 864 px wide and 1152 px tall, a 3:4 frame.
        params.width = width * 4 / 5;
        params.height = params.width * 4 / 3;
        mImageView.setLayoutParams(params);
        // The load is queued on the view, so it runs after initViews returns, once the new layout
        // params are set.
        mImageView.post(new Runnable() {
            @Override
            public void run() {
                int radius = (int) ScreenUtils.dpToPx(8);
                // CenterCrop runs first, so the corners are rounded on the cropped bitmap, not the
                // source.
                MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), new RoundedCorners(radius));
                Glide.with(context)
                        .load(picUrl)
                        .apply(new RequestOptions().transform(multiTransformation))
                        .into(mImageView);
            }
        });
        mImageView.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        if (mEntity != null) {
            // Counted once per construction, not per show.
            AdvManager.getInstance().uploadTrackView(String.valueOf(2006), mEntity.getId());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_advert:
                // With an empty link, tapping the image only dismisses, with no analytics, routing
                // or click tracking.
                if (!TextUtils.isEmpty(mUrl)) {
                    AnalyticsManager.onEvent(v.getContext(), "b_popups");
                    Routers.open(mUrl, mContext);
                    if (mEntity != null) {
                        AdvManager.getInstance().uploadTrackInfo(String.valueOf(2006), mEntity.getId());
                    }
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
