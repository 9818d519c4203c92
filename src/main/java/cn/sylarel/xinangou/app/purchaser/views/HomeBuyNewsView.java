/*
 * A home-page news ticker. For each news entry in HomePageConfigV4 it inflates an item_news row
 * with a label, a title and a tap target that opens the entry's URL. It then hands all rows to a
 * UPMarqueeView for display. A null config or an empty news list hides the section.
 */
package cn.sylarel.xinangou.app.purchaser.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.model.response.HomePageConfigV4;
import cn.sylarel.xinangou.app.purchaser.widget.UPMarqueeView;
import cn.sylarel.xinangou.lib.base.utils.Routers;

import java.util.ArrayList;
import java.util.List;

public class HomeBuyNewsView extends FrameLayout {
    private LinearLayout mLlBuynews;
    private UPMarqueeView mUPMarqueeView;
    public HomeBuyNewsView(Context context) {
        this(context,null);
    }

    public HomeBuyNewsView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * The shorter constructors chain here; this one only inflates view_home_buynews and finds the
     * container and marquee.
     */
    public HomeBuyNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        inflate(context, R.layout.view_home_buynews, this);
         mLlBuynews = findViewById(R.id.ll_buynews);
         mUPMarqueeView = findViewById(R.id.upv_news);
    }
    /**
     * setViews is reached on both branches, so a hidden section still passes an empty list to the
     * marquee and replaces any earlier rows.
     */
    public void setHomePageConfig(final HomePageConfigV4 mHomePageConfig) {
        final List<View> views = new ArrayList<>();
        if (mHomePageConfig == null || mHomePageConfig.getYcbBuyNews() == null || mHomePageConfig.getYcbBuyNews().getNews().size() == 0) {
            mLlBuynews.setVisibility(GONE);
        } else {
            mLlBuynews.setVisibility(VISIBLE);
            for (int i = 0; i < mHomePageConfig.getYcbBuyNews().getNews().size(); i++) {
                // The loop index is copied into a final local so the click listener below can
                // capture it.
                final int position = i;
                // With a null parent, the root layout attributes of item_news are not applied, so
                // the marquee decides the row's sizing.
                LinearLayout moreView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_news, null);
                TextView tvTitle = moreView.findViewById(R.id.tv1);
                TextView tvLabel = moreView.findViewById(R.id.title_tv1);

                 // Only the child with id rl takes taps, not the whole row.
                 moreView.findViewById(R.id.rl).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The URL is looked up in the captured config when tapped, using the index
                        // the row was built for.
                        Routers.open(mHomePageConfig.getYcbBuyNews().getNews().get(position).getNewsUrl(), getContext());

                    }
                });
                tvLabel.setText(mHomePageConfig.getYcbBuyNews().getNews().get(i).getLabel());
                tvTitle.setText(mHomePageConfig.getYcbBuyNews().getNews().get(i).getTitle());
                views.add(moreView);
            }
        }
        mUPMarqueeView.setViews(views);
    }
}
