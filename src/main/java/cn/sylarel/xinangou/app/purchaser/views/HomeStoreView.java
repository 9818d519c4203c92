/*
 * Lists standalone shop recommendations vertically. The view is built in a fixed order: inflate
 * the layout, configure the list, attach one adapter, then take data through setHomePageConfig.
 */
package cn.sylarel.xinangou.app.purchaser.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.adapter.ShopAdapter;
import cn.sylarel.xinangou.app.purchaser.model.response.StandAloneRecmdResponse;
import cn.sylarel.xinangou.app.purchaser.widget.SpaceItemDecoration;

public class HomeStoreView extends FrameLayout {
    private LinearLayout mLlHomepageStoreNew;
    private RecyclerView mRvStore;
    private ShopAdapter mShopAdapter;

    public HomeStoreView(Context context) {
        this(context, null);
    }

    public HomeStoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeStoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_home_store, this);
        mLlHomepageStoreNew = findViewById(R.id.ll_homepage_store_new);
        mRvStore = findViewById(R.id.rv_store);
        mRvStore.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvStore.setHasFixedSize(true);
        // Nested scrolling is off so that the page around this list, not the list itself, handles
        // scrolling.
        mRvStore.setNestedScrollingEnabled(false);
        mRvStore.setFocusable(false);
        mRvStore.setFocusableInTouchMode(false);
        // Adds spacing between rows through SpaceItemDecoration with 10 as its argument. Adding
        // another decoration to the same list would stack with this one.
        mRvStore.addItemDecoration(new SpaceItemDecoration(10));
        mRvStore.requestFocus();
        if (mShopAdapter == null) {
            mShopAdapter = new ShopAdapter(getContext());
        }
        mRvStore.setAdapter(mShopAdapter);
    }

    public void setHomePageConfig(StandAloneRecmdResponse response) {
        // Passes the response's standalone shop list to the adapter. A null response throws here,
        // because it is used without a check.
        mShopAdapter.replaceAll(response.getShopAlone());
    }
}
