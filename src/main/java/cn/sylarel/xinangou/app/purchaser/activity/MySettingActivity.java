/*
 * Settings screen that routes each click to MySettingPresenter and renders what it calls back: the
 * version text, a share chooser, and the end of logout. The version name is requested in doAction;
 * update checks, share info and logout are each triggered by a tap. Once the presenter reports
 * logout success, the local account is cleared and the page closes.
 */
package cn.sylarel.xinangou.app.purchaser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.model.request.LogoutRequest;
import cn.sylarel.xinangou.app.purchaser.presenter.MySettingContract;
import cn.sylarel.xinangou.app.purchaser.presenter.MySettingPresenter;
import cn.sylarel.xinangou.lib.base.BaseActivity;
import cn.sylarel.xinangou.lib.base.manager.AccountManager;
import cn.sylarel.xinangou.lib.base.model.response.ShareInfoResult;

/**
 * 设置: version, update check, share the app, logout.
 */
public class MySettingActivity extends BaseActivity<MySettingPresenter> implements MySettingContract.View,
        View.OnClickListener {
    private TextView mTvVersion;
    /**
     * Kept as a field because doAction hides it when no user is logged in.
     */
    private View mBtnLogout;

    @Override
    protected MySettingPresenter initPresenter() {
        return new MySettingPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void assignViews() {
        mTvVersion = findViewById(R.id.tv_my_version);
        mBtnLogout = findViewById(R.id.btn_logout);
    }

    @Override
    protected void registerListeners() {
        findViewById(R.id.iv_purchaser_back).setOnClickListener(this);
        findViewById(R.id.tv_my_update).setOnClickListener(this);
        findViewById(R.id.iv_my_share).setOnClickListener(this);
        mBtnLogout.setOnClickListener(this);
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
        // 未登录时没有可退出的账号
        mBtnLogout.setVisibility(AccountManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        mPresenter.getVersionName(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_purchaser_back:
                finish();
                break;
            case R.id.tv_my_update:
                mPresenter.checkVersion();
                break;
            case R.id.iv_my_share:
                mPresenter.getShareInfo();
                break;
            case R.id.btn_logout:
                mPresenter.logout(new LogoutRequest());
                break;
        }
    }

    @Override
    public void showVersionName(String versionName) {
        // Prefixes the name with V, so 1.2.0 shows as V1.2.0 and an empty name shows just V.
        mTvVersion.setText("V" + versionName);
    }

    @Override
    public void getSuccess() {
    }

    @Override
    public void getFailed(String msg) {
        // BaseSubscriber has already shown the error
    }

    /** ShareSDK's panel is not available: the system share chooser carries the text and the link. */
    @Override
    public void showShareDialog(ShareInfoResult shareInfoResult) {
        // No share info means no chooser is shown.
        if (shareInfoResult == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, shareInfoResult.getTitle());
        // The receiving app gets content and URL as one string separated by a space, since plain
        // text sharing has a single body field.
        send.putExtra(Intent.EXTRA_TEXT, shareInfoResult.getContent() + " " + shareInfoResult.getUrl());
        // Wraps the intent in a chooser titled with the share title, so the user picks the target
        // app each time.
        startActivity(Intent.createChooser(send, shareInfoResult.getTitle()));
    }

    @Override
    public void getLogoutSuccess() {
        // Local account state is cleared only here, once the presenter reports logout success, and
        // then the page closes.
        AccountManager.getInstance().logout();
        finish();
    }
}
