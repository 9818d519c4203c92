/*
 * Shows a vertical list of recommended products inside a frame. The constructor inflates the
 * layout, configures the list and attaches one adapter. setHomePageConfig later hands that same
 * adapter the products from a recommendation response, so every update goes through the one
 * instance created here.
 */
package cn.sylarel.xinangou.app.purchaser.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.adapter.ProductAdapter;
import cn.sylarel.xinangou.app.purchaser.model.response.ProdRecmdResponse;
import cn.sylarel.xinangou.app.purchaser.widget.SpaceItemDecoration;

public class HomeProductView extends FrameLayout {
    private LinearLayout mLlHomepageProductNew;
    private RecyclerView mRvProduct;
    private ProductAdapter mProductAdapter;

    public HomeProductView(Context context) {
        this(context, null);
    }

    public HomeProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_home_product, this);
        mLlHomepageProductNew = findViewById(R.id.ll_homepage_product_new);
        mRvProduct = findViewById(R.id.rv_product);
        mRvProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size lets the list skip re-measuring itself when its items change, because its
        // size comes from the layout and not from the content.
        mRvProduct.setHasFixedSize(true);
        // With nested scrolling off, the enclosing scroll container does the scrolling, so the
        // list moves with the page and not on its own.
        mRvProduct.setNestedScrollingEnabled(false);
        mRvProduct.setFocusable(false);
        mRvProduct.setFocusableInTouchMode(false);
        mRvProduct.addItemDecoration(new SpaceItemDecoration(10));
        mRvProduct.requestFocus();
        if (mProductAdapter == null) {
            mProductAdapter = new ProductAdapter(getContext());
        }
        mRvProduct.setAdapter(mProductAdapter);
    }

    public void setHomePageConfig(ProdRecmdResponse response) {
        // Passes the response's product list to the adapter's replaceAll. The response must be
        // non-null because it is dereferenced here without a check.
        mProductAdapter.replaceAll(response.getProdcmds());
    }
}
