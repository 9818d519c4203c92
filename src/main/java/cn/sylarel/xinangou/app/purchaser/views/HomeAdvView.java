/*
 * A home-page ad section with two independent parts fed by HomePageConfigV4. The first is one
 * "gold" image ad, of which only the first entry is loaded with Glide and made tappable. The
 * second is a horizontal RecyclerView of "special" ads backed by HomepageAdvAdapter. Taps in both
 * parts post a tracking upload through AdvManager and then open the ad URL through Routers. The
 * constructor wires the list and its tap handler, and setHomePageConfig fills both parts and
 * toggles their visibility.
 */
package cn.sylarel.xinangou.app.purchaser.views;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.adapter.HomepageAdvAdapter;
import cn.sylarel.xinangou.app.purchaser.model.response.HomePageConfigV4;
import cn.sylarel.xinangou.lib.base.manager.AdvManager;
import cn.sylarel.xinangou.lib.base.utils.RecyclerItemClickListener;
import cn.sylarel.xinangou.lib.base.utils.Routers;
import cn.sylarel.xinangou.lib.base.widgets.AdaptionImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class HomeAdvView extends FrameLayout {
    Activity mActivity;
    private AdaptionImageView mIvHomepageAdv;
    private RecyclerView mRvHomepageAdv;
    private HomepageAdvAdapter mHomepageAdvAdapter;
    private LinearLayout mLlHomepageAdv;

    public HomeAdvView(Context context) {
        this(context,null);
    }

    public HomeAdvView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * The shorter constructors chain here, so all inflation and wiring happens once in this
     * constructor.
     */
    public HomeAdvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        // Inflates view_home_adv into this view, which lets the findViewById lookups below find
        // the image, list and container.
        inflate(context, R.layout.view_home_adv, this);
        mIvHomepageAdv = findViewById(R.id.iv_homepage_adv);
        mRvHomepageAdv = findViewById(R.id.rv_adv_items);
        mLlHomepageAdv = findViewById(R.id.ll_homepageadv);
         LinearLayoutManager advlinearLayoutManager = new LinearLayoutManager(getContext());
        advlinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvHomepageAdv.setLayoutManager(advlinearLayoutManager);
        mRvHomepageAdv.setFocusableInTouchMode(false);
        mRvHomepageAdv.requestFocus();
        mHomepageAdvAdapter = new HomepageAdvAdapter(getContext());
        mRvHomepageAdv.setAdapter(mHomepageAdvAdapter);
        // Tapping a list item sends the tracking upload and then opens the item's URL.
        mRvHomepageAdv.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), mRvHomepageAdv, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AdvManager.getInstance().uploadTrackInfo(mHomepageAdvAdapter.getItem(position).getAreaId(), mHomepageAdvAdapter.getItem(position).getId());
                Routers.open(mHomepageAdvAdapter.getItem(position).getUrl(), getContext());
            }

            // Long presses on list items are ignored.
            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    int screenWidth, screenHeight;

    /**
     * The gold image and the special list are decided separately; either one can be hidden while
     * the other shows.
     */
    public void setHomePageConfig(final HomePageConfigV4 mHomePageConfig) {
        if (mHomePageConfig.getGoldAdvInfo() == null || mHomePageConfig.getGoldAdvInfo().size() == 0) {
            // Only the image is hidden. A click listener set by an earlier call stays attached but
            // cannot be tapped while the view is gone.
            mIvHomepageAdv.setVisibility(GONE);
        } else {
            // Only the first gold ad is used, even when the list holds more than one.
            mIvHomepageAdv.setVisibility(VISIBLE);
            RequestOptions requestOptions = new RequestOptions();
            // The placeholder drawable shows until the image loads, and dontAnimate skips Glide's
            // fade-in.
            requestOptions.placeholder(R.drawable.pic_xinangou).dontAnimate();
            Glide.with(getContext())
                    .load(mHomePageConfig.getGoldAdvInfo().get(0).getPic())
                    .apply(requestOptions)
                    .into(mIvHomepageAdv);
            // The listener keeps a reference to this call's config and reads entry 0 at tap time.
            // Each call replaces the listener, so taps follow the latest config.
            mIvHomepageAdv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdvManager.getInstance().uploadTrackInfo(mHomePageConfig.getGoldAdvInfo().get(0).getAreaId(), mHomePageConfig.getGoldAdvInfo().get(0).getId());
                    Routers.open(mHomePageConfig.getGoldAdvInfo().get(0).getUrl(), getContext());

                }
            });
        }

        if (mHomePageConfig.getSpecialAdvInfo() == null || mHomePageConfig.getSpecialAdvInfo().size() == 0) {
            // The special part toggles its whole LinearLayout container, whereas the gold part
            // toggles only the image view.
            mLlHomepageAdv.setVisibility(GONE);
        } else {
            mLlHomepageAdv.setVisibility(VISIBLE);
            // The adapter is refilled only when the list has entries. When it is empty, the old
            // items stay in the hidden container.
            mHomepageAdvAdapter.replaceAll(mHomePageConfig.getSpecialAdvInfo());
        }

    }
}
