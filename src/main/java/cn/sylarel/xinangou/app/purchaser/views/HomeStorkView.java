/*
 * Shows three advertising tiles: low-price stock, hot shop and a tbzg slot. When tapped, each tile
 * opens its ad's link and reports a tracking record. The constructor only inflates the layout and
 * looks up the tiles, so images and tap handling exist only after setHomePageConfig runs. Every
 * tile uses just the first entry of its ad list.
 */
package cn.sylarel.xinangou.app.purchaser.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.model.response.HomePageConfigV4;
import cn.sylarel.xinangou.lib.base.manager.AdvManager;
import cn.sylarel.xinangou.lib.base.utils.ImageHelper;
import cn.sylarel.xinangou.lib.base.utils.Routers;

public class HomeStorkView extends FrameLayout {
    private TextView mTvShopDesc;
    private TextView mTvShopTitle;
    private TextView mTvStorkDesc;
    private TextView mTvStorkTitle;
    private LinearLayout mLlTbzg;
    private ImageView mIvTbzg;
    private LinearLayout mLlShopstork;
    private LinearLayout mLlStork;
    private ImageView mIvStorkImg;
    private LinearLayout mLlShop;
    private ImageView mIvShopImg;

    public HomeStorkView(Context context) {
        this(context, null);
    }

    public HomeStorkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeStorkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_home_stork,this);
        mLlTbzg = findViewById(R.id.ll_tbzg);
        mIvTbzg = findViewById(R.id.iv_tbzg);
        mLlShopstork = findViewById(R.id.ll_shopstork);
        mLlStork = findViewById(R.id.ll_stork);
        mIvStorkImg = findViewById(R.id.iv_stork_img);
        mLlShop = findViewById(R.id.ll_shop);
        mIvShopImg = findViewById(R.id.iv_shop_img);
    }

    public void setHomePageConfig(HomePageConfigV4 mHomePageConfig) {
        // Each get(0) requires its ad list to hold at least one entry. An empty list makes get
        // throw IndexOutOfBoundsException before any listener is set.
        ImageHelper.loadImage(getContext(), mHomePageConfig.getLowPriceStockAdv().get(0).getPic(), mIvStorkImg, R.drawable.pic_xinangou, R.drawable.pic_xinangou);
        ImageHelper.loadImage(getContext(), mHomePageConfig.getHotShopAdv().get(0).getPic(), mIvShopImg, R.drawable.pic_xinangou, R.drawable.pic_xinangou);
        // This tile uses the shorter loadImage call, which passes none of the pic_xinangou
        // drawables the other two tiles receive.
        ImageHelper.loadImage(getContext(),mHomePageConfig.getTbzgAdv().get(0).getPic(),mIvTbzg);
        // Each listener captures the config passed in and reads the first entry again at tap time,
        // so a tap reflects that object's lists as they are then. Calling setHomePageConfig again
        // replaces all three listeners.
        mLlStork.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation runs first, then the tracking upload with the ad's area id and ad id.
                Routers.open(mHomePageConfig.getLowPriceStockAdv().get(0).getUrl(), getContext());
                AdvManager.getInstance().uploadTrackInfo(mHomePageConfig.getLowPriceStockAdv().get(0).getAreaId(), mHomePageConfig.getLowPriceStockAdv().get(0).getId());
            }
        });
        mLlShop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Routers.open(mHomePageConfig.getHotShopAdv().get(0).getUrl(), getContext());
                AdvManager.getInstance().uploadTrackInfo(mHomePageConfig.getHotShopAdv().get(0).getAreaId(), mHomePageConfig.getHotShopAdv().get(0).getId());
            }
        });
        mLlTbzg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Routers.open(mHomePageConfig.getTbzgAdv().get(0).getUrl(), getContext());
                AdvManager.getInstance().uploadTrackInfo(mHomePageConfig.getTbzgAdv().get(0).getAreaId(), mHomePageConfig.getTbzgAdv().get(0).getId());
            }
        });
    }
}
