/*
 * Backs the settings screen: it reads the app version name, starts an update check, loads share
 * info for a share dialog and logs the user out. Share info comes from the ShareManager singleton
 * and logout from the shared ApiService; each passes through SchedulersCompat's IO transformer
 * before its result reaches the view. Only the logout subscription goes through addSubscribe, and
 * only logout reports a failure message to the view.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import android.content.Context;

import cn.sylarel.android.utils.PackageUtils;
import cn.sylarel.xinangou.app.purchaser.http.ApiService;
import cn.sylarel.xinangou.app.purchaser.model.request.LogoutRequest;
import cn.sylarel.xinangou.lib.base.BasePresenter;
import cn.sylarel.xinangou.lib.base.http.BaseSubscriber;
import cn.sylarel.xinangou.lib.base.http.HttpClientManager;
import cn.sylarel.xinangou.lib.base.http.HttpResultFunc;
import cn.sylarel.xinangou.lib.base.http.ParamsManager;
import cn.sylarel.xinangou.lib.base.http.SchedulersCompat;
import cn.sylarel.xinangou.lib.base.manager.ShareManager;
import cn.sylarel.xinangou.lib.base.model.response.HttpResult;
import cn.sylarel.xinangou.lib.base.model.response.ShareInfoResult;
import cn.sylarel.xinangou.lib.base.utils.UpdateChecker;

import java.util.Map;

import rx.Observable;

public class MySettingPresenter extends BasePresenter<MySettingContract.View> implements MySettingContract.Presenter {
    /**
     * Obtained once from the HttpClientManager singleton when the presenter is constructed, then
     * reused by every logout call.
     */
    ApiService mApiService = HttpClientManager.getInstance().getApiService(ApiService.class);

    @Override
    public void checkVersion() {
        UpdateChecker.Builder builder = new UpdateChecker.Builder();
        // A new checker is built on each call with tips enabled, and the version check itself is
        // left to that checker.
        builder.setShowTips(true);
        builder.create().checkVersion();
    }

    @Override
    public void getVersionName(Context context) {
        String versionName = PackageUtils.getVersionName(context.getApplicationContext());
        mView.showVersionName(versionName);
    }

    @Override
    public void getShareInfo() {
        // Only onNext is overridden, so a failed load goes only to BaseSubscriber's handling and
        // no dialog is shown.
        ShareManager.getInstance().getShareInfo(24)
                .compose(SchedulersCompat.<ShareInfoResult>applyIoSchedulers())
                .subscribe(new BaseSubscriber<ShareInfoResult>() {
                    @Override
                    public void onNext(ShareInfoResult shareInfoResult) {
                        mView.showShareDialog(shareInfoResult);
                    }
                });
    }

    @Override
    public void logout(LogoutRequest request) {
        // The request object becomes the parameter map for the "mtop.user.logout" method.
        Map<String, Object> map = ParamsManager.composeParams("mtop.user.logout", request);
        Observable<HttpResult<Object>> resultObservable = mApiService.UserLogout(map);
        addSubscribe(resultObservable
                .compose(SchedulersCompat.<Object>applyIoSchedulers())
                .flatMap(new HttpResultFunc<Object>())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onNext(Object response) {
                        // The reply body is ignored; any value reaching onNext counts as a
                        // successful logout.
                        mView.getLogoutSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base handling runs first; getMessage can be null for some
                        // throwables, so the view must accept a null message.
                        mView.getFailed(e.getMessage());
                    }
                }));
    }
}
