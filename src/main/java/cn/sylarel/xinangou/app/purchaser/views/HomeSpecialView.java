/*
 * Shows a vertical list of special items from a shop recommendation response, with spacing between
 * the rows. The constructor sets up the list and its single adapter. setHomePageConfig later
 * passes the response's special entries to that adapter.
 */
package cn.sylarel.xinangou.app.purchaser.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.adapter.SpecialAdapter;
import cn.sylarel.xinangou.app.purchaser.model.response.ShopRecmdResponse;
import cn.sylarel.xinangou.app.purchaser.widget.SpaceItemDecoration;

public class HomeSpecialView extends FrameLayout {
    private LinearLayout mLlHomepageSpecialNew;
    private RecyclerView mRvSpecial;
    private SpecialAdapter mSpecialAdapter;

    public HomeSpecialView(Context context) {
        this(context, null);
    }

    public HomeSpecialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSpecialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context,R.layout.view_home_special,this);
        mLlHomepageSpecialNew = findViewById(R.id.ll_homepage_special_new);
        mRvSpecial = findViewById(R.id.rv_special);
        mRvSpecial.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size lets the list skip re-measuring when items change, because its size comes
        // from the layout and not from the item count.
        mRvSpecial.setHasFixedSize(true);
        // With nested scrolling off, the enclosing scroll container does the scrolling, so this
        // list scrolls with the page and not on its own.
        mRvSpecial.setNestedScrollingEnabled(false);
        mRvSpecial.setFocusable(false);
        mRvSpecial.setFocusableInTouchMode(false);
        mRvSpecial.requestFocus();
        mRvSpecial.addItemDecoration(new SpaceItemDecoration(10));
        if (mSpecialAdapter == null) {
            mSpecialAdapter = new SpecialAdapter(getContext());
        }
        mRvSpecial.setAdapter(mSpecialAdapter);
    }

    public void setHomePageConfig(ShopRecmdResponse response) {
        // Hands the response's special entries to the adapter's replaceAll. The response must be
        // non-null since it is dereferenced here.
        mSpecialAdapter.replaceAll(response.getSpecial());
    }

}
