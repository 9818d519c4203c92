/*
 * Wraps an AlertDialog whose number field starts at the current quantity and caps typed values at
 * maxLimit, with a toast and rewritten text. Both buttons get null listeners, so the caller reads
 * the value through getEditText and handles the buttons through getDialog. The AlertDialog is
 * fully built in the constructor, so show and dismissDialog only toggle its visibility. No lower
 * bound is enforced.
 */
package cn.sylarel.xinangou.app.purchaser.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import cn.sylarel.android.utils.ToastUtils;
import cn.sylarel.xinangou.app.purchaser.R;

public class ModifyQuantityDialog {

    private AlertDialog mDialog;
    private AlertDialog.Builder mBuilder;
    private Context mContext;
    private int mQuantity;
    private int mMaxLimit;
    private EditText mEtNum;

    public ModifyQuantityDialog(@NonNull Context context, int quantity, int maxLimit) {
        mContext = context;
        mQuantity = quantity;
        mMaxLimit = maxLimit;
        mBuilder = new AlertDialog.Builder(context);
        initDialog();
    }

    private void initDialog() {
        mBuilder.setMessage("修改购买数量");
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_shop_cart_product_quantity, null);
        mBuilder.setView(view);
        // A null listener only lets the button dismiss the dialog; any confirming logic must be
        // attached by the caller.
        mBuilder.setPositiveButton("确定", null);
        mBuilder.setNegativeButton("取消", null);
        mDialog = mBuilder.create();
        // Asks for the soft keyboard to open when the dialog appears.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mDialog.setCancelable(false);
        mEtNum = view.findViewById(R.id.et_shop_cart_product_quantity);
        mEtNum.setText(String.valueOf(mQuantity));
        // Selecting all on focus lets the first keystroke replace the prefilled number.
        mEtNum.setSelectAllOnFocus(true);
        mEtNum.setFocusable(true);
        mEtNum.setFocusableInTouchMode(true);
        mEtNum.requestFocus();
        initEvent();
    }

    private void initEvent() {
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is allowed here, so a cleared field reaches the caller as an empty
                // string.
                if (!TextUtils.isEmpty(mEtNum.getText().toString())) {
                    // Parsing as long lets values above the int range, such as 3000000000, still
                    // be compared with the cap.
                    long curNum = Long.parseLong(mEtNum.getText().toString());
                    if (curNum > mMaxLimit) {
                        ToastUtils.showShortToast(mContext, mContext.getString(R.string.shop_cart_max_limit_tips, mMaxLimit));
                        // setText fires afterTextChanged again, but the new value equals the cap,
                        // so the second pass stops. For example, with a cap of 99, typing 150
                        // shows the toast, sets "99" and puts the cursor at 2.
                        mEtNum.setText(String.valueOf(mMaxLimit));
                        mEtNum.setSelection(String.valueOf(mMaxLimit).length());
                    }
                }
            }
        });
    }

    public void show() {
        // Skips when the dialog is already visible, so repeated calls don't stack.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public AlertDialog getDialog() {
        return mDialog;
    }

    public EditText getEditText() {
        return mEtNum;
    }
}
