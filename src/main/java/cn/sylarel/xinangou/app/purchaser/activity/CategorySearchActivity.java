/*
 * Hosts a single SearchFragment and hands it the launch extras unchanged, so any catId from the
 * route reaches the fragment as an argument. No presenter or event bus is used.
 */
package cn.sylarel.xinangou.app.purchaser.activity;

import android.os.Bundle;

import cn.sylarel.xinangou.app.purchaser.R;
import cn.sylarel.xinangou.app.purchaser.fragment.SearchFragment;
import cn.sylarel.xinangou.lib.base.BaseActivity;
import cn.sylarel.xinangou.lib.base.BasePresenter;

/**
 * 路由 sylarel://classifyFind：分类找货页，query 参数 catId 预选该分类
 */
public class CategorySearchActivity extends BaseActivity<BasePresenter> {
    /**
     * Stays an empty Bundle until getExtras replaces it with the launch extras.
     */
    private Bundle mArgs = new Bundle();

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_category_search;
    }

    @Override
    protected void assignViews() {
    }

    @Override
    protected void registerListeners() {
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
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(mArgs);
        // Commits now rather than queued, so the fragment is attached before doAction returns.
        getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment).commitNowAllowingStateLoss();
    }
}
