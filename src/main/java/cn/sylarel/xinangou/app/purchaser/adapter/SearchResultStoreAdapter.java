/*
 * Binds each shop from a store search response into a store card. The header shows avatar, name,
 * business age, badges, address, a main-business line and a shop-level pay mark. Below it a
 * three-column grid shows the shop's product pictures. Tapping the header opens the shop route and
 * tapping a picture opens that product's route, each built from a configured base URL, an id and
 * the saved search keyword. Every convert call reassigns the view fields and creates a new inner
 * adapter for that row.
 */
package cn.sylarel.xinangou.app.purchaser.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchStoreResponse;
import cn.sylarel.xinangou.app.purchaser.utils.SearchPreferencesUtil;
import cn.sylarel.xinangou.appstub.PropertiesManager;
import cn.sylarel.xinangou.lib.base.adapter.BaseViewHolder;
import cn.sylarel.xinangou.lib.base.adapter.QuickRecyclerAdapter;
import cn.sylarel.xinangou.lib.base.utils.ImageHelper;
import cn.sylarel.xinangou.lib.base.utils.RecyclerItemClickListener;
import cn.sylarel.xinangou.lib.base.utils.Routers;
import cn.sylarel.xinangou.lib.base.widgets.BezelImageView;
import cn.sylarel.xinangou.lib.base.widgets.FlowIconLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

/**
 * 综合查询，店铺样式的adapter
 */
public class SearchResultStoreAdapter extends QuickRecyclerAdapter<SearchStoreResponse.Shops> implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener;
    /**
     * These hold views of the row being bound; convert reassigns all of them first, so between
     * calls they refer to the most recently bound row only.
     */
    private LinearLayout mLlPurchaserStore;
    private TextView mTvPurchaserNum;
    private TextView mTvStoreDesc;
    private LinearLayout mLlAbout;
    private RelativeLayout mRlStoreview;
    private RecyclerView mRvStore;
    private BezelImageView mIvPurchaserAvatar;
    private FlowIconLayout mFlowIconBadges;
    private TextView mTvPurchaserName;
    private TextView mTvPurchaserCompany;
    private TextView mTvPurchaserYear;
    private TextView mTvPurchaserDesc;
    /**
     * A new instance is created per convert call and stays with that row's grid.
     */
    private QuickRecyclerAdapter<SearchStoreResponse.Shops.Products> mShopAdapter;
    private TextView mTvExtra;

    public SearchResultStoreAdapter(Context context) {
        super(context, R.layout.item_searchstore);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    protected void convert(BaseViewHolder holder, final SearchStoreResponse.Shops shop, int position) {
        // The holder is not recyclable, so this row's grid, adapter and touch listener stay tied
        // to one shop.
        holder.setIsRecyclable(false);
        mLlPurchaserStore = holder.getView(R.id.ll_purchaser_store);
        mTvPurchaserNum = holder.getView(R.id.tv_purchaser_num);
        mTvStoreDesc = holder.getView(R.id.tv_storedesc);
        mLlAbout = holder.getView(R.id.ll_store_about);
        mRlStoreview = holder.getView(R.id.rl_storeview);
        mIvPurchaserAvatar = holder.getView(R.id.iv_purchaser_avatar);
        mTvPurchaserName = holder.getView(R.id.tv_purchaser_name);
        mTvPurchaserCompany = holder.getView(R.id.tv_purchaser_company);
        mTvPurchaserYear = holder.getView(R.id.tv_purchaser_year);
        mTvPurchaserDesc = holder.getView(R.id.tv_purchaser_desc);
        mTvExtra = holder.getView(R.id.tv_extra);
        mFlowIconBadges = holder.getView(R.id.flow_icon_badges);
        mRvStore = holder.getView(R.id.rv_store);
        mRvStore.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mRvStore.setHasFixedSize(true);
        mRvStore.setNestedScrollingEnabled(false);
        mRvStore.setFocusableInTouchMode(false);
        mRvStore.setFocusable(false);
        mRvStore.requestFocus();

        //动态商品加载
        mShopAdapter = new QuickRecyclerAdapter<SearchStoreResponse.Shops.Products>(mContext, R.layout.item_searchproduct_marge) {
            @Override
            protected void convert(BaseViewHolder holder, SearchStoreResponse.Shops.Products product, int position) {
                holder.setIsRecyclable(false);
                final ImageView ivPic = holder.getView(R.id.pic_marge);

                // placeholder(0) passes resource id 0 rather than a drawable, unlike the
                // merged-search grid, which uses img_default.
                Glide.with(mContext)
                        .asBitmap()
                        .load(product.getPicUrl())
                        .apply(new RequestOptions()
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .placeholder(0))
                        .into(ivPic);

            }
        };
        // The adapter is attached empty here; its list is filled only by replaceAll at the end of
        // convert.
        mRvStore.setAdapter(mShopAdapter);
        mRvStore.addOnItemTouchListener(new RecyclerItemClickListener(mContext, mRvStore, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes shop.getProducts(), the same list passed to replaceAll
                // below.
                Routers.open(PropertiesManager.getInstance().getProperties(mContext, "SEARCH_PRODUCT_URL")
                        + "&id=" + shop.getProducts().get(position).getId()
                        + "&keyword=" + Uri.encode(SearchPreferencesUtil.getSearchStringMessage(mContext, SearchPreferencesUtil.SEARCH_KEYWORD)), mContext);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        //第一个布局的店铺信息赋值
        ImageHelper.loadImage(mContext, shop.getHeadPicUrl(), mIvPurchaserAvatar);
        mTvPurchaserName.setText(shop.getName());
        mTvPurchaserYear.setText(shop.getBusinessAgeAndMode());
        mFlowIconBadges.setImages(shop.getBadgesIconList());
        mTvPurchaserDesc.setText(shop.getAddress());
        // This style shows the main-business line with a fixed 主营： prefix and hides the about
        // block; the merged-search adapter does the reverse.
        mTvStoreDesc.setText("主营：" + shop.getMainSell());
        mLlAbout.setVisibility(View.GONE);

        // A null or empty shop pay mark hides the label.
        if(TextUtils.isEmpty(shop.getPayMark())){
            mTvExtra.setVisibility(View.GONE);
        }else{
            mTvExtra.setVisibility(View.VISIBLE);
            mTvExtra.setText(shop.getPayMark());
        }

        // The handler uses the final shop parameter, not the shared fields. For example, id 7 with
        // keyword "tea cup" appends &id=7&keyword=tea%20cup to the configured base.
        mLlPurchaserStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Routers.open(PropertiesManager.getInstance().getProperties(mContext, "SEARCH_SHOP_URL")
                        + "&id=" + shop.getId()
                        + "&keyword=" + Uri.encode(SearchPreferencesUtil.getSearchStringMessage(mContext, SearchPreferencesUtil.SEARCH_KEYWORD)), mContext );

            }
        });
        // This supplies the shop's products to the grid; with three columns, 5 products fill rows
        // of 3 and 2.
        mShopAdapter.replaceAll(shop.getProducts());

    }

    @Override
    public void onClick(View v) {
    }

    public interface OnItemClickListener {
        void onItemClick(SearchStoreResponse.Shops shops);
    }
}
