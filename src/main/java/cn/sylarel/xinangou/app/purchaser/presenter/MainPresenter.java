/*
 * Main-screen presenter: getAlertDialogAdv queries AdvManager for the alert ad position and passes
 * the items and count to the view, and checkVersion runs an UpdateChecker whose callbacks open the
 * ad dialog. The two flows share no state.
 */
package cn.sylarel.xinangou.app.purchaser.presenter;

import cn.sylarel.xinangou.lib.base.BasePresenter;
import cn.sylarel.xinangou.lib.base.http.BaseSubscriber;
import cn.sylarel.xinangou.lib.base.http.SchedulersCompat;
import cn.sylarel.xinangou.lib.base.manager.AdvManager;
import cn.sylarel.xinangou.lib.base.model.response.AdvResponse;
import cn.sylarel.xinangou.lib.base.utils.UpdateChecker;

import rx.Observable;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    @Override
    public void getAlertDialogAdv() {
        // ad position of the purchaser alert dialog
        int advAlert = 2006;
        Observable<AdvResponse> observable = AdvManager.getInstance().queryAdvList(advAlert);
        addSubscribe(observable.compose(SchedulersCompat.<AdvResponse>applyIoSchedulers())
                .subscribe(new BaseSubscriber<AdvResponse>() {
                    @Override
                    public void onNext(AdvResponse advResponse) {
                        // A null response uses the no-argument showAdvList, the same call that
                        // onError makes.
                        if (advResponse != null) {
                            mView.showAdvList(advResponse.getItems(), advResponse.getNum());
                        } else {
                            mView.showAdvList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showAdvList();
                    }
                })
        );
    }

    @Override
    public void checkVersion() {
        UpdateChecker.Builder builder = new UpdateChecker.Builder();
        builder.setShowTips(false);
        // onVersionNotFound and onCancelUpdate both lead to showAdvDialog, each only while mView
        // is non-null; no other listener method is overridden.
        builder.setOnVersionCheckListener(new UpdateChecker.OnVersionCheckListener() {
            public void onVersionNotFound() {
                if (mView != null) {
                    mView.showAdvDialog();
                }
            }

            public void onCancelUpdate() {
                if (mView != null) {
                    mView.showAdvDialog();
                }
            }
        });
        UpdateChecker updateChecker = builder.create();
        // The check starts only after the listener is set and the checker has been built from the
        // builder.
        updateChecker.checkVersion();
    }
}
