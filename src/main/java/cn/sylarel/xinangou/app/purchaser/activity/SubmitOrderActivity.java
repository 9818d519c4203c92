/*
 * Order confirmation screen: doAction asks the presenter for the default address and the cart, and
 * the callbacks fill the address block, a flat product list and the total. mAddress holds the last
 * loaded address and gates submit; tapping the address opens EditAddressActivity, and any return
 * from it reloads the address. On submit success the whole layout is swapped for the success view,
 * which reads mAddress and the response total and wires its return button back into the same
 * onClick.
 */
package cn.sylarel.xinangou.app.purchaser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.sylarel.android.utils.ToastUtils;
import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.model.response.AddressResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.ShopCartResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SubmitOrderResponse;
import cn.sylarel.xinangou.app.purchaser.presenter.SubmitOrderContract;
import cn.sylarel.xinangou.app.purchaser.presenter.SubmitOrderPresenter;
import cn.sylarel.xinangou.lib.base.BaseActivity;
import cn.sylarel.xinangou.lib.base.adapter.BaseViewHolder;
import cn.sylarel.xinangou.lib.base.adapter.QuickRecyclerAdapter;
import cn.sylarel.xinangou.lib.base.utils.ImageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单 (route sylarel://order): default address, the cart's items and total, a note; submit
 * makes the order from the cart and shows the success page.
 */
public class SubmitOrderActivity extends BaseActivity<SubmitOrderPresenter> implements SubmitOrderContract.View, View.OnClickListener {

    /**
     * Request code for the address editor, matched in onActivityResult.
     */
    private static final int REQUEST_ADDRESS = 1;

    private TextView mTvUserName;
    private TextView mTvPhone;
    private TextView mTvAddress;
    private TextView mTvTotal;
    private EditText mEtNote;
    private QuickRecyclerAdapter<ShopCartResponse.Shop.Product> mAdapter;
    /**
     * Null until showAddress delivers one, and set back to null if a later load returns none.
     */
    private AddressResponse mAddress;

    @Override
    protected SubmitOrderPresenter initPresenter() {
        return new SubmitOrderPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void assignViews() {
        mTvUserName = findViewById(R.id.tv_address_user_name);
        mTvPhone = findViewById(R.id.tv_address_phone);
        mTvAddress = findViewById(R.id.tv_address_address);
        mTvTotal = findViewById(R.id.tv_submit_order_total_price);
        mEtNote = findViewById(R.id.et_submit_order_extra_note);
        RecyclerView recyclerView = findViewById(R.id.rv_submit_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QuickRecyclerAdapter<ShopCartResponse.Shop.Product>(this, R.layout.item_submit_order_product) {
            @Override
            protected void convert(BaseViewHolder holder, ShopCartResponse.Shop.Product item, int position) {
                // Quantity is prefixed with x, so 3 shows as x3.
                ImageHelper.loadImage(mContext, item.getPicUrl(), holder.getView(R.id.iv_submit_order_product_img));
                holder.setText(R.id.tv_submit_order_product_name, item.getName())
                        .setText(R.id.tv_submit_order_product_price, item.getPrice4Disp())
                        .setText(R.id.tv_submit_order_product_num, "x" + item.getQuantity());
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListeners() {
        findViewById(R.id.ll_address).setOnClickListener(this);
        findViewById(R.id.btn_submit_order_submit).setOnClickListener(this);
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
        mPresenter.loadAddress();
        mPresenter.loadShopCart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                startActivityForResult(new Intent(this, EditAddressActivity.class), REQUEST_ADDRESS);
                break;
            case R.id.btn_submit_order_submit:
                // Submit is refused with a toast while no address is loaded; submitSuccess reads
                // mAddress afterwards.
                if (mAddress == null) {
                    ToastUtils.showShortToast(this, getString(R.string.submit_order_submit_toast_address));
                    return;
                }
                // The note is sent as typed, without trimming.
                mPresenter.submitOrder(mAddress.getId(), mEtNote.getText().toString());
                break;
            // This button exists only in the success layout set by submitSuccess.
            case R.id.btn_submit_success_return_home:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS) {
            // Reloads for any result code, including a cancelled edit, so the block is refreshed
            // after every return from the editor.
            mPresenter.loadAddress();
        }
    }

    @Override
    public void showAddress(AddressResponse address) {
        mAddress = address;
        if (address == null) {
            // With no address the name line shows the prompt to add one, reusing the toast text,
            // and the other two lines are cleared.
            mTvUserName.setText(R.string.submit_order_submit_toast_address);
            mTvPhone.setText(null);
            mTvAddress.setText(null);
        } else {
            mTvUserName.setText(address.getName());
            mTvPhone.setText(address.getPhone());
            mTvAddress.setText(fullAddress(address));
        }
    }

    @Override
    public void showShopCart(ShopCartResponse result) {
        // Products of all shops are flattened into one list in shop order; the shop grouping is
        // not shown.
        List<ShopCartResponse.Shop.Product> products = new ArrayList<>();
        if (result != null && result.getShops() != null) {
            for (ShopCartResponse.Shop shop : result.getShops()) {
                products.addAll(shop.getProducts());
            }
            // The total is updated only when the cart has a shop list; otherwise the list is
            // emptied and the old total stays.
            mTvTotal.setText(result.getTotal4Disp());
        }
        mAdapter.replaceAll(products);
    }

    @Override
    public void submitSuccess(SubmitOrderResponse result) {
        // setContentView replaces the whole layout, so from here on the earlier view fields point
        // at detached views.
        setContentView(R.layout.activity_submit_success);
        ((TextView) findViewById(R.id.tv_submit_success_tips)).setText(R.string.submit_success_title);
        ((TextView) findViewById(R.id.tv_submit_success_user_name)).setText(mAddress.getName());
        ((TextView) findViewById(R.id.tv_submit_success_phone)).setText(mAddress.getPhone());
        ((TextView) findViewById(R.id.tv_submit_success_address)).setText(fullAddress(mAddress));
        ((TextView) findViewById(R.id.tv_submit_success_total_price)).setText(result.getTotal4Disp());
        // The return button is handled by the same onClick and simply finishes.
        findViewById(R.id.btn_submit_success_return_home).setOnClickListener(this);
    }

    private static String fullAddress(AddressResponse a) {
        StringBuilder sb = new StringBuilder();
        // Joins the parts without separators and skips nulls: province P, city null, district D
        // and detail 5 give PD5.
        for (String s : new String[]{a.getProvinceName(), a.getCityName(), a.getDistrictName(), a.getAddress()}) {
            if (s != null) {
                sb.append(s);
            }
        }
        return sb.toString();
    }
}
