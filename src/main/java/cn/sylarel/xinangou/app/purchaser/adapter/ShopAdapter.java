/*
 * Binds StandAloneRecmdResponse.ShopAlone items into new_store_item rows with picture, name and
 * description. A tap routes to the URL carried by the item itself, through Routers.open.
 */
package cn.sylarel.xinangou.app.purchaser.adapter;

import android.content.Context;
import android.view.View;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.model.response.StandAloneRecmdResponse;
import cn.sylarel.xinangou.lib.base.adapter.BaseViewHolder;
import cn.sylarel.xinangou.lib.base.adapter.QuickRecyclerAdapter;
import cn.sylarel.xinangou.lib.base.utils.ImageHelper;
import cn.sylarel.xinangou.lib.base.utils.Routers;

/**
 * 首页推荐店铺: picture, name and main business; a tap opens the shop.
 */
public class ShopAdapter extends QuickRecyclerAdapter<StandAloneRecmdResponse.ShopAlone> {

    public ShopAdapter(Context context) {
        super(context, R.layout.new_store_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, final StandAloneRecmdResponse.ShopAlone item, int position) {
        ImageHelper.loadImage(mContext, item.getPicUrl(), holder.getView(R.id.iv_store), R.drawable.img_default, R.drawable.img_default);
        holder.setText(R.id.tv_store_maintitle, item.getName());
        // The shop's desc text fills the second title line under the name.
        holder.setText(R.id.tv_store_seconedtitle, item.getDesc());
        // A new listener is set on every bind, so a recycled row opens the URL of the shop it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Routers.open(item.getUrl(), mContext);
            }
        });
    }
}
