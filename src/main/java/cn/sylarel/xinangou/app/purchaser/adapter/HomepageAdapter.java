/*
 * Feeds a RecyclerView with an optional header view followed by the products of a
 * RecommendProductListResponse. Type, bind index and item count all shift positions by
 * headerCount(), which is 1 only while a header view is set, so the three stay in step. Product
 * rows show picture, name and price and open a configured product URL on tap. The header row is
 * created from the stored view and skipped on bind.
 */
package cn.sylarel.xinangou.app.purchaser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.model.response.RecommendProductListResponse;
import cn.sylarel.xinangou.appstub.PropertiesManager;
import cn.sylarel.xinangou.lib.base.adapter.BaseViewHolder;
import cn.sylarel.xinangou.lib.base.utils.ImageHelper;
import cn.sylarel.xinangou.lib.base.utils.Routers;

/**
 * Home feed: the header view at position 0, then the guess-you-like products. The products are
 * read from the response on every bind, so items appended to its list show after a notify.
 */
public class HomepageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * TYPE_HEADER is used for position 0 only while a header is set; every other position is
     * TYPE_PRODUCT.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PRODUCT = 1;

    private Context mContext;
    private RecommendProductListResponse mData;
    private View mHeaderView;

    public HomepageAdapter(Context context) {
        this(context, new RecommendProductListResponse());
    }

    public HomepageAdapter(Context context, RecommendProductListResponse data) {
        mContext = context;
        // A null response is replaced by an empty one, so later calls on mData never meet a null
        // response object.
        mData = data != null ? data : new RecommendProductListResponse();
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // A full refresh is needed because adding or removing the header shifts every product
        // position by one.
        notifyDataSetChanged();
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    private int headerCount() {
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : TYPE_PRODUCT;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The stored header view itself becomes the holder's item view, so nothing is inflated
            // for this type.
            return new BaseViewHolder(mHeaderView);
        }
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_like, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // Example: with a header set, position 3 reads product index 2; without one, it reads
        // index 3.
        final RecommendProductListResponse.Product product = mData.getProducts().get(position - headerCount());
        ImageHelper.loadImage(mContext, product.getPicUrl(), holder.getView(R.id.iv_product), R.drawable.img_default, R.drawable.img_default);
        holder.setText(R.id.product_name, product.getName());
        holder.setText(R.id.price, product.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is the SEARCH_PRODUCT_URL property with "&id=" and the product id
                // appended; product is final, so the listener keeps the item bound to this row at
                // this time.
                Routers.open(PropertiesManager.getInstance().getProperties(mContext, "SEARCH_PRODUCT_URL") + "&id=" + product.getId(), mContext);
            }
        });
    }

    @Override
    public int getItemCount() {
        return headerCount() + (mData.getProducts() == null ? 0 : mData.getProducts().size());
    }
}
