/*
 * Binds ProdRecmdResponse.Product items into new_product_item rows with picture, name and price. A
 * tap routes to the URL carried by the item itself, through Routers.open.
 */
package cn.sylarel.xinangou.app.purchaser.adapter;

import android.content.Context;
import android.view.View;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.model.response.ProdRecmdResponse;
import cn.sylarel.xinangou.lib.base.adapter.BaseViewHolder;
import cn.sylarel.xinangou.lib.base.adapter.QuickRecyclerAdapter;
import cn.sylarel.xinangou.lib.base.utils.ImageHelper;
import cn.sylarel.xinangou.lib.base.utils.Routers;

/**
 * 首页推荐商品: picture, name and price; a tap opens the product.
 */
public class ProductAdapter extends QuickRecyclerAdapter<ProdRecmdResponse.Product> {

    public ProductAdapter(Context context) {
        super(context, R.layout.new_product_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ProdRecmdResponse.Product item, int position) {
        ImageHelper.loadImage(mContext, item.getPicUrl(), holder.getView(R.id.iv_product), R.drawable.img_default, R.drawable.img_default);
        holder.setText(R.id.tv_product_maintitle, item.getName());
        holder.setText(R.id.tv_product_price, item.getPrice());
        // item is final, so each listener opens the URL of the item the row was last bound to;
        // when a recycled row is bound again, its listener is replaced.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Routers.open(item.getUrl(), mContext);
            }
        });
    }
}
