/*
 * Keeps the unread message count in memory and publishes it as a java.util.Observable, passing the
 * new count as the notification argument. refreshMessageCount either resets the count locally or
 * fetches it on the io scheduler and applies the answer on the main thread. A request failure is
 * ignored and leaves the old count in place.
 */
package cn.sylarel.xinangou.lib.base.manager;

import cn.sylarel.xinangou.lib.base.http.HttpClientManager;
import cn.sylarel.xinangou.lib.base.http.HttpResultFunc;
import cn.sylarel.xinangou.lib.base.http.ParamsManager;

import java.util.HashMap;
import java.util.Observable;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * The number of unread messages; observers hear on the main thread when it changes.
 */
public class MessageManager extends Observable {
    private static final MessageManager INSTANCE = new MessageManager();

    private int mUnreadCount;

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }

    /** Fetches the count when signed in; signed out there is nothing unread. */
    public void refreshMessageCount() {
        if (!AccountManager.getInstance().isLogin()) {
            // While signed out the count is reset without any request; observers hear of it only
            // if it was not already 0.
            setUnreadCount(0);
            return;
        }
        HttpClientManager.getInstance().getApiService()
                .getUnreadCount(ParamsManager.composeParams("mtop.message.getUnreadCount", new HashMap<String, Object>()))
                .subscribeOn(Schedulers.io())
                .flatMap(new HttpResultFunc<Integer>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer count) {
                        // A null data from the gateway counts as 0.
                        setUnreadCount(count == null ? 0 : count);
                    }
                }, Actions.empty());
    }

    private void setUnreadCount(int count) {
        // Observers are notified only on a real change: a refresh that returns 3 when the count is
        // already 3 stays silent.
        if (count != mUnreadCount) {
            mUnreadCount = count;
            setChanged();
            notifyObservers(count);
        }
    }
}
