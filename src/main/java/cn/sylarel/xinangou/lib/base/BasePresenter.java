package cn.sylarel.xinangou.lib.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view between attach and detach, and the requests that end with it.
 */
public class BasePresenter<V> implements IPresenter<V> {
    protected V mView;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mSubscriptions.clear();
        mView = null;
    }

    protected void addSubscribe(Subscription subscription) {
        mSubscriptions.add(subscription);
    }
}
