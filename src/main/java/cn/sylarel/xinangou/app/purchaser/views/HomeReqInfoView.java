/*
 * Inflates a block for request information and hides both its container and its text as soon as
 * the view is built.
 */
package cn.sylarel.xinangou.app.purchaser.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.model.response.HomePageConfigV4;

public class HomeReqInfoView extends FrameLayout {
    private LinearLayout mLlReqinfo;
    private TextView mTvReqinfo;

    public HomeReqInfoView(Context context) {
        this(context, null);
    }

    public HomeReqInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeReqInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_home_reqinfo, this);
        mLlReqinfo = findViewById(R.id.ll_reqinfo);
        mTvReqinfo = findViewById(R.id.tv_reqinfo);
        // GONE, unlike INVISIBLE, also drops both views from layout measurement, so the
        // surrounding frame takes up no space for them.
        mLlReqinfo.setVisibility(View.GONE);
        mTvReqinfo.setVisibility(View.GONE);
    }

    public void setHomePageConfig(HomePageConfigV4 mHomePageConfig) {
    }
}
