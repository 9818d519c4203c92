package cn.sylarel.xinangou.app.purchaser;

import cn.sylarel.xinangou.app.purchaser.activity.CategorySearchActivity;
import cn.sylarel.xinangou.app.purchaser.activity.SearchActivity;
import cn.sylarel.xinangou.app.purchaser.activity.SearchResultActivity;
import cn.sylarel.xinangou.app.purchaser.activity.SubmitOrderActivity;
import cn.sylarel.xinangou.lib.base.BaseApplication;
import cn.sharesdk.framework.ShareSDK;

import com.lzh.nonview.router.Router;
import com.lzh.nonview.router.module.RouteCreator;
import com.lzh.nonview.router.module.RouteMap;

import java.util.HashMap;
import java.util.Map;

public class AppContext extends BaseApplication {

    public static AppContext appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the SDK and router setup; until onCreate has run, getApplication returns
        // null.
        appContext = this;
        ShareSDK.initSDK(this);
        initRouter();
    }

    /**
     * 页面跳转路由
     */
    private void initRouter() {
        // A page opens through Routers.open by URI only once an entry here maps that URI string to
        // its activity class; the creator builds a fresh map each time createRouteRules is called.
        Router.addRouteCreator(new RouteCreator() {
            @Override
            public Map<String, RouteMap> createRouteRules() {
                Map<String, RouteMap> rules = new HashMap<>();
                rules.put("sylarel://classifyFind", new RouteMap(CategorySearchActivity.class));
                rules.put("sylarel://search", new RouteMap(SearchActivity.class));
                rules.put("sylarel://searchResult", new RouteMap(SearchResultActivity.class));
                rules.put("sylarel://order", new RouteMap(SubmitOrderActivity.class));
                rules.put("sylarel://purchaser", new RouteMap(MainActivity.class));

                return rules;
            }
        });
    }

    public static AppContext getApplication() {
        return appContext;
    }
}
