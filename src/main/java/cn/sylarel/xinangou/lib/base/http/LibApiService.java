package cn.sylarel.xinangou.lib.base.http;

import cn.sylarel.xinangou.lib.base.model.response.AdvResponse;
import cn.sylarel.xinangou.lib.base.model.response.BuyerInfo;
import cn.sylarel.xinangou.lib.base.model.response.Category;
import cn.sylarel.xinangou.lib.base.model.response.HttpResult;
import cn.sylarel.xinangou.lib.base.model.response.ShareInfoResult;
import cn.sylarel.xinangou.lib.base.model.response.VersionInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The gateway calls of the lib's own managers; each form carries its api name (see ParamsManager).
 */
public interface LibApiService {
    String GATEWAY = "gateway";

    /** mtop.cat.sysCates {level} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<List<Category>>> getSystemCategory(@FieldMap Map<String, Object> params);

    /** mtop.adv.getAdvList {areaId, catId} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<AdvResponse>> getAdvList(@FieldMap Map<String, Object> params);

    /** mtop.adv.track {areaId, id, action: "view" or "click"} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<Object>> uploadTrack(@FieldMap Map<String, Object> params);

    /** mtop.user.getBuyerInfo {} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<BuyerInfo>> getBuyerInfo(@FieldMap Map<String, Object> params);

    /** mtop.user.changeAccountType {accountType} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<Object>> changeAccountType(@FieldMap Map<String, Object> params);

    /** mtop.message.getUnreadCount {}: the number of unread messages */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<Integer>> getUnreadCount(@FieldMap Map<String, Object> params);

    /** mtop.shop.getMyShopId {}: the signed-in user's shop id, null for none */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<String>> getShopId(@FieldMap Map<String, Object> params);

    /** mtop.shop.getVisitorAndFans {}: {"visitors": n, "fans": n} of the user's shop */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<Map<String, Integer>>> getVisitorAndFans(@FieldMap Map<String, Object> params);

    /** mtop.app.checkVersion {versionName}: the newest version and whether it is newer */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<VersionInfo>> checkVersion(@FieldMap Map<String, Object> params);

    /** mtop.share.getShareInfo {type} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<ShareInfoResult>> getShareInfo(@FieldMap Map<String, Object> params);
}
