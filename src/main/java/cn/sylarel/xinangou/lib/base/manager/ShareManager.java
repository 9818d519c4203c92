/*
 * Fetches the share info for a share type through the gateway and returns the unwrapped data,
 * leaving threads and subscription to the caller.
 */
package cn.sylarel.xinangou.lib.base.manager;

import cn.sylarel.xinangou.lib.base.http.HttpClientManager;
import cn.sylarel.xinangou.lib.base.http.HttpResultFunc;
import cn.sylarel.xinangou.lib.base.http.ParamsManager;
import cn.sylarel.xinangou.lib.base.model.response.ShareInfoResult;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * What to share for a share type.
 */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /** Unwrapped, without schedulers. */
    public Observable<ShareInfoResult> getShareInfo(int type) {
        Map<String, Object> data = new HashMap<>();
        // The type is the only request field, and Gson writes it as a JSON number, so type 2 posts
        // data {"type":2}.
        data.put("type", type);
        return HttpClientManager.getInstance().getApiService()
                .getShareInfo(ParamsManager.composeParams("mtop.share.getShareInfo", data))
                .flatMap(new HttpResultFunc<ShareInfoResult>());
    }
}
