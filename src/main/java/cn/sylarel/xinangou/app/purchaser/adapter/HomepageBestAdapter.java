/*
 * Binds HomePageConfigV4.AdvInfo items into item_bestproduct rows, showing each item's picture and
 * title. No click listener is set here, so the hosting view must handle taps.
 */
package cn.sylarel.xinangou.app.purchaser.adapter;

import android.content.Context;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.model.response.HomePageConfigV4;
import cn.sylarel.xinangou.lib.base.adapter.BaseViewHolder;
import cn.sylarel.xinangou.lib.base.adapter.QuickRecyclerAdapter;
import cn.sylarel.xinangou.lib.base.utils.ImageHelper;

/**
 * 首页精选商品: picture and title of each best-product ad; BestProductView handles the taps.
 */
public class HomepageBestAdapter extends QuickRecyclerAdapter<HomePageConfigV4.AdvInfo> {

    public HomepageBestAdapter(Context context) {
        super(context, R.layout.item_bestproduct);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageConfigV4.AdvInfo item, int position) {
        // The same img_default drawable is passed for both fallback image arguments.
        ImageHelper.loadImage(mContext, item.getPic(), holder.getView(R.id.iv_product), R.drawable.img_default, R.drawable.img_default);
        holder.setText(R.id.tv_product, item.getTitle());
    }
}
