/*
 * Declares the purchaser's gateway calls for Retrofit to implement. Every method is a form-encoded
 * POST to the same relative path, takes its whole form as one map, and returns an RxJava 1
 * Observable of HttpResult around the reply type. Because the path is shared, only the map's
 * contents tell the calls apart on the server. Retrofit sends nothing until the Observable is
 * subscribed, and it sends a fresh request on each subscription. A null map, null key or null
 * value makes Retrofit throw instead of sending. Calls typed with Object declare no payload type.
 */
package cn.sylarel.xinangou.app.purchaser.http;

import cn.sylarel.xinangou.app.purchaser.model.response.AddressResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.CategoryGroup;
import cn.sylarel.xinangou.app.purchaser.model.response.DuibaUrl;
import cn.sylarel.xinangou.app.purchaser.model.response.FilterConditionsResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.HomePageConfigV4;
import cn.sylarel.xinangou.app.purchaser.model.response.HotCategoryResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.ModifyShopCartResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.ProdRecmdResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.RecommendProductListResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.ScanQrResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchHistoryResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchLikeResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchProductAdditional;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchProductMergeResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchProductResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SearchStoreResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.ShopCartResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.ShopRecmdResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SpreadResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.StandAloneRecmdResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SubmitOrderResponse;
import cn.sylarel.xinangou.lib.base.model.response.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The purchaser's gateway calls: each is one form POST whose fields come from
 * ParamsManager.composeParams (the api name is in the form, see each method).
 */
public interface ApiService {
    /**
     * This is a relative path with no leading slash. Retrofit resolves it against the base URL, so
     * the base URL must end in "/" for the gateway to sit under its path. A leading slash would
     * replace the base path instead. As an interface field it is implicitly public static final,
     * which makes it the compile-time constant that annotation arguments require.
     */
    String GATEWAY = "gateway";

    /** mtop.index.getConfig {marketId} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<HomePageConfigV4>> getHomeConfig(@FieldMap Map<String, Object> params);

    /** mtop.spread.rec */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<SpreadResponse>> getSpread(@FieldMap Map<String, Object> params);

    /** mtop.shop.store.getShopRecmdList */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<ShopRecmdResponse>> getShopRecmdList(@FieldMap Map<String, Object> params);

    /** mtop.qr.appScanQr {roleType, qrOriginStr} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<ScanQrResponse>> getScanQr(@FieldMap Map<String, Object> params);

    /** mtop.search.getRecommendProductList {pageNo, pageSize, timestamp, preTimestamp} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<RecommendProductListResponse>> getRecommendProductList(@FieldMap Map<String, Object> params);

    /** mtop.shop.store.shopStandAloneRecmd */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<StandAloneRecmdResponse>> getShopStandAloneRecmd(@FieldMap Map<String, Object> params);

    /** mtop.shop.store.prodRecmd */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<ProdRecmdResponse>> getProdRecmd(@FieldMap Map<String, Object> params);

    /** mtop.user.getDuibaAutoLoginUrl */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<DuibaUrl>> getDuibaUrl(@FieldMap Map<String, Object> params);

    /** mtop.user.logout */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<Object>> UserLogout(@FieldMap Map<String, Object> params);

    /** mtop.deal.buyer.getDefaultDeliveryAddress */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<AddressResponse>> getAddressInfo(@FieldMap Map<String, Object> params);

    /** mtop.deal.buyer.addDeliveryAddress {AddressRequest} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<Object>> addDeliveryAddress(@FieldMap Map<String, Object> params);

    /** mtop.deal.buyer.updateDeliveryAddress {AddressRequest} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<Object>> updateDeliveryAddress(@FieldMap Map<String, Object> params);

    /** mtop.cat.subSysCates {id} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<List<CategoryGroup>>> getCategoryWithChildren(@FieldMap Map<String, Object> params);

    /** mtop.cat.hotSysCate */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<HotCategoryResponse>> getHotCategory(@FieldMap Map<String, Object> params);

    /** mtop.search.getHistorySearchKeywords {bizType} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<SearchHistoryResponse>> getHistoryList(@FieldMap Map<String, Object> params);

    /** mtop.search.getGuessYouWantToFind */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<SearchLikeResponse>> getLikeList(@FieldMap Map<String, Object> params);

    /** mtop.search.delHistorySearchKeywords {bizType} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<Object>> deleteHistory(@FieldMap Map<String, Object> params);

    /** mtop.search.searchShopBanner {searchKeyword, keywordType, catId} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<SearchProductAdditional>> getResultProductAdditional(@FieldMap Map<String, Object> params);

    /** mtop.search.getFilterConditions {searchKeyword, keywordType, catId} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<FilterConditionsResponse>> getFilterConditions(@FieldMap Map<String, Object> params);

    /** mtop.search.searchProduct {SearchProductRequest} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<SearchProductResponse>> getResultProduct(@FieldMap Map<String, Object> params);

    /** mtop.search.searchProductByShop {SearchProductRequest} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<SearchProductMergeResponse>> getResultMergeProduct(@FieldMap Map<String, Object> params);

    /** mtop.search.searchShop {SearchStoreRequest} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<SearchStoreResponse>> getResultStore(@FieldMap Map<String, Object> params);

    /** mtop.deal.buyer.getShopCart */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<ShopCartResponse>> getShopCart(@FieldMap Map<String, Object> params);

    /** mtop.deal.buyer.modifyShopCartQuantity {cartId or productId, quantity} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<ModifyShopCartResponse>> modifyShopCartQuantity(@FieldMap Map<String, Object> params);

    /** mtop.deal.buyer.submitOrder {addressId, note} */
    @FormUrlEncoded
    @POST(GATEWAY)
    Observable<HttpResult<SubmitOrderResponse>> submitOrder(@FieldMap Map<String, Object> params);
}
