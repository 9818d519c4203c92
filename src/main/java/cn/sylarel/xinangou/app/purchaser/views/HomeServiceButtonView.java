/*
 * Renders the home page function bar as a four-column grid of icon-and-title buttons and turns a
 * tap into an analytics event followed by navigation. The constructor builds the grid, its adapter
 * and a touch listener, and setHomePageConfig then fills the adapter from the config's function
 * bar list. The click listener reads its entry from the adapter at tap time, so it acts on
 * whatever list the latest replaceAll installed.
 */
package cn.sylarel.xinangou.app.purchaser.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import cn.sylarel.xinangou.lib.base.utils.ImageHelper;
import cn.sylarel.xinangou.lib.base.utils.RecyclerItemClickListener;
import cn.sylarel.xinangou.lib.base.utils.Routers;
import cn.sylarel.xinangou.lib.statistics.AnalyticsManager;


public class HomeServiceButtonView extends FrameLayout {
    private LinearLayout mLlHomepagebar;
    private LinearLayout mLlHeaderHomepagebar;
    private RecyclerView rvServiceItems;
    private QuickRecyclerAdapter<HomePageConfigV4.funcBarInfo> mModuleAdapter;

    public HomeServiceButtonView(Context context) {
        this(context, null);
    }

    public HomeServiceButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeServiceButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context,R.layout.view_home_servicebtn,this);
        mLlHeaderHomepagebar = findViewById(R.id.ll_homepagebar);
        rvServiceItems = findViewById(R.id.rv_service_items);
        // The grid has four columns and fills row by row, so six entries give one full row of four
        // and a second row of two.
        rvServiceItems.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        rvServiceItems.setHasFixedSize(true);
        rvServiceItems.setNestedScrollingEnabled(false);
        rvServiceItems.setFocusableInTouchMode(false);
        rvServiceItems.setFocusable(false);
        rvServiceItems.requestFocus();
        if (mModuleAdapter == null || mModuleAdapter.isEmpty()) {
            mModuleAdapter = new QuickRecyclerAdapter<HomePageConfigV4.funcBarInfo>(getContext(), R.layout.item_service_module) {
                @Override
                protected void convert(BaseViewHolder holder, HomePageConfigV4.funcBarInfo itemEntity, int position) {
                    // Binds one entry by putting its title into the name text and loading its
                    // picture into the icon. img_default is passed for both drawable arguments.
                    holder.setText(R.id.tv_service_module_name, itemEntity.getTitle());
                    ImageView imageView = holder.getView(R.id.iv_service_module_icon);
                    ImageHelper.loadImage(HomeServiceButtonView.this.getContext(), itemEntity.getPic(), imageView, R.drawable.img_default, R.drawable.img_default);
                }
            };
        }
        rvServiceItems.setAdapter(mModuleAdapter);
        rvServiceItems.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), rvServiceItems, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The event name is the prefix plus the entry id, so an entry with id 7 logs
                // "c_funcBar_7". The event is sent before the route is opened.
                AnalyticsManager.onEvent(getContext(), "c_funcBar_" + mModuleAdapter.getItem(position).getId());
                Routers.open(mModuleAdapter.getItem(position).getUrl(),getContext());
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    public void setHomePageConfig(HomePageConfigV4 mHomePageConfig){
        // Hands the function bar list to replaceAll. The config must be non-null, and this list is
        // what click positions index into.
        mModuleAdapter.replaceAll(mHomePageConfig.getFuncBarInfo());
    }
}
