/*
 * Shows a scan error message with a close button; no presenter or event bus is used.
 */
package cn.sylarel.xinangou.app.purchaser.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.lib.base.BaseActivity;
import cn.sylarel.xinangou.lib.base.BasePresenter;

/**
 * 扫码结果无法识别时的提示页: shows the "tip" extra, or a default text when there is none.
 */
public class QRErrorActivity extends BaseActivity<BasePresenter> {
    private TextView mTvTip;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.qrscan_error;
    }

    @Override
    protected void assignViews() {
        mTvTip = findViewById(R.id.textview);
    }

    @Override
    protected void registerListeners() {
        // Closing just finishes the activity without setting a result.
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void getExtras(Bundle bundle) {
        // mTvTip must already be assigned here, since the tip is written straight into it.
        String tip = bundle.getString("tip");
        // A missing or empty tip leaves the layout's own text in place.
        if (!TextUtils.isEmpty(tip)) {
            mTvTip.setText(tip);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void doAction() {
    }
}
