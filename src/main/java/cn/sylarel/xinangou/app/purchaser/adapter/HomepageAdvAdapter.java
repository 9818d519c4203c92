/*
 * Binds HomePageConfigV4.AdvInfo items into item_adv rows, showing one picture and one title per
 * row. No click listener is set here, so taps must be handled by whoever hosts the list.
 */
package cn.sylarel.xinangou.app.purchaser.adapter;

import android.content.Context;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.model.response.HomePageConfigV4;
import cn.sylarel.xinangou.lib.base.adapter.BaseViewHolder;
import cn.sylarel.xinangou.lib.base.adapter.QuickRecyclerAdapter;
import cn.sylarel.xinangou.lib.base.utils.ImageHelper;

/**
 * 首页专题广告: picture and title of each special ad; HomeAdvView handles the taps.
 */
public class HomepageAdvAdapter extends QuickRecyclerAdapter<HomePageConfigV4.AdvInfo> {

    public HomepageAdvAdapter(Context context) {
        super(context, R.layout.item_adv);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageConfigV4.AdvInfo item, int position) {
        // The same img_default drawable is passed for both fallback image arguments.
        ImageHelper.loadImage(mContext, item.getPic(), holder.getView(R.id.iv_icon), R.drawable.img_default, R.drawable.img_default);
        holder.setText(R.id.textview, item.getTitle());
    }
}
