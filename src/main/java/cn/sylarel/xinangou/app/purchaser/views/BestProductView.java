/*
 * A home-page section showing best-product ads in a horizontal RecyclerView backed by
 * HomepageBestAdapter. The three-argument constructor inflates the layout, wires the list and
 * installs a tap handler. The handler records a tracking upload through AdvManager and then opens
 * the item's URL through Routers. setHomePageConfig later shows or hides the list and replaces its
 * items from HomePageConfigV4.
 */
package cn.sylarel.xinangou.app.purchaser.views;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.adapter.HomepageBestAdapter;
import cn.sylarel.xinangou.app.purchaser.model.response.HomePageConfigV4;
import cn.sylarel.xinangou.lib.base.manager.AdvManager;
import cn.sylarel.xinangou.lib.base.utils.RecyclerItemClickListener;
import cn.sylarel.xinangou.lib.base.utils.Routers;

public class BestProductView extends FrameLayout{
    Activity mActivity;
    private LinearLayout mLlBestproduct;
    private RecyclerView mRvBestproductItems;
    private HomepageBestAdapter mHomepageBestAdapter;

    public BestProductView(Context context) {
        this(context,null);
    }

    public BestProductView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * The one- and two-argument constructors chain here with null attributes and style 0, so all
     * setup lives in this constructor.
     */
    public BestProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        // Inflates view_home_bestproduct with this view as parent, which attaches it and lets the
        // findViewById calls below find its children.
        inflate(context, R.layout.view_home_bestproduct, this);
         mLlBestproduct = findViewById(R.id.ll_bestproduct);
         mRvBestproductItems = findViewById(R.id.rv_bestproduct_items);

        // 获取屏幕分辨率
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        // The height is 38% of the screen width, cast down; a 1080-pixel-wide screen gives 1080 ×
        // 0.38 = 410.4, stored as 410.
        screenHeight = (int) (screenWidth * 0.38);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvBestproductItems.setLayoutManager(linearLayoutManager);
        mRvBestproductItems.setFocusableInTouchMode(false);
        mRvBestproductItems.requestFocus();
        mHomepageBestAdapter = new HomepageBestAdapter(getContext());
        mRvBestproductItems.setAdapter(mHomepageBestAdapter);
        // Taps are caught by RecyclerItemClickListener on the RecyclerView rather than by
        // listeners on each item view.
        mRvBestproductItems.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), mRvBestproductItems, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tracking upload uses the ad's area id and id. It runs before routing, so it
                // is sent even if opening the URL changes screen.
                AdvManager.getInstance().uploadTrackInfo(mHomepageBestAdapter.getItem(position).getAreaId(), mHomepageBestAdapter.getItem(position).getId());
                Routers.open(mHomepageBestAdapter.getItem(position).getUrl(), getContext());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

    }

    int screenWidth, screenHeight;

    /**
     * A null or empty best-products list hides the RecyclerView; otherwise the list is shown.
     */
    public void setHomePageConfig(HomePageConfigV4 mHomePageConfig) {
        if (mHomePageConfig.getBestProductsAdv() == null || mHomePageConfig.getBestProductsAdv().size() == 0) {
            mRvBestproductItems.setVisibility(GONE);
        } else {
            mRvBestproductItems.setVisibility(VISIBLE);
        }

        // Items are replaced only when the list is non-empty. An empty or null list hides the view
        // but leaves the adapter holding the previous items.
        if (mHomePageConfig.getBestProductsAdv() == null || mHomePageConfig.getBestProductsAdv().size() == 0) {
            mRvBestproductItems.setVisibility(GONE);
        } else {
            mRvBestproductItems.setVisibility(VISIBLE);
            mHomepageBestAdapter.replaceAll(mHomePageConfig.getBestProductsAdv());
        }

    }
}
