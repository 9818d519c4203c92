/*
 * Binds each row of a recommended-shop topic list: a title and outline, a background picture or
 * plain white, and a nested three-column grid of shop cells. Tapping a cell or the row's header
 * opens a route through Routers and logs an analytics event. Both handlers capture the row's item
 * and its position. The row's RecyclerView carries two tags: the topic index in its plain tag, and
 * the current tap listener under the R.id.rv_special key, so a rebind can remove the old listener.
 */
package cn.sylarel.xinangou.app.purchaser.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.model.response.ShopRecmdResponse;
import cn.sylarel.xinangou.lib.base.adapter.BaseViewHolder;
import cn.sylarel.xinangou.lib.base.adapter.QuickRecyclerAdapter;
import cn.sylarel.xinangou.lib.base.utils.ImageHelper;
import cn.sylarel.xinangou.lib.base.utils.RecyclerItemClickListener;
import cn.sylarel.xinangou.lib.base.utils.Routers;
import cn.sylarel.xinangou.lib.statistics.AnalyticsManager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class SpecialAdapter extends QuickRecyclerAdapter<ShopRecmdResponse.SpecialList> {
    /**
     * Replaced on every convert call, so it only refers to the grid adapter of the row bound most
     * recently.
     */
    private QuickRecyclerAdapter<ShopRecmdResponse.SpecialList.Shop> mSpecialAdapter;

    public SpecialAdapter(Context context) {
        super(context, R.layout.new_special_item);
    }

        @Override
    protected void convert(BaseViewHolder holder, final ShopRecmdResponse.SpecialList item, final int i) {
        final LinearLayout llSpecial =holder.getView(R.id.ll_special);
        RecyclerView rvSpecial = holder.getView(R.id.rv_special);
        LinearLayout llHomepageSpecial = holder.getView(R.id.ll_homepage_special);
        TextView tvSpecialMaintitle = holder.getView(R.id.tv_special_maintitle);
        TextView tvSpecialSeconedtitle = holder.getView(R.id.tv_special_seconedtitle);
        tvSpecialMaintitle.setText(item.getTitle());
        tvSpecialSeconedtitle.setText(item.getOutline());
        // With no background picture the row goes back to the layout's white. A picture that
        // arrives after the row was bound to another topic is dropped.
        llSpecial.setTag(item);
        if (item.getBgp() != null) {
            ImageHelper.loadImage(mContext, item.getBgp().getP()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (llSpecial.getTag() != item) {
                        return;
                    }
                    // setBackground exists from API 16; older devices fall back to the deprecated
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        llSpecial.setBackground(resource);
                    } else {
                        llSpecial.setBackgroundDrawable(resource);
                    }
                }
            });
        } else {
            llSpecial.setBackgroundColor(Color.WHITE);
        }
        // The plain tag holds the topic index; the keyed tag set below for the listener lives in a
        // separate slot, so neither overwrites the other.
        rvSpecial.setTag(item.getIndex());
        // Three columns, vertical: seven shops, for example, fill rows of 3, 3 and 1.
        rvSpecial.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        rvSpecial.setHasFixedSize(true);
        // The inner grid takes no part in nested scrolling and is kept from taking focus.
        rvSpecial.setNestedScrollingEnabled(false);
        rvSpecial.setFocusableInTouchMode(false);
        rvSpecial.setFocusable(false);
        rvSpecial.requestFocus();
        // A new inner adapter is built on each bind, so a recycled row never keeps the previous
        // topic's shop list.
        mSpecialAdapter = new QuickRecyclerAdapter<ShopRecmdResponse.SpecialList.Shop>(mContext, R.layout.item_homepage_special) {
            @Override
            protected void convert(BaseViewHolder holder, ShopRecmdResponse.SpecialList.Shop itemEntity, final int n) {
                // Cell holders of the inner grid are never reused.
                holder.setIsRecyclable(false);
                TextView textView = holder.getView(R.id.tv_special);
                ImageView imageView = holder.getView(R.id.iv_special);
                ImageHelper.loadImage(mContext, itemEntity.getIconUrl().getP(), imageView);
                if (TextUtils.isEmpty(itemEntity.getName())) {
                    // INVISIBLE rather than GONE keeps the label's space, so cells with and
                    // without names keep the same layout.
                    textView.setVisibility(View.INVISIBLE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(itemEntity.getName());
                }
            }
        };
        rvSpecial.setAdapter(mSpecialAdapter);
        mSpecialAdapter.replaceAll(item.getShops());
        // A recycled row drops the tap listener of the topic it showed before.
        RecyclerView.OnItemTouchListener oldListener = (RecyclerView.OnItemTouchListener) rvSpecial.getTag(R.id.rv_special);
        if (oldListener != null) {
            rvSpecial.removeOnItemTouchListener(oldListener);
        }
        RecyclerItemClickListener listener = new RecyclerItemClickListener(mContext, rvSpecial, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int n) {
                // n is the tapped cell's position, which indexes the same shop list passed to
                // replaceAll above.
                Routers.open(item.getShops().get(n).getUrl(), mContext);
                // i is the zero-based row position: a tap on the third shop of the first row logs
                // "c_indexshoptopics1_2".
                AnalyticsManager.onEvent(mContext, "c_indexshoptopics" + (i + 1) + "_" + n);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Stored under the same key read above, so the next bind of this row can find and remove
        // it.
        rvSpecial.setTag(R.id.rv_special, listener);
        rvSpecial.addOnItemTouchListener(listener);
        llHomepageSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is appended after "=": a link "L" with index 4 opens "L=4".
                Routers.open(item.getLink() + "=" + item.getIndex(), mContext);
                // The first row logs "c_indexshoptopics1more".
                AnalyticsManager.onEvent(mContext, "c_indexshoptopics" + (i + 1) + "more");
            }
        });
    }

}
