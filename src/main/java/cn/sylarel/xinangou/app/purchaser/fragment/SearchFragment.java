/*
 * Drives the category search screen through SearchCategoryPresenter. doAction asks for the
 * top-level categories, and showCategory fills the left list and selects a row. select then
 * decides whether the right side shows the hot view or a category's advert and child groups.
 * mSelected is shared by the left adapter's binding and by select, so the highlight follows the
 * last selection. The right side is the single LinearLayout mGroups, which is cleared by whichever
 * of showCategoryChildren or showHotCategory arrives.
 */
package cn.sylarel.xinangou.app.purchaser.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.activity.SearchResultActivity;
import cn.sylarel.xinangou.app.purchaser.model.response.CategoryGroup;
import cn.sylarel.xinangou.app.purchaser.model.response.HotCategoryResponse;
import cn.sylarel.xinangou.app.purchaser.presenter.SearchCategoryPresenter;
import cn.sylarel.xinangou.app.purchaser.presenter.SearchCategoryContract;
import cn.sylarel.xinangou.app.purchaser.views.HotCategoryView;
import cn.sylarel.xinangou.lib.base.BaseFragment;
import cn.sylarel.xinangou.lib.base.adapter.BaseViewHolder;
import cn.sylarel.xinangou.lib.base.adapter.QuickRecyclerAdapter;
import cn.sylarel.xinangou.lib.base.manager.AdvManager;
import cn.sylarel.xinangou.lib.base.model.response.AdvResponse;
import cn.sylarel.xinangou.lib.base.model.response.Category;
import cn.sylarel.xinangou.lib.base.utils.ImageHelper;
import cn.sylarel.xinangou.lib.base.utils.Routers;

import java.util.List;

/**
 * 分类找货：左边一级分类(第一项是热门推荐)，右边热门推荐，或所选分类的广告和子分类。
 * 参数 catId 预选该分类。
 */
public class SearchFragment extends BaseFragment<SearchCategoryPresenter> implements SearchCategoryContract.View {
    public static final String CAT_ID = "catId";
    /**
     * Sent as the string "2007" as the area argument of the advert tracking call.
     */
    private static final int ADV_AREA = 2007;

    private String mCatId;
    /**
     * Index of the highlighted row in the left list; it starts at 0, the first row.
     */
    private int mSelected;
    private QuickRecyclerAdapter<Category> mCategoryAdapter;
    private LinearLayout mGroups;
    private ImageView mIvAdvert;
    private HotCategoryView mHotView;

    @Override
    protected SearchCategoryPresenter initPresenter() {
        return new SearchCategoryPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void assignViews(View view) {
        mGroups = view.findViewById(R.id.ll_category_group);
        mIvAdvert = view.findViewById(R.id.iv_advert);
        // One HotCategoryView instance is built here and reused each time hot data arrives.
        mHotView = new HotCategoryView(mContext);
        RecyclerView categories = view.findViewById(R.id.rv_search_category);
        categories.setLayoutManager(new LinearLayoutManager(mContext));
        mCategoryAdapter = new QuickRecyclerAdapter<Category>(mContext, R.layout.item_category) {
            @Override
            protected void convert(BaseViewHolder holder, Category item, final int position) {
                TextView name = holder.getView(android.R.id.text1);
                name.setText(item.getN());
                // The selected row gets its own text colour and an opaque white background; other
                // rows get a fully transparent background.
                name.setTextColor(position == mSelected ? 0xFFE8380D : 0xFF333333);
                name.setBackgroundColor(position == mSelected ? 0xFFFFFFFF : 0x00000000);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(position);
                    }
                });
            }
        };
        categories.setAdapter(mCategoryAdapter);
    }

    @Override
    protected void registerListeners() {
    }

    @Override
    protected void getExtras(Bundle bundle) {
        // Without arguments mCatId stays null, and findIndex decides the initial row.
        mCatId = bundle == null ? null : bundle.getString(CAT_ID);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void doAction() {
        // The reply arrives in showCategory, which triggers the first select.
        mPresenter.getCategory(1);
    }

    private void select(int position) {
        mSelected = position;
        // Binding every row again moves the highlight from the old row to the new one.
        mCategoryAdapter.notifyDataSetChanged();
        // The advert stays hidden until showAdvInfo returns an item for the new category, so the
        // previous category's advert is not left on screen.
        mIvAdvert.setVisibility(View.GONE);
        // Row 0 is handled without parsing an id and requests the hot and recommend data instead.
        if (position == 0) {
            mPresenter.getHotAndRecommend();
            return;
        }
        // getV must be decimal text, because Integer.parseInt throws NumberFormatException on
        // anything else.
        int id = Integer.parseInt(mCategoryAdapter.getItem(position).getV());
        // 子分类请求会取消之前的广告请求，所以先发它
        mPresenter.getCategoryWithChild(id);
        mPresenter.getAdvInfo(id);
    }

    @Override
    public void showCategory(List<Category> category) {
        // select runs only when the list has rows, so no request is sent without categories.
        mCategoryAdapter.replaceAll(category);
        if (!mCategoryAdapter.isEmpty()) {
            select(mPresenter.findIndex(category, mCatId));
        }
    }

    @Override
    public void showCategoryChildren(List<CategoryGroup> categoryLevels) {
        // The container is cleared before the null check, so an empty answer still removes the
        // previous groups or hot view.
        mGroups.removeAllViews();
        if (categoryLevels == null) {
            return;
        }
        // Each group becomes one view_category_second section with its own three-column grid of
        // children.
        for (CategoryGroup group : categoryLevels) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_category_second, mGroups, false);
            ((TextView) view.findViewById(R.id.tv_category_second)).setText(group.getName());
            RecyclerView children = view.findViewById(R.id.ftl_category_third);
            children.setLayoutManager(new GridLayoutManager(mContext, 3));
            children.setNestedScrollingEnabled(false);
            QuickRecyclerAdapter<CategoryGroup.Child> adapter = new QuickRecyclerAdapter<CategoryGroup.Child>(mContext, R.layout.item_category_child) {
                @Override
                protected void convert(BaseViewHolder holder, final CategoryGroup.Child item, int position) {
                    holder.setText(android.R.id.text1, item.getName());
                    ImageHelper.loadImage(mContext, item.getPicUrl(), holder.getView(R.id.image));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the result screen with the child's name and id and the fixed
                            // value 1.
                            SearchResultActivity.start(mContext, item.getName(), 1, item.getId());
                        }
                    });
                }
            };
            children.setAdapter(adapter);
            adapter.replaceAll(group.getChildren());
            mGroups.addView(view);
        }
    }

    @Override
    public void showAdvInfo(AdvResponse advResponse) {
        List<AdvResponse.AdvItemEntity> items = advResponse == null ? null : advResponse.getItems();
        if (items == null || items.isEmpty()) {
            return;
        }
        // Only the first advert item is shown; any others are ignored.
        final AdvResponse.AdvItemEntity item = items.get(0);
        mIvAdvert.setVisibility(View.VISIBLE);
        ImageHelper.loadImage(mContext, item.getPic(), mIvAdvert);
        mIvAdvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is reported with the area and the item id before the item's URL is
                // opened.
                AdvManager.getInstance().uploadTrackInfo(String.valueOf(ADV_AREA), item.getId());
                Routers.open(item.getUrl(), mContext);
            }
        });
    }

    @Override
    public void showHotCategory(HotCategoryResponse hotCategoryResponse) {
        // removeAllViews also detaches mHotView, which addView needs, because a view that still
        // has a parent cannot be added again.
        mGroups.removeAllViews();
        mGroups.addView(mHotView);
        // A null response passes null for both the banner and the hot lists.
        mHotView.showRecommend(hotCategoryResponse == null ? null : hotCategoryResponse.getBanner(),
                hotCategoryResponse == null ? null : hotCategoryResponse.getHot());
    }
}
