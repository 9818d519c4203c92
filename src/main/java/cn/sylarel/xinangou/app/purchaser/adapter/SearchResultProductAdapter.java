/*
 * Binds search-result products into rows that each contain both a large and a small layout,
 * showing one of them according to the span count of the supplied grid layout manager. Both
 * layouts are filled on every bind with picture, name, price, source badge and pay mark. Each
 * layout opens the product route built from a configured base URL, the product id and the saved
 * search keyword. Because visibility is decided from the live span count, switching between one
 * and two columns needs only a rebind.
 */
package cn.sylarel.xinangou.app.purchaser.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchProductResponse;
import cn.sylarel.xinangou.app.purchaser.utils.SearchPreferencesUtil;
import cn.sylarel.xinangou.appstub.PropertiesManager;
import cn.sylarel.xinangou.lib.base.adapter.BaseViewHolder;
import cn.sylarel.xinangou.lib.base.adapter.QuickRecyclerAdapter;
import cn.sylarel.xinangou.lib.base.utils.ImageHelper;
import cn.sylarel.xinangou.lib.base.utils.Routers;
import cn.sylarel.xinangou.lib.base.widgets.SquareImageView;

/**
 * 搜索页搜索结果产品的adapter
 */
public class SearchResultProductAdapter extends QuickRecyclerAdapter<SearchProductResponse.Products> implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener;
    private TextView mTvSafeTime;
    private TextView mTvSafeCompany;
    /**
     * This manager is shared with the list's RecyclerView and may be null; its span count is read
     * on each bind, not cached.
     */
    private GridLayoutManager mLayoutManager;
    int status = 0;

    public enum ITEM_TYPE {
        ITEM_TYPE_SMALL, ITEM_TYPE_BIG
    }

    public SearchResultProductAdapter(Context context,int status,GridLayoutManager layoutManager) {
        super(context, R.layout.item_searchproduct);
        this.status = status;
        this.mLayoutManager = layoutManager;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SearchProductResponse.Products product, int position) {

        View layoutBig = holder.getView(R.id.layout_big);
        View layoutSmall = holder.getView(R.id.layout_small);
        // For example, span count 1 shows the big layout, while 2 or any other value shows the
        // small one; a null manager also falls back to small.
        if (mLayoutManager != null) {
            int spanCount = mLayoutManager.getSpanCount();
            //一行一列 展示大标题
            if (spanCount == 1) {
                layoutBig.setVisibility(View.VISIBLE);
                layoutSmall.setVisibility(View.GONE);
                //一行两列 展示小标题
            } else {
                layoutSmall.setVisibility(View.VISIBLE);
                layoutBig.setVisibility(View.GONE);
            }
        } else {
            layoutSmall.setVisibility(View.VISIBLE);
            layoutBig.setVisibility(View.GONE);
        }


        // The hidden layout is still bound, so it is ready as soon as the span count changes.
        LinearLayout llProductBig = holder.getView(R.id.ll_product_big);
        SquareImageView picBig = holder.getView(R.id.pic_big);
        TextView productInfoBig = holder.getView(R.id.product_info_big);
        ImageView productPicBig = holder.getView(R.id.product_pic_big);
        TextView productMoneyBig = holder.getView(R.id.product_money_big);
        TextView tvExtraBig = holder.getView(R.id.tv_extra_big);
        // The big picture uses the longer loadImage overload with img_default passed for both
        // drawable arguments; the small picture below uses the plain overload.
        ImageHelper.loadImage(mContext, product.getPicUrl(), picBig, R.drawable.img_default, R.drawable.img_default, 10);
        productInfoBig.setText(product.getName());
        productMoneyBig.setText(product.getPrice());
        // Source type 1 and 2 each pick their badge drawable. Any other value hides the badge; a
        // reused row shows it again first.
        productPicBig.setVisibility(View.VISIBLE);
        if (product.getSourceType() == 1) {
            productPicBig.setImageResource(R.drawable.pic_xianhuo);
        } else if (product.getSourceType() == 2) {
            productPicBig.setImageResource(R.drawable.pic_dingzuo);
        } else {
            productPicBig.setVisibility(View.GONE);
        }
        // A null or empty pay mark hides the label; otherwise it is shown with that text.
        if (TextUtils.isEmpty(product.getPayMark())) {
            tvExtraBig.setVisibility(View.GONE);
        } else {
            tvExtraBig.setVisibility(View.VISIBLE);
            tvExtraBig.setText(product.getPayMark());
        }
        // The keyword is read when the row is tapped and passed through Uri.encode, so "tea cup"
        // becomes keyword=tea%20cup after &id= and the product id.
        llProductBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Routers.open(PropertiesManager.getInstance().getProperties(mContext, "SEARCH_PRODUCT_URL")
                        + "&id=" + product.getId()
                        + "&keyword=" + Uri.encode(SearchPreferencesUtil.getSearchStringMessage(mContext, SearchPreferencesUtil.SEARCH_KEYWORD)), mContext);
            }
        });

        LinearLayout llProductSmall = holder.getView(R.id.ll_product_small);
        SquareImageView picSmall = holder.getView(R.id.pic_small);
        TextView productInfoSmall = holder.getView(R.id.product_info_small);
        ImageView productPicSmall = holder.getView(R.id.product_pic_small);
        TextView productMoneySmall = holder.getView(R.id.product_money_small);
        TextView tvExtraSmall = holder.getView(R.id.tv_extra_small);
        ImageHelper.loadImage(mContext, product.getPicUrl(), picSmall);

        productInfoSmall.setText(product.getName());
        productMoneySmall.setText(product.getPrice());
        productPicSmall.setVisibility(View.VISIBLE);
        if (product.getSourceType() == 1) {
            productPicSmall.setImageResource(R.drawable.pic_xianhuo);
        } else if (product.getSourceType() == 2) {
            productPicSmall.setImageResource(R.drawable.pic_dingzuo);
        } else {
            productPicSmall.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(product.getPayMark())) {
            tvExtraSmall.setVisibility(View.GONE);
        } else {
            tvExtraSmall.setVisibility(View.VISIBLE);
            tvExtraSmall.setText(product.getPayMark());
        }
        // Both containers open the same product route, so a tap works in either column mode.
        llProductSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Routers.open(PropertiesManager.getInstance().getProperties(mContext, "SEARCH_PRODUCT_URL")
                        + "&id=" + product.getId()
                        + "&keyword=" + Uri.encode(SearchPreferencesUtil.getSearchStringMessage(mContext, SearchPreferencesUtil.SEARCH_KEYWORD)), mContext);
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    public interface OnItemClickListener {
        void onItemClick(SearchProductResponse.Products products);
    }
}
