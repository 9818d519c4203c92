/*
 * A home-page grid of top categories, laid out four per row in a RecyclerView. Each cell is filled
 * by an inline QuickRecyclerAdapter that sets the category name and loads its icon with Glide. A
 * tap opens the category's route through Routers and logs an analytics event tagged with the
 * tapped position. The constructor builds the grid empty, and setHomePageConfig supplies the
 * items.
 */
package cn.sylarel.xinangou.app.purchaser.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.model.response.HomePageConfigV4;
import cn.sylarel.xinangou.lib.base.adapter.BaseViewHolder;
import cn.sylarel.xinangou.lib.base.adapter.QuickRecyclerAdapter;
import cn.sylarel.xinangou.lib.base.utils.RecyclerItemClickListener;
import cn.sylarel.xinangou.lib.base.utils.Routers;
import cn.sylarel.xinangou.lib.statistics.AnalyticsManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

public class HomeCategoryView extends FrameLayout {
    private LinearLayout mLlHomepageCategory;
    private RecyclerView mRvCategoryItems;
    private LinearLayout mLlRenqifenlei;
    private QuickRecyclerAdapter<HomePageConfigV4.TopCategory> mTopCateAdapter;
    public HomeCategoryView(Context context) {
        this(context,null);
    }

    public HomeCategoryView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * The other constructors chain here with null attributes and style 0.
     */
    public HomeCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        inflate(context, R.layout.view_home_category, this);
         mLlHomepageCategory = findViewById(R.id.ll_homepage_category);
         mRvCategoryItems = findViewById(R.id.rv_category_items);
         mLlRenqifenlei = findViewById(R.id.ll_renqifenlei);
             // Four columns, filled top to bottom; seven categories make one full row of four and
             // a second row of three.
             mRvCategoryItems.setLayoutManager(new GridLayoutManager(getContext(), 4, OrientationHelper.VERTICAL, false));
        mRvCategoryItems.setHasFixedSize(true);
        // With nested scrolling off, the grid does not scroll by itself and moves with its
        // scrolling parent.
        mRvCategoryItems.setNestedScrollingEnabled(false);
        mRvCategoryItems.setFocusableInTouchMode(false);
        mRvCategoryItems.requestFocus();
        // At construction the field is still unset, so the adapter is created here.
        if (mTopCateAdapter == null || mTopCateAdapter.isEmpty()) {
            mTopCateAdapter = new QuickRecyclerAdapter<HomePageConfigV4.TopCategory>(getContext(), R.layout.item_category_module) {
                @Override
                protected void convert(BaseViewHolder holder, HomePageConfigV4.TopCategory itemEntity, int pos) {
                    holder.setText(R.id.tv_service_module_name, itemEntity.getName());
                    ImageView imageView = holder.getView(R.id.iv_service_module_icon);
                    // ARGB_8888 decoding keeps full colour and alpha. Placeholder resource 0 means
                    // no placeholder image is shown while the icon loads.
                    RequestOptions requestOptions = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).placeholder(0);
                    Glide.with(getContext())
                            .load(itemEntity.getIcon())
                            .apply(requestOptions)
                            .into(imageView);
                }
            };
        }
        mRvCategoryItems.setAdapter(mTopCateAdapter);
        mRvCategoryItems.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), mRvCategoryItems, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Routers.open(mTopCateAdapter.getItem(position).getRoute(), getContext());
                // The event name ends with the tapped index; the third cell, at position 2, logs
                // "c_indexclassification_2".
                AnalyticsManager.onEvent(getContext(), "c_indexclassification_" + position);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
         // The adapter has no items yet at this point, so the grid starts empty.
         mTopCateAdapter.notifyDataSetChanged();
    }

    public void  setHomePageConfig(HomePageConfigV4 mHomePageConfig) {
        // The whole list is replaced on each call, so the grid always shows the latest config's
        // categories.
        mTopCateAdapter.replaceAll(mHomePageConfig.getTopCategory());
    }
}
