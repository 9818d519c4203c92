/*
 * Runs a fixed setup order in onCreate and the matching teardown in onDestroy for every screen.
 * The presenter is built and attached before views are found, so assignViews and registerListeners
 * can already use it. doAction runs last, after extras are read and the EventBus subscription is
 * live. onDestroy unregisters, detaches the presenter and dismisses the progress dialog before the
 * activity goes away.
 */
package cn.sylarel.xinangou.lib.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen skeleton: layout, presenter, views, listeners, extras, EventBus, then the first action.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IView {
    /**
     * Null when initPresenter returns null; every use here checks for that.
     */
    protected P mPresenter;
    private ProgressDialog mProgressDialog;

    protected abstract P initPresenter();

    protected abstract int getLayoutResId();

    protected abstract void assignViews();

    protected abstract void registerListeners();

    protected abstract void getExtras(Bundle bundle);

    protected abstract boolean isRegisterEventBus();

    protected abstract void doAction();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        assignViews();
        registerListeners();
        // getExtras is skipped when the intent has no extras, so subclasses never receive null
        // here.
        if (getIntent().getExtras() != null) {
            getExtras(getIntent().getExtras());
        }
        // isRegisterEventBus must give the same answer in onDestroy, which uses it to decide
        // whether to unregister.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        doAction();
    }

    @Override
    protected void onDestroy() {
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Dismissed before super.onDestroy so the dialog does not outlive the screen's window.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog(null);
    }

    public void showProgressDialog(String message) {
        // One dialog per screen, created on first use and reused with a new message each time.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
