/*
 * Profile-page presenter with two independent requests. getShareImage picks an ad position from
 * the current account type, queries AdvManager, saves either the share ad or a no-share state
 * through AdvManager, and then calls showImage. getDuibaAutoLoginUrl shows a progress dialog and
 * fetches a URL through ApiService with the usual composeParams, SchedulersCompat and
 * HttpResultFunc chain. It passes a non-empty URL to gotoDuiba and dismisses the dialog when the
 * stream completes or fails.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import android.text.TextUtils;

import cn.sylarel.xinangou.app.purchaser.http.ApiService;
import cn.sylarel.xinangou.app.purchaser.model.response.DuibaUrl;
import cn.sylarel.xinangou.lib.base.BasePresenter;
import cn.sylarel.xinangou.lib.base.enums.AccountType;
import cn.sylarel.xinangou.lib.base.http.BaseSubscriber;
import cn.sylarel.xinangou.lib.base.http.HttpClientManager;
import cn.sylarel.xinangou.lib.base.http.HttpResultFunc;
import cn.sylarel.xinangou.lib.base.http.ParamsManager;
import cn.sylarel.xinangou.lib.base.http.SchedulersCompat;
import cn.sylarel.xinangou.lib.base.manager.AccountManager;
import cn.sylarel.xinangou.lib.base.manager.AdvManager;
import cn.sylarel.xinangou.lib.base.model.response.AdvResponse;
import cn.sylarel.xinangou.lib.base.model.response.HttpResult;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class MyPresenter extends BasePresenter<MyContract.View> implements MyContract.Presenter {
    private static final String KEY_CHANGE_ACCOUNT_FIRST = "change_account_flag";

    /**
     * Ad position for the share query; it starts at 0 and keeps its last value between calls.
     */
    int adv_share = 0;
    ApiService mApiService = HttpClientManager.getInstance().getApiService(ApiService.class);

    public MyPresenter() {
    }

    public void getShareImage() {
        // Account types other than the two checked leave adv_share unchanged, so the query uses 0
        // on a first call or the previous position after that.
        AccountType type = AccountManager.getInstance().getCurrentAccountType();
        // share ad position depends on the current account type
        if (type == AccountType.PURCHASING) {
            adv_share = 2004;
        } else if (type == AccountType.SUPPLIER) {
            adv_share = 1004;
        }
        Observable<AdvResponse> observable = AdvManager.getInstance().queryAdvList(adv_share);
        observable
                .compose(SchedulersCompat.<AdvResponse>applyIoSchedulers())
                .subscribe(new BaseSubscriber<AdvResponse>() {
                    @Override
                    public void onNext(AdvResponse advResponse) {
                        // Only a response with at least one item is saved as share data; a null
                        // response, null list or empty list saves the no-share state instead, and
                        // showImage follows in both cases.
                        if (advResponse != null && advResponse.getItems() != null
                                && !advResponse.getItems().isEmpty()) {
                            AdvManager.getInstance().saveShare(advResponse);
                        } else {
                            AdvManager.getInstance().saveNoShare();
                        }
                        mView.showImage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //请求失败时，不修改数据库
                    }
                });
    }

    @Override
    public void getDuibaAutoLoginUrl() {
        // The progress dialog opens before the request and closes in onCompleted or onError.
        mView.showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        params = ParamsManager.composeParams("mtop.user.getDuibaAutoLoginUrl", params);
        Observable<HttpResult<DuibaUrl>> duibaUrlObservable = mApiService.getDuibaUrl(params);
        addSubscribe(duibaUrlObservable
                .compose(SchedulersCompat.<HttpResult<DuibaUrl>>applyIoSchedulers())
                .flatMap(new HttpResultFunc<DuibaUrl>())
                .subscribe(new BaseSubscriber<DuibaUrl>() {
                    @Override
                    public void onNext(DuibaUrl duibaUrl) {
                        // A null payload or an empty URL causes no navigation; the dialog still
                        // closes in onCompleted.
                        if (duibaUrl != null && !TextUtils.isEmpty(duibaUrl.getUrl())) {
                            mView.gotoDuiba(duibaUrl.getUrl());

                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissProgressDialog();
                    }
                })
        );
    }

}
