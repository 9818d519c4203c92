/*
 * Follows BaseActivity's setup, but tied to the fragment's view. onViewCreated builds and attaches
 * the presenter, finds views, wires listeners, reads the arguments, subscribes to EventBus and
 * runs doAction. onDestroyView undoes the subscription, detaches the presenter and dismisses the
 * progress dialog. Because both ends follow the view, a fragment whose view is destroyed and
 * recreated, as on the back stack, calls initPresenter and doAction again.
 */
package cn.sylarel.xinangou.lib.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment skeleton with the order of BaseActivity: presenter, views, listeners, arguments,
 * EventBus, then the first action.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IView {
    protected P mPresenter;
    /**
     * Set in onAttach, so it is available before the view exists and stays after the view is torn
     * down.
     */
    protected Context mContext;
    private ProgressDialog mProgressDialog;

    protected abstract P initPresenter();

    protected abstract int getLayoutResId();

    protected abstract void assignViews(View view);

    protected abstract void registerListeners();

    protected abstract void getExtras(Bundle bundle);

    protected abstract boolean isRegisterEventBus();

    protected abstract void doAction();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        assignViews(view);
        registerListeners();
        // Unlike BaseActivity, getArguments is passed without a null check, so getExtras must
        // accept null when no arguments were set.
        getExtras(getArguments());
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        doAction();
    }

    @Override
    public void onDestroyView() {
        // Uses the same flag as at registration, so its answer must not change between the two
        // calls.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        dismissProgressDialog();
        super.onDestroyView();
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog(null);
    }

    public void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            // Built on the host activity at first use and reused for every later view of this
            // fragment.
            mProgressDialog = new ProgressDialog(getActivity());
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
