/*
 * Fills one inventory card with its intro text, shop name, the first of its pictures and the shop
 * icon, which is loaded with a radius measured in pixels.
 */
package cn.sylarel.xinangou.app.purchaser.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sylarel.android.utils.ScreenUtils;
import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.model.response.SpreadResponse;
import cn.sylarel.xinangou.lib.base.adapter.BaseViewHolder;
import cn.sylarel.xinangou.lib.base.adapter.QuickRecyclerAdapter;
import cn.sylarel.xinangou.lib.base.utils.ImageHelper;

public class StorkItemAdapter extends QuickRecyclerAdapter<SpreadResponse.InventoryList> {

    public StorkItemAdapter(Context context) {
        super(context, R.layout.item_stork_module);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpreadResponse.InventoryList data, int position) {
        TextView tvDesc = holder.getView(R.id.stork_info);
        ImageView ivIcon = holder.getView(R.id.stork_pic);
        ImageView ivPic = holder.getView(R.id.pic);
        TextView tvName = holder.getView(R.id.stork_name);
        // 90 dp converted to pixels for the current screen density, then handed to the icon load.
        int radius = (int)ScreenUtils.dpToPx(90f);


        tvDesc.setText(data.getIntro());
        tvName.setText(data.getShopName());
        // Only the first picture is shown, so each item must carry at least one picture.
        ImageHelper.loadImage(mContext,data.getPics().get(0).getP(),ivPic);
        // This overload takes the radius and returns a request that is then loaded into the icon
        // view.
        ImageHelper.loadImage(mContext,data.getShopIcon(),radius).into(ivIcon);
    }
}
