/*
 * Checks the backend for a newer app version and lets the user choose to update. A Builder sets
 * whether a toast confirms an up-to-date app and an optional listener; create and then
 * checkVersion send the installed version name. The answer ends either in the update dialog or in
 * onVersionNotFound. onVersionNotFound also follows a failed request and an update that has no
 * live screen to show it on.
 */
package cn.sylarel.xinangou.lib.base.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import cn.sylarel.android.utils.PackageUtils;
import cn.sylarel.android.utils.ToastUtils;
import cn.sylarel.xinangou.lib.base.BaseApplication;
import cn.sylarel.xinangou.lib.base.http.BaseSubscriber;
import cn.sylarel.xinangou.lib.base.http.HttpClientManager;
import cn.sylarel.xinangou.lib.base.http.HttpResultFunc;
import cn.sylarel.xinangou.lib.base.http.ParamsManager;
import cn.sylarel.xinangou.lib.base.http.SchedulersCompat;
import cn.sylarel.xinangou.lib.base.model.response.VersionInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the backend for a newer version; a newer one is offered in a dialog on the current screen.
 * A failed check counts as no newer version.
 */
public class UpdateChecker {
    /**
     * Both settings are copied from the Builder once; the Builder's defaults are no toast and no
     * listener.
     */
    private final boolean mShowTips;
    private final OnVersionCheckListener mListener;

    private UpdateChecker(Builder builder) {
        mShowTips = builder.mShowTips;
        mListener = builder.mListener;
    }

    @SuppressWarnings("unchecked")
    public void checkVersion() {
        Map<String, Object> data = new HashMap<>();
        // The installed version name goes to the backend, which decides whether its own version is
        // newer and answers through the update flag.
        data.put("versionName", PackageUtils.getVersionName(BaseApplication.getContext()));
        HttpClientManager.getInstance().getApiService()
                .checkVersion(ParamsManager.composeParams("mtop.app.checkVersion", data))
                .flatMap(new HttpResultFunc<VersionInfo>())
                .compose(SchedulersCompat.<VersionInfo>applyIoSchedulers())
                .subscribe(new BaseSubscriber<VersionInfo>() {
                    @Override
                    public void onNext(VersionInfo versionInfo) {
                        // A null answer is handled like an answer without an update.
                        if (versionInfo != null && versionInfo.isUpdate()) {
                            Activity activity = BaseApplication.getCurrentActivity();
                            // The dialog needs a screen that isn't finishing; without one the
                            // newer version is reported as not found and no toast is shown.
                            if (activity != null && !activity.isFinishing()) {
                                showUpdateDialog(activity, versionInfo);
                            } else {
                                versionNotFound();
                            }
                        } else {
                            versionNotFound();
                            // The toast follows only a real up-to-date answer, never a missing
                            // screen or a failed request.
                            if (mShowTips) {
                                ToastUtils.showShortToast(BaseApplication.getContext(), "已是最新版本");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then the listener still
                        // hears that no version was found.
                        super.onError(e);
                        versionNotFound();
                    }
                });
    }

    private void showUpdateDialog(final Activity activity, final VersionInfo versionInfo) {
        // Not cancelable, so back presses and outside taps don't close it. Update opens the
        // download URL through Routers, where an http or https address becomes a viewing intent,
        // and it tells the listener nothing. Cancel reports onCancelUpdate.
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + versionInfo.getVersionName())
                .setMessage(versionInfo.getDesc())
                .setCancelable(false)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Routers.open(versionInfo.getUrl(), activity);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onCancelUpdate();
                        }
                    }
                })
                .show();
    }

    private void versionNotFound() {
        if (mListener != null) {
            mListener.onVersionNotFound();
        }
    }

    public interface OnVersionCheckListener {
        void onVersionNotFound();

        void onCancelUpdate();
    }

    public static class Builder {
        private boolean mShowTips;
        private OnVersionCheckListener mListener;

        /** Whether to toast when no newer version is found. */
        public Builder setShowTips(boolean showTips) {
            mShowTips = showTips;
            return this;
        }

        public Builder setOnVersionCheckListener(OnVersionCheckListener listener) {
            mListener = listener;
            return this;
        }

        public UpdateChecker create() {
            return new UpdateChecker(this);
        }
    }
}
