/*
 * Shows two optional category sections, a recommended banner grid and a hot category grid, each
 * with its own title. The constructor builds both grids, both adapters and their tap handlers
 * once. showRecommend then fills or hides each section on its own. A recommended tap always
 * uploads tracking and opens a route. A hot tap either opens a route or starts a category search,
 * depending on whether the entry carries a link.
 */
package cn.sylarel.xinangou.app.purchaser.views;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylarel.android.utils.CollectionUtils;
import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.activity.SearchResultActivity;
import cn.sylarel.xinangou.app.purchaser.model.response.HotCategoryResponse;
import cn.sylarel.xinangou.lib.base.adapter.BaseViewHolder;
import cn.sylarel.xinangou.lib.base.adapter.QuickRecyclerAdapter;
import cn.sylarel.xinangou.lib.base.manager.AdvManager;
import cn.sylarel.xinangou.lib.base.utils.ImageHelper;
import cn.sylarel.xinangou.lib.base.utils.RecyclerItemClickListener;
import cn.sylarel.xinangou.lib.base.utils.Routers;

public class HotCategoryView extends FrameLayout {
    private RecyclerView mRecommendRecycler;
    private RecyclerView mHotRecycler;
    private TextView mTvCategoryRecommend;
    private TextView mTvCategoryHot;
    private QuickRecyclerAdapter<HotCategoryResponse.BannerBean> mRecommendAdapter;
    private QuickRecyclerAdapter<HotCategoryResponse.HotBean> mHotAdapter;

    public HotCategoryView(@NonNull Context context) {
        this(context, null);
    }

    public HotCategoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotCategoryView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_hot_category, this);
        mRecommendRecycler = findViewById(R.id.recycler_recommend);
        mHotRecycler = findViewById(R.id.recycler_hot);
        mTvCategoryRecommend = findViewById(R.id.tv_category_recommend);
        mTvCategoryHot = findViewById(R.id.tv_category_hot);

        // Both grids have three columns, so seven entries fill two full rows and leave one entry
        // on a third.
        mRecommendRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        mHotRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        // Nested scrolling is off for both grids, so the page containing them does the scrolling.
        mRecommendRecycler.setNestedScrollingEnabled(false);
        mHotRecycler.setNestedScrollingEnabled(false);

        mRecommendAdapter = new QuickRecyclerAdapter<HotCategoryResponse.BannerBean>(context, R.layout.item_category_recommend) {
            @Override
            protected void convert(BaseViewHolder holder, HotCategoryResponse.BannerBean item, int position) {
                ImageView image = holder.getView(R.id.image);
                // Both adapters share one item layout, so in each one the title goes into the
                // android.R.id.text1 view and the picture into R.id.image.
                holder.setText(android.R.id.text1, item.getTitle());
                ImageHelper.loadImage(mContext, item.getPic(), image);
            }
        };
        mHotAdapter = new QuickRecyclerAdapter<HotCategoryResponse.HotBean>(context, R.layout.item_category_recommend) {
            @Override
            protected void convert(BaseViewHolder holder, HotCategoryResponse.HotBean item, int position) {
                ImageView image = holder.getView(R.id.image);
                TextView textView = holder.getView(android.R.id.text1);
                // Hot category names are kept to one line. Recommended titles get no such limit
                // and may wrap.
                textView.setSingleLine();
                ImageHelper.loadImage(mContext, item.getPicUrl(), image);
                holder.setText(android.R.id.text1, item.getSysCateName());
            }
        };

        mRecommendRecycler.setAdapter(mRecommendAdapter);
        mHotRecycler.setAdapter(mHotAdapter);

        mRecommendRecycler.addOnItemTouchListener(new RecyclerItemClickListener(context, mRecommendRecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final HotCategoryResponse.BannerBean item = mRecommendAdapter.getItem(position);
                // The tracking record goes out before the route opens, using the banner's area id
                // and id.
                AdvManager.getInstance().uploadTrackInfo(item.getAreaId(), item.getId());
                Routers.open(item.getUrl(), getContext());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        mHotRecycler.addOnItemTouchListener(new RecyclerItemClickListener(context, mHotRecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HotCategoryResponse.HotBean item = mHotAdapter.getItem(position);
                // TextUtils.isEmpty treats a null link and an empty link alike, so either one
                // falls back to a search for the category.
                if (TextUtils.isEmpty(item.getHotRef())) {
                    // The category id arrives as a string and is parsed here, so "12" becomes 12.
                    // A non-numeric id makes parseInt throw NumberFormatException. The 1 is passed
                    // through unchanged to the search screen.
                    SearchResultActivity.start(getContext(), item.getSysCateName(), 1, Integer.parseInt(item.getSysCateId()));
                } else {
                    Routers.open(item.getHotRef(), getContext());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    public void showRecommend(HotCategoryResponse.BanBean recommend, HotCategoryResponse.HotBean2 hot) {
        // A section is hidden when its bean is null or its list is null or empty. Its title and
        // grid go GONE together, so no heading is left without items.
        if (recommend == null || CollectionUtils.isNullOrEmpty(recommend.getList())) {
            mTvCategoryRecommend.setVisibility(GONE);
            mRecommendRecycler.setVisibility(GONE);
        } else {
            // Title, items and visibility are set together, so a section hidden by an earlier call
            // becomes visible again once data arrives.
            mTvCategoryRecommend.setText(recommend.getName());
            mRecommendAdapter.replaceAll(recommend.getList());
            mTvCategoryRecommend.setVisibility(VISIBLE);
            mRecommendRecycler.setVisibility(VISIBLE);
        }
        // The hot section is judged on its own. For example, a null recommend with a two-item hot
        // list hides the first section and shows the second.
        if (hot == null || CollectionUtils.isNullOrEmpty(hot.getList())) {
            mTvCategoryHot.setVisibility(GONE);
            mHotRecycler.setVisibility(GONE);
        } else {
            mTvCategoryHot.setText(hot.getName());
            mHotAdapter.replaceAll(hot.getList());
            mTvCategoryHot.setVisibility(VISIBLE);
            mHotRecycler.setVisibility(VISIBLE);
        }
    }
}
