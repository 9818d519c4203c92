/*
 * Route URIs under the custom "sylarel" scheme, one per app section, that callers can hand to the
 * router.
 */
package cn.sylarel.xinangou.app.purchaser.utils;

public interface RouterTable {
    String BUSINESS_URL = "sylarel://business";
    String SHOPS_URL = "sylarel://shops";
    String WARNING_URL = "sylarel://warning";
    String MY_URL = "sylarel://userInfo";
    String SERVICE_URL = "sylarel://service";
}
