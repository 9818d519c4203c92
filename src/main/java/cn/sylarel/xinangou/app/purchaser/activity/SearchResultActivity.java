/*
 * Search result page that puts a product fragment and a store fragment in one container and
 * switches between them with show and hide, so each keeps its state across tab changes. The launch
 * extras become both fragments' arguments unchanged, and the keyword is also shown in the bar and
 * saved to search preferences before the fragments are added. intArg reads those string parameters
 * back as integers.
 */
package cn.sylarel.xinangou.app.purchaser.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.fragment.SearchResultProductFragment;
import cn.sylarel.xinangou.app.purchaser.fragment.SearchResultStoreFragment;
import cn.sylarel.xinangou.app.purchaser.utils.SearchPreferencesUtil;
import cn.sylarel.xinangou.lib.base.BaseActivity;
import cn.sylarel.xinangou.lib.base.BasePresenter;

/**
 * 搜索结果：商品和店铺两个标签。参数都以字符串传入，和路由 sylarel://searchResult 的 query 参数一样。
 */
public class SearchResultActivity extends BaseActivity<BasePresenter> implements View.OnClickListener {
    public static final String KEYWORD = "keyword";
    public static final String KEYWORD_TYPE = "keywordType";
    public static final String CAT_ID = "catId";

    private final Fragment mProductFragment = new SearchResultProductFragment();
    private final Fragment mStoreFragment = new SearchResultStoreFragment();
    /**
     * Empty until getExtras hands over the launch extras; the same Bundle object is passed to both
     * fragments.
     */
    private Bundle mArgs = new Bundle();

    /**
     * keywordType 0 是关键词搜索，1 是按分类(catId)搜索
     */
    public static void start(Context context, String keyword, int keywordType, int catId) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(KEYWORD, keyword);
        // Numbers are stored as strings, so a Bundle from this method and one from the route look
        // the same to intArg.
        intent.putExtra(KEYWORD_TYPE, String.valueOf(keywordType));
        intent.putExtra(CAT_ID, String.valueOf(catId));
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_searchresult;
    }

    @Override
    protected void assignViews() {
    }

    @Override
    protected void registerListeners() {
        findViewById(R.id.iv_purchaser_back).setOnClickListener(this);
        findViewById(R.id.ll_resultbar_product).setOnClickListener(this);
        findViewById(R.id.ll_resultbar_store).setOnClickListener(this);
    }

    @Override
    protected void getExtras(Bundle bundle) {
        mArgs = bundle;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void doAction() {
        // A missing keyword becomes an empty string for both the bar and the saved preference.
        String keyword = mArgs.getString(KEYWORD, "");
        ((TextView) findViewById(R.id.tv_bar)).setText(keyword);
        // 结果列表的适配器从这里读关键词拼商品/店铺链接
        SearchPreferencesUtil.setSearchKeyWord(this, SearchPreferencesUtil.SEARCH_KEYWORD, keyword);
        mProductFragment.setArguments(mArgs);
        mStoreFragment.setArguments(mArgs);
        // The store fragment is added and hidden in the same commit, so only products are visible
        // at first, and commitNow has both attached when doAction returns.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.search_result, mProductFragment)
                .add(R.id.search_result, mStoreFragment)
                .hide(mStoreFragment)
                .commitNowAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_purchaser_back) {
            finish();
            return;
        }
        // Every click except back is a tab: the product tab selects products, and any other id
        // selects stores.
        boolean product = v.getId() == R.id.ll_resultbar_product;
        // The underline views track the tab: VISIBLE under the chosen one, while INVISIBLE keeps
        // the other's space in the layout.
        findViewById(R.id.v_resultbar_product).setVisibility(product ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.v_resultbar_store).setVisibility(product ? View.INVISIBLE : View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .show(product ? mProductFragment : mStoreFragment)
                .hide(product ? mStoreFragment : mProductFragment)
                .commitNowAllowingStateLoss();
    }

    /**
     * 取整数参数；缺省或不是数字时为 0
     */
    public static int intArg(Bundle bundle, String key) {
        try {
            // Examples: "12" gives 12, " 7 " gives 7 after trim, a missing key reads "0" and gives
            // 0, and "abc" throws and gives 0.
            return Integer.parseInt(bundle.getString(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
