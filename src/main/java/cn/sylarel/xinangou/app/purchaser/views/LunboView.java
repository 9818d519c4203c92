package cn.sylarel.xinangou.app.purchaser.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.model.response.HomePageConfigV4;
import cn.sylarel.xinangou.app.purchaser.widget.BannerLayout;
import cn.sylarel.xinangou.lib.base.manager.AdvManager;
import cn.sylarel.xinangou.lib.base.utils.Routers;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel of the config's lunbo ads. Tapping a picture uploads tracking and opens the ad's URL.
 */
public class LunboView extends FrameLayout {
    private BannerLayout mBlLunbo;

    public LunboView(Context context) {
        this(context, null);
    }

    public LunboView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LunboView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_home_lunbo, this);
        mBlLunbo = findViewById(R.id.bl_lunbo);
        // Three times as wide as tall, like the top banner.
        mBlLunbo.setAspectRatio(3.0f);
    }

    /**
     * mHomePageConfig must not be null. A null lunbo list leaves the banner with no pages.
     */
    public void setHomePageConfig(final HomePageConfigV4 mHomePageConfig) {
        List<String> images = new ArrayList<>();
        if (mHomePageConfig.getLunboAdv() != null) {
            for (int i = 0; i < mHomePageConfig.getLunboAdv().size(); i++) {
                images.add(mHomePageConfig.getLunboAdv().get(i).getPic());
            }
        }
        mBlLunbo.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AdvManager.getInstance().uploadTrackInfo(mHomePageConfig.getLunboAdv().get(position).getAreaId(), mHomePageConfig.getLunboAdv().get(position).getId());
                Routers.open(mHomePageConfig.getLunboAdv().get(position).getUrl(), getContext());
            }
        });
        mBlLunbo.setViewUrls(images);
    }
}
