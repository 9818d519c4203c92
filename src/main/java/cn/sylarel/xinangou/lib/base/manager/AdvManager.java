/*
 * Requests ads for an ad area through the gateway and leaves scheduling and subscription to the
 * caller. Keeps one chosen share ad in the adv preferences for later reads. Fires view and click
 * tracking reports without waiting for their outcome or reporting it. The preferences are reopened
 * from the application context on each access, so these methods need BaseApplication's context to
 * be set.
 */
package cn.sylarel.xinangou.lib.base.manager;

import android.content.Context;
import android.content.SharedPreferences;

import cn.sylarel.xinangou.lib.base.BaseApplication;
import cn.sylarel.xinangou.lib.base.http.HttpClientManager;
import cn.sylarel.xinangou.lib.base.http.HttpResultFunc;
import cn.sylarel.xinangou.lib.base.http.ParamsManager;
import cn.sylarel.xinangou.lib.base.model.response.AdvResponse;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * Ad lists by ad area, the "my" page's share ad (kept in the "adv" preferences) and the ad
 * view/click tracking.
 */
public class AdvManager {
    private static final String PREFS_NAME = "adv";
    private static final String KEY_IS_SHARE = "is_share";
    private static final String KEY_SHARE_PIC = "share_pic";
    private static final String KEY_SHARE_URL = "share_url";
    private static final String KEY_SHARE_ID = "share_id";

    private static final AdvManager INSTANCE = new AdvManager();

    public static AdvManager getInstance() {
        return INSTANCE;
    }

    /** The ads of an area, for no category; unwrapped, without schedulers. */
    public Observable<AdvResponse> queryAdvList(int areaId) {
        // catId 0 is used when no category applies, so queryAdvList(5) sends {areaId: 5, catId:
        // 0}.
        return queryAdvList(areaId, 0);
    }

    /** The ads of an area for a category; unwrapped, without schedulers. */
    public Observable<AdvResponse> queryAdvList(int areaId, int catId) {
        Map<String, Object> data = new HashMap<>();
        data.put("areaId", areaId);
        data.put("catId", catId);
        return HttpClientManager.getInstance().getApiService()
                .getAdvList(ParamsManager.composeParams("mtop.adv.getAdvList", data))
                .flatMap(new HttpResultFunc<AdvResponse>());
    }

    /** Keeps the response's first ad as the share ad. */
    public void saveShare(AdvResponse response) {
        // items must hold at least one ad; with an empty list get(0) throws and nothing is stored.
        AdvResponse.AdvItemEntity item = response.getItems().get(0);
        // A single editor is used, so the flag and the three fields are applied together.
        prefs().edit()
                .putBoolean(KEY_IS_SHARE, true)
                .putString(KEY_SHARE_PIC, item.getPic())
                .putString(KEY_SHARE_URL, item.getUrl())
                .putString(KEY_SHARE_ID, item.getId())
                .apply();
    }

    public void saveNoShare() {
        // The stored ad fields are removed along with the flag, so the getters below return null
        // once sharing is off.
        prefs().edit()
                .putBoolean(KEY_IS_SHARE, false)
                .remove(KEY_SHARE_PIC)
                .remove(KEY_SHARE_URL)
                .remove(KEY_SHARE_ID)
                .apply();
    }

    public boolean getIsShare() {
        // Reads false until saveShare has run at least once.
        return prefs().getBoolean(KEY_IS_SHARE, false);
    }

    public String getSharePic() {
        return prefs().getString(KEY_SHARE_PIC, null);
    }

    public String getShareUrl() {
        return prefs().getString(KEY_SHARE_URL, null);
    }

    public String getShareId() {
        return prefs().getString(KEY_SHARE_ID, null);
    }

    /** Reports that the ad was shown. */
    public void uploadTrackView(String areaId, String id) {
        track(areaId, id, "view");
    }

    /** Reports that the ad was tapped. */
    public void uploadTrackInfo(String areaId, String id) {
        track(areaId, id, "click");
    }

    /**
     * Subscribed on the io scheduler with empty success and error handlers, so the answer is
     * ignored and a failed report is dropped without any sign in the UI.
     */
    private void track(String areaId, String id, String action) {
        Map<String, Object> data = new HashMap<>();
        data.put("areaId", areaId);
        data.put("id", id);
        data.put("action", action);
        HttpClientManager.getInstance().getApiService()
                .uploadTrack(ParamsManager.composeParams("mtop.adv.track", data))
                .subscribeOn(Schedulers.io())
                .subscribe(Actions.empty(), Actions.empty());
    }

    private SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
