/*
 * Caches the signed-in user's shop id and the shop's visitor and fan counts in volatile fields,
 * which the refresh methods fill from the gateway. Each refresh clears its field at once when
 * signed out, and otherwise fires a request on the io scheduler whose answer is written from that
 * thread. No observeOn is applied, so the fields are volatile to let other threads see the new
 * value. Getters never wait: they return whatever the last finished refresh left.
 */
package cn.sylarel.xinangou.lib.base.manager;

import cn.sylarel.xinangou.lib.base.http.HttpClientManager;
import cn.sylarel.xinangou.lib.base.http.HttpResultFunc;
import cn.sylarel.xinangou.lib.base.http.ParamsManager;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * The signed-in user's shop id and its visitor and fan counts, kept in memory. Failures are left
 * silent.
 */
public class ShopManager {
    private static final ShopManager INSTANCE = new ShopManager();

    private volatile String mShopId;
    private volatile Map<String, Integer> mVisitorAndFans;

    public static ShopManager getInstance() {
        return INSTANCE;
    }

    /** The shop id, null for none or not fetched. */
    public String getShopId() {
        return mShopId;
    }

    /** {"visitors": n, "fans": n}, null when not fetched. */
    public Map<String, Integer> getVisitorAndFans() {
        return mVisitorAndFans;
    }

    public void refreshShopId() {
        if (!AccountManager.getInstance().isLogin()) {
            // While signed out the cached id is dropped without a request, so getShopId returns
            // null.
            mShopId = null;
            return;
        }
        HttpClientManager.getInstance().getApiService()
                .getShopId(ParamsManager.composeParams("mtop.shop.getMyShopId", new HashMap<String, Object>()))
                .subscribeOn(Schedulers.io())
                .flatMap(new HttpResultFunc<String>())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String shopId) {
                        // A failed request leaves the previous id in place; a null data from the
                        // gateway stores null.
                        mShopId = shopId;
                    }
                }, Actions.empty());
    }

    public void refreshVisitorAndFans() {
        if (!AccountManager.getInstance().isLogin()) {
            mVisitorAndFans = null;
            return;
        }
        HttpClientManager.getInstance().getApiService()
                .getVisitorAndFans(ParamsManager.composeParams("mtop.shop.getVisitorAndFans", new HashMap<String, Object>()))
                .subscribeOn(Schedulers.io())
                .flatMap(new HttpResultFunc<Map<String, Integer>>())
                .subscribe(new Action1<Map<String, Integer>>() {
                    @Override
                    public void call(Map<String, Integer> visitorAndFans) {
                        // The whole map is replaced rather than merged, so a key missing from the
                        // answer reads as null.
                        mVisitorAndFans = visitorAndFans;
                    }
                }, Actions.empty());
    }
}
