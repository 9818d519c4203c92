package cn.sylarel.xinangou.app.purchaser.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Home feed grid: the header at position 0 takes the whole row, the products below fill the
 * columns.
 */
public class PurchaserLinearLayoutManager extends GridLayoutManager {

    public PurchaserLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? getSpanCount() : 1;
            }
        });
    }
}
