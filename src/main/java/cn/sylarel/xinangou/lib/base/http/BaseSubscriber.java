/*
 * Base for RxJava subscribers of gateway requests: completion does nothing, while an error is
 * logged, then posted as a NeedLoginEvent when it carries the not-signed-in code, then shown as a
 * short toast.
 */
package cn.sylarel.xinangou.lib.base.http;

import cn.sylarel.android.utils.ToastUtils;
import cn.sylarel.xinangou.lib.base.BaseApplication;
import cn.sylarel.xinangou.lib.base.model.event.NeedLoginEvent;
import cn.sylarel.xinangou.lib.base.model.response.HttpResult;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Shows a failed request's message; the backend's not-signed-in answer also asks for the login page.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.d("request failed: " + e);
        // Only errors built by HttpResultFunc carry a backend code, so network or parse failures
        // get the toast alone.
        if (e instanceof HttpResultFunc.ApiException
                && ((HttpResultFunc.ApiException) e).getCode() == HttpResult.CODE_NEED_LOGIN) {
            EventBus.getDefault().post(new NeedLoginEvent());
        }
        // No toast is shown while the application context is not yet set or when the error has no
        // message.
        if (BaseApplication.getContext() != null && e.getMessage() != null) {
            ToastUtils.showShortToast(BaseApplication.getContext(), e.getMessage());
        }
    }
}
