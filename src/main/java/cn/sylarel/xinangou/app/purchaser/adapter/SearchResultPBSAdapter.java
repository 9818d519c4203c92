/*
 * Binds each shop from a merged search response into a store card. The card has a header (avatar,
 * name, business age, badges, address, result count) and a nested three-column grid of that shop's
 * products. Tapping the header opens the shop route and tapping a cell opens that product's route.
 * Both routes are built from a configured base URL plus an id and the saved search keyword, read
 * at click time. Every convert call reassigns the view fields and creates a new inner adapter,
 * while click handlers capture the shop parameter instead of the fields.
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
import cn.sylarel.xinangou.app.purchaser.model.response.SearchProductMergeResponse;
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
public class SearchResultPBSAdapter extends QuickRecyclerAdapter<SearchProductMergeResponse.Shops> implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener;
    /**
     * These hold views of the row being bound; convert reassigns all of them at its start, so
     * between calls they refer to the most recently bound row only.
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
     * A new instance is created on each convert call, and each row's grid keeps the one created
     * while that row was bound.
     */
    private QuickRecyclerAdapter<SearchProductMergeResponse.Shops.Products> mShopAdapter;

    public SearchResultPBSAdapter(Context context) {
        super(context, R.layout.item_searchstore);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    protected void convert(BaseViewHolder holder, final SearchProductMergeResponse.Shops shop, int position) {
        // The holder is not recyclable, so RecyclerView does not hand this row's view, with its
        // nested grid and touch listener, to another shop.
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
        mFlowIconBadges = holder.getView(R.id.flow_icon_badges);
        mRvStore = holder.getView(R.id.rv_store);
        // The grid is tagged with the shop id, and the tag is compared with the id again before
        // the product adapter is attached below.
        mRvStore.setTag(shop.getId());
        mRvStore.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mRvStore.setHasFixedSize(true);
        // With nested scrolling off, the grid does not scroll separately from the outer result
        // list; the focus settings keep it non-focusable.
        mRvStore.setNestedScrollingEnabled(false);
        mRvStore.setFocusableInTouchMode(false);
        mRvStore.setFocusable(false);
        mRvStore.requestFocus();

        //动态商品加载
        mShopAdapter = new QuickRecyclerAdapter<SearchProductMergeResponse.Shops.Products>(mContext, R.layout.item_searchproduct_marge) {
            @Override
            protected void convert(BaseViewHolder holder, SearchProductMergeResponse.Shops.Products product, int position) {
                holder.setIsRecyclable(false);
                final TextView tvExtra = holder.getView(R.id.tv_extra);
                final ImageView ivPic = holder.getView(R.id.pic_marge);
                // The default image is set first; the product picture is then requested with the
                // same image as placeholder, so the cell shows the default until the picture
                // arrives.
                Glide.with(mContext)
                        .asBitmap()
                        .load(R.drawable.img_default)
                        .into(ivPic);
                // The picture URL is stored under the im_pic tag key and read back in the check on
                // the next line.
                ivPic.setTag(R.id.im_pic, product.getPicUrl());
                if (product.getPicUrl().equals(ivPic.getTag(R.id.im_pic))) {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(product.getPicUrl())
                            .apply(new RequestOptions()
                                    .format(DecodeFormat.PREFER_ARGB_8888)
                                    .placeholder(R.drawable.img_default))
                            .into(ivPic);
                }
                // TextUtils.isEmpty treats null as empty, so a null or empty pay mark hides the
                // label.
                if (TextUtils.isEmpty(product.getPayMark())) {
                    tvExtra.setVisibility(View.GONE);
                } else {
                    tvExtra.setVisibility(View.VISIBLE);
                    tvExtra.setText(product.getPayMark());
                }
            }
        };


        // position is the cell's adapter position and indexes shop.getProducts(), the list given
        // to replaceAll. Example: configured base B, product id 42 and keyword "tea cup" open
        // B&id=42&keyword=tea%20cup.
        mRvStore.addOnItemTouchListener(new RecyclerItemClickListener(mContext, mRvStore, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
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
        // This style hides the main-business line and shows the about block; the store-style
        // adapter does the reverse.
        mTvStoreDesc.setVisibility(View.GONE);
        mLlAbout.setVisibility(View.VISIBLE);

        mTvPurchaserNum.setText(shop.getResultDesc());
        // The fresh adapter is attached and existing child views are cleared before the product
        // list is supplied, so the grid shows only this shop's products, for example 7 products in
        // rows of 3, 3 and 1.
        if (mRvStore.getTag().equals(shop.getId())) {
            mRvStore.setAdapter(mShopAdapter);
            mRvStore.removeAllViews();
            mShopAdapter.replaceAll(shop.getProducts());
        }

        // The handler uses the final shop parameter, not the shared fields, so each header opens
        // its own shop id.
        mLlPurchaserStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Routers.open(PropertiesManager.getInstance().getProperties(mContext, "SEARCH_SHOP_URL")
                        + "&id=" + shop.getId()
                        + "&keyword=" + Uri.encode(SearchPreferencesUtil.getSearchStringMessage(mContext, SearchPreferencesUtil.SEARCH_KEYWORD)), mContext);

            }
        });


    }

    @Override
    public void onClick(View v) {
    }

    public interface OnItemClickListener {
        void onItemClick(SearchProductMergeResponse.Shops shops);
    }
}
