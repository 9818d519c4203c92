/*
 * Shows each product source filter condition as one text label, using the item_label layout and
 * writing the item's name into the platform text1 view.
 */
package cn.sylarel.xinangou.app.purchaser.adapter;

import android.content.Context;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.model.response.FilterConditionsResponse;
import cn.sylarel.xinangou.lib.base.adapter.BaseAdapterHelper;
import cn.sylarel.xinangou.lib.base.adapter.QuickAdapter;

public class ProductSourcesAdapter extends QuickAdapter<FilterConditionsResponse.ProductSources> {

    public ProductSourcesAdapter(Context context) {
        // The item_label layout needs a view with id android.R.id.text1, because convert writes
        // the name into that id.
        super(context, R.layout.item_label);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, FilterConditionsResponse.ProductSources item) {
        helper.setText(android.R.id.text1, item.getName());
    }
}
