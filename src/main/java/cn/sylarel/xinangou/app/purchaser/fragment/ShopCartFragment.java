/*
 * Shows the cart as an expandable list. showShopCart stores the presenter's shops in mShops, the
 * inner adapter reads shops as groups and their products as children, and showTotal sums price
 * times quantity over all of them. The cart is reloaded when the fragment resumes while visible or
 * becomes unhidden. Confirming ModifyQuantityDialog sends the new quantity to the presenter.
 * modifyQuantitySuccess then writes that quantity and the returned prices into the same product
 * object, rebinds the list and recomputes the total.
 */
package cn.sylarel.xinangou.app.purchaser.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.dialog.ModifyQuantityDialog;
import cn.sylarel.xinangou.app.purchaser.model.response.ModifyShopCartResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.ShopCartResponse;
import cn.sylarel.xinangou.app.purchaser.presenter.ShopCartContract;
import cn.sylarel.xinangou.app.purchaser.presenter.ShopCartPresenter;
import cn.sylarel.xinangou.lib.base.BaseFragment;
import cn.sylarel.xinangou.lib.base.utils.ImageHelper;
import cn.sylarel.xinangou.lib.base.utils.Routers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 购物车 tab: the signed-in buyer's cart grouped by shop; a product's quantity is changed through
 * ModifyQuantityDialog, and the account button opens the order page.
 */
public class ShopCartFragment extends BaseFragment<ShopCartPresenter> implements ShopCartContract.View {

    private ExpandableListView mListView;
    private TextView mTvBlank;
    private TextView mTvTotal;
    private View mBtnAccount;
    /**
     * showShopCart replaces the list as a whole, while modifyQuantitySuccess edits the products
     * inside it in place.
     */
    private List<ShopCartResponse.Shop> mShops = new ArrayList<>();
    /**
     * Created with the field, so it exists before assignViews hands it to the list view.
     */
    private ShopCartAdapter mAdapter = new ShopCartAdapter();

    @Override
    protected ShopCartPresenter initPresenter() {
        return new ShopCartPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected void assignViews(View view) {
        mListView = view.findViewById(R.id.expandable_lv_shop_cart);
        mTvBlank = view.findViewById(R.id.tv_shop_cart_blank_desc);
        mTvTotal = view.findViewById(R.id.tv_shop_cart_total_price);
        mBtnAccount = view.findViewById(R.id.btn_shop_cart_account);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListeners() {
        mBtnAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the order route, using the hosting activity as context.
                Routers.open("sylarel://order", getActivity());
            }
        });
    }

    @Override
    protected void getExtras(Bundle bundle) {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void doAction() {
        // 每次可见时加载，见 onResume / onHiddenChanged（下单后购物车会变）
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still receives onResume, so the load is skipped then and done by
        // onHiddenChanged once the fragment is shown.
        if (!isHidden()) {
            mPresenter.loadShopCart();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.loadShopCart();
        }
    }

    @Override
    public void showShopCart(ShopCartResponse result) {
        // A null result or a null shop list becomes an empty list, which shows the blank text and
        // a total of ¥0.00.
        mShops = result == null || result.getShops() == null ? new ArrayList<ShopCartResponse.Shop>() : result.getShops();
        mTvBlank.setVisibility(mShops.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter must report the new groups before expandGroup is called on their positions.
        mAdapter.notifyDataSetChanged();
        // Every shop group is expanded, so all products show without a tap.
        for (int i = 0; i < mShops.size(); i++) {
            mListView.expandGroup(i);
        }
        showTotal();
    }

    @Override
    public void modifyQuantitySuccess(ShopCartResponse.Shop.Product product, int quantity, ModifyShopCartResponse result) {
        // The product is the same object the adapter shows, so editing it and notifying updates
        // its row.
        product.setQuantity(quantity);
        // Both price fields are taken from the reply rather than kept from before.
        product.setPrice(result.getPrice());
        product.setPrice4Disp(result.getPrice4Disp());
        mAdapter.notifyDataSetChanged();
        showTotal();
    }

    private void showTotal() {
        // Sums getPrice times quantity and divides by 100 for display; for example, a price of
        // 1250 with quantity 2 adds 2500, shown as ¥25.00.
        long total = 0;
        for (ShopCartResponse.Shop shop : mShops) {
            for (ShopCartResponse.Shop.Product p : shop.getProducts()) {
                total += p.getPrice() * p.getQuantity();
            }
        }
        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        mTvTotal.setText(String.format(Locale.US, "¥%.2f", total / 100.0));
    }

    private void showQuantityDialog(final ShopCartResponse.Shop.Product product) {
        // The dialog starts from the product's current quantity and its limit.
        final ModifyQuantityDialog dialog = new ModifyQuantityDialog(mContext, product.getQuantity(), product.getLimit());
        dialog.getDialog().setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                String text = dialog.getEditText().getText().toString();
                // Empty input sends nothing; other text is parsed as an int and sent with the
                // product.
                if (!TextUtils.isEmpty(text)) {
                    mPresenter.modifyQuantity(product, Integer.parseInt(text));
                }
            }
        });
        dialog.show();
    }

    /**
     * Reads mShops on every call, so it must be notified after mShops is replaced or a product
     * changes.
     */
    private class ShopCartAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return mShops.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mShops.get(groupPosition).getProducts().size();
        }

        @Override
        public ShopCartResponse.Shop getGroup(int groupPosition) {
            return mShops.get(groupPosition);
        }

        @Override
        public ShopCartResponse.Shop.Product getChild(int groupPosition, int childPosition) {
            return getGroup(groupPosition).getProducts().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, and hasStableIds is false, so they carry no identity across
            // data changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Views are reused when convertView is given, and each field is set again on every
            // call, so no text from an earlier shop or product remains.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart_group, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_shop_cart_group_name)).setText(getGroup(groupPosition).getName());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart_product, parent, false);
            }
            final ShopCartResponse.Shop.Product product = getChild(groupPosition, childPosition);
            ImageHelper.loadImage(mContext, product.getPicUrl(), convertView.findViewById(R.id.iv_shop_cart_product_img));
            ((TextView) convertView.findViewById(R.id.tv_shop_cart_product_name)).setText(product.getName());
            ((TextView) convertView.findViewById(R.id.tv_shop_cart_product_price_unit)).setText(product.getPrice4Disp());
            TextView tvNum = convertView.findViewById(R.id.tv_shop_cart_product_num);
            tvNum.setText(String.valueOf(product.getQuantity()));
            // A new listener is set on every bind, so a reused row opens the dialog for the
            // product it now shows.
            tvNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showQuantityDialog(product);
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Product rows are not selectable as a whole; the quantity text carries the tap.
            return false;
        }
    }
}
