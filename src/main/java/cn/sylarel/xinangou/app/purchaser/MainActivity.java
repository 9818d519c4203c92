/*
 * Main screen that hosts five tab fragments in one frame and switches between them with five
 * bottom buttons, plus a separate button that opens a configured URL. Launch extras and later
 * intents pass through the same handlers, which turn a tab name, a notice URL, an IM notification
 * or a scheme URI into a tab click or a Routers.open call. Ad results from the presenter drive a
 * dialog whose show count is kept in preferences for each image URL, and an identity-change dialog
 * follows when the account flag is set. Login prompts are spaced out, and leaving the screen takes
 * two back presses within two seconds.
 */
package cn.sylarel.xinangou.app.purchaser;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import cn.sylarel.android.utils.PreferencesUtils;
import cn.sylarel.android.utils.ToastUtils;
import cn.sylarel.xinangou.app.purchaser.dialog.DailyDialog;
import cn.sylarel.xinangou.app.purchaser.dialog.IdentityDialog;
import cn.sylarel.xinangou.app.purchaser.fragment.Fragment3;
import cn.sylarel.xinangou.app.purchaser.fragment.HomepageFragment;
import cn.sylarel.xinangou.app.purchaser.fragment.MyFragment;
import cn.sylarel.xinangou.app.purchaser.fragment.SearchFragment;
import cn.sylarel.xinangou.app.purchaser.fragment.ShopCartFragment;
import cn.sylarel.xinangou.app.purchaser.model.event.RefreshInfoEvent;
import cn.sylarel.xinangou.app.purchaser.presenter.MainContract;
import cn.sylarel.xinangou.app.purchaser.presenter.MainPresenter;
import cn.sylarel.xinangou.appstub.PropertiesManager;
import cn.sylarel.xinangou.lib.base.BaseActivity;
import cn.sylarel.xinangou.lib.base.manager.AccountManager;
import cn.sylarel.xinangou.lib.base.manager.MessageManager;
import cn.sylarel.xinangou.lib.base.manager.ShopManager;
import cn.sylarel.xinangou.lib.base.model.event.NeedLoginEvent;
import cn.sylarel.xinangou.lib.base.model.response.AdvResponse;
import cn.sylarel.xinangou.lib.base.utils.Routers;
import cn.sylarel.xinangou.lib.statistics.AnalyticsManager;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, View.OnClickListener {
    public static final String KEY_MESSAGE_NOTICE = "MESSAGE_NOTICE";
    public static final String KEY_SCHEME_URI = "KEY_SCHEME_URI";
    /**
     * Index into both mFragments and mImageButtons for the tab on screen; it starts at 0 because
     * assignViews adds fragment 0 and selects button 0.
     */
    private int mCurrentIndex = 0;
    private String[] mUris = {"purchaser1", "purchaser2", "purchaser3", "purchaser4", "purchaser5"};
    private List<ImageButton> mImageButtons;
    private ImageButton mImageButton;
    /**
     * Positions 0 to 4 line up with buttons ib_purchaser_1 to ib_purchaser_5 and with the indices
     * chosen in onClick.
     */
    private final Fragment[] mFragments = new Fragment[5];
    private IdentityDialog mIdentityDialog;

    // 需要弹出的广告条数
    private int maxNumber;
    private int todayNumber;
    private long todayTime;

    private Bundle mSavedInstanceState;

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Stored before super.onCreate, so the field is already set for any setup hook the base
        // class runs from inside that call.
        mSavedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void assignViews() {
        // After a restore, the FragmentManager has brought back the old fragments; removing them
        // all here keeps the five new instances below as the only ones in the frame, since
        // otherwise the restored ones would stay attached alongside them.
        if (mSavedInstanceState != null) {
            try {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                if (fragments != null) {
                    for (Fragment f : fragments) {
                        ft.detach(f);
                        ft.remove(f);
                    }
                }
                ft.commitNowAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mFragments[0] = new HomepageFragment();
        mFragments[1] = new SearchFragment();
        mFragments[2] = new Fragment3();
        mFragments[3] = new ShopCartFragment();
        mFragments[4] = new MyFragment();
        mImageButtons = new ArrayList<>(5);
        mImageButtons.add(findViewById(R.id.ib_purchaser_1));
        mImageButtons.add(findViewById(R.id.ib_purchaser_2));
        mImageButtons.add(findViewById(R.id.ib_purchaser_3));
        mImageButtons.add(findViewById(R.id.ib_purchaser_4));
        mImageButtons.add(findViewById(R.id.ib_purchaser_5));
        mImageButton = findViewById(R.id.ib_main_safe);
        // Selection and the first added fragment must match the initial mCurrentIndex of 0.
        mImageButtons.get(0).setSelected(true);
        try {
            getSupportFragmentManager().beginTransaction().add(R.id.frame, mFragments[0]).commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void registerListeners() {
        for (ImageButton imageButton : mImageButtons) {
            imageButton.setOnClickListener(this);
        }
        mImageButton.setOnClickListener(this);
    }

    @Override
    protected void getExtras(Bundle bundle) {
        handlerBundle(bundle);
        parseIMIntent(getIntent(), this);
        // Runs the tab or notice handling, then the IM notification, then the scheme URI, in the
        // same order that onNewIntent uses.
        handlerScheme(bundle.getString(KEY_SCHEME_URI));
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void doAction() {
        // Posting to the decor view runs these refreshes on the main thread 100 ms after doAction
        // instead of during it.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.checkVersion();
                ShopManager.getInstance().refreshShopId();
                ShopManager.getInstance().refreshVisitorAndFans();
                MessageManager.getInstance().refreshMessageCount();
            }
        }, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Starting from the current index means a click that picks no new tab re-shows the current
        // one. Example: on tab 2, tapping the cart while logged out opens the login page, index
        // stays 2, and the transaction hides and shows fragment 2.
        int index = mCurrentIndex;
        switch (view.getId()) {
            case R.id.ib_purchaser_1:
                index = 0;
                AnalyticsManager.onEvent(this, "c_index");
                break;
            case R.id.ib_purchaser_2:
                index = 1;
                AnalyticsManager.onEvent(this, "c_toolbar_category");
                break;
            case R.id.ib_purchaser_3:
                index = 2;
                break;
            case R.id.ib_purchaser_4:
                if (AccountManager.getInstance().isLogin()) {
                    index = 3;
                    AnalyticsManager.onEvent(this, "c_toolbar_shoppinglist");
                } else {
                    Routers.open("sylarel://userLogin", this);
                }
                break;
            case R.id.ib_purchaser_5:
                index = 4;
                AnalyticsManager.onEvent(this, "c_mine");
                // Posted on every click of this tab, including when it is already showing.
                EventBus.getDefault().post(new RefreshInfoEvent());
                break;
            case R.id.ib_main_safe:
                Routers.open(PropertiesManager.getInstance().getProperties(this, "ADD_PURCHASER_URL"), this);
                AnalyticsManager.onEvent(this, "c_inquiry");
                break;
        }
        // Fragments are added on first visit and then only hidden or shown, so each tab keeps its
        // state. If the commit throws, the button selection and mCurrentIndex are left unchanged.
        try {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(mFragments[mCurrentIndex]);
            if (!mFragments[index].isAdded()) {
                ft.add(R.id.frame, mFragments[index]);
            }
            ft.show(mFragments[index]);
            ft.commitNowAllowingStateLoss();
            mImageButtons.get(mCurrentIndex).setSelected(false);
            mImageButtons.get(index).setSelected(true);
            mCurrentIndex = index;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlerBundle(intent.getExtras());
        parseIMIntent(intent, this);
        handlerScheme(intent.getStringExtra(KEY_SCHEME_URI));
    }

    @Override
    public void handlerBundle(Bundle bundle) {
        if (bundle != null) {
            // Recognised values are home, category, shoppingcart and mine; any other value, and
            // the third tab, have no mapping and are ignored.
            String tab = bundle.getString("tab");
            if (!TextUtils.isEmpty(tab)) {
                switch (tab) {
                    case "home":
                        // performClick goes through onClick, so the analytics event and the login
                        // check for the cart apply here too; mImageButtons must already be filled
                        // by assignViews.
                        mImageButtons.get(0).performClick();
                        break;
                    case "category":
                        mImageButtons.get(1).performClick();
                        break;
                    case "shoppingcart":
                        mImageButtons.get(3).performClick();
                        break;
                    case "mine":
                        mImageButtons.get(4).performClick();
                        break;
                }
            }
            // A notice URL is opened after any tab switch from the same bundle.
            String url = bundle.getString(KEY_MESSAGE_NOTICE);
            if (!TextUtils.isEmpty(url)) {
                Routers.open(url, this);
            }
        }
    }

    private long mLastLoginTime = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedLoginEvent(NeedLoginEvent event) {
        // 短时间内重复触发时，延迟打开登录页
        final long lastTime = System.currentTimeMillis();
        // A login event within 200 ms of the previous one opens the page after a 200 ms timer
        // instead of at once. Example: events at 0 and 150 ms; the first opens immediately and the
        // second opens at about 350 ms.
        if (lastTime - mLastLoginTime < 200) {
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            Routers.open("sylarel://userLogin", MainActivity.this);
                        }
                    });
        } else {
            Routers.open("sylarel://userLogin", MainActivity.this);
        }
        // Updated on every event, so each event in a burst is compared with the one just before
        // it.
        mLastLoginTime = lastTime;
    }

    @SuppressWarnings("unchecked")
    private void parseIMIntent(Intent intent, Context context) {
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            List<IMMessage> messages = (List<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            if (messages != null) {
                // Only the first message in the notification list is used.
                IMMessage message = messages.get(0);

                // Only one-to-one sessions open a chat; other session types are ignored.
                if (message.getSessionType() == SessionTypeEnum.P2P) {
                    Routers.openSession(context, message.getSessionId());
                }
            }
        }
    }

    private void handlerScheme(String schemeUri) {
        if (!TextUtils.isEmpty(schemeUri)) {
            Routers.open(schemeUri, this);
        }
    }

    private long firstClick = 0;  //上次点击返回键的时间

    @Override
    public void onBackPressed() {
        // firstClick starts at 0, so the first press always shows the toast. Example: a press at
        // 10,000 ms records that time; a second press at 11,500 ms is 1,500 ms later, within
        // 2,000, so it clears Glide's memory cache, requests a GC and runs the default back
        // handling.
        if (System.currentTimeMillis() - firstClick <= 2000) {
            System.gc();
            Glide.get(getApplicationContext()).clearMemory();
            super.onBackPressed();
            return;
        }
        firstClick = System.currentTimeMillis();
        ToastUtils.showShortToast(this, "再按一次返回键退出西南购");
    }

    /**
     * 弹出每天弹出的广告页面
     */
    @Override
    public void showAdvDialog() {
        mPresenter.getAlertDialogAdv();
    }

    // 弹出背后推送广告列表
    @Override
    public void showAdvList(List<AdvResponse.AdvItemEntity> entity, int total) {
        if (isFinishing()) {
            return;
        }
        // When the first URL matches the stored one, the count in BADVNUM carries over from
        // earlier calls, so this write sets it equal to total and the dialog below will not show.
        if (todayNumber == -1) {
            PreferencesUtils.putInt(this, "BADVNUM", total);
        }
        if (entity != null && !entity.isEmpty()) {
            // A new image URL resets the shown count to 0, so it can show up to total times again.
            // Example: total 3 gives shows on three calls while the count goes 0, 1, 2, 3, and the
            // fourth call shows nothing.
            if (!TextUtils.equals(entity.get(0).getUrl(), PreferencesUtils.getString(this, "BADVURL"))) {
                // 新的图片
                PreferencesUtils.putString(this, "BADVURL", entity.get(0).getUrl());
                PreferencesUtils.putInt(this, "BADVNUM", 0);
                PreferencesUtils.putInt(this, "BADVMAXNUM", total);
                showDailyDialog(entity);
            } else {
                PreferencesUtils.putInt(this, "BADVMAXNUM", total);
                showDailyDialog(entity);
            }
            // The identity dialog is checked after the ad dialog in both branches.
            if (AccountManager.getInstance().getChange()) {
                showChangeIdentifyDialog();
            }
        } else {
            // Clearing all three keys makes a later ad with a non-empty URL count as new and start
            // again from zero.
            PreferencesUtils.putInt(this, "BADVNUM", 0);
            PreferencesUtils.putInt(this, "BADVMAXNUM", 0);
            PreferencesUtils.putString(this, "BADVURL", "");
            if (AccountManager.getInstance().getChange()) {
                showChangeIdentifyDialog();
            }
        }
    }

    private DailyDialog mDailyDialog;

    private void showDailyDialog(List<AdvResponse.AdvItemEntity> entity) {
        todayNumber = PreferencesUtils.getInt(this, "BADVNUM", 0);
        // Defaults to -1 when no maximum has been stored, so 0 < -1 fails and nothing is shown.
        maxNumber = PreferencesUtils.getInt(this, "BADVMAXNUM", -1);
        // Only the first entry of the list is shown.
        if (todayNumber < maxNumber) {
            mDailyDialog = new DailyDialog(this, entity.get(0));
            mDailyDialog.show();
            // The incremented count is saved right after showing, so it persists across launches.
            todayNumber++;
            PreferencesUtils.putInt(this, "BADVNUM", todayNumber);
        }
    }

    // 切换了身份
    @Override
    public void showAdvList() {
        // 切换了身份
        if (AccountManager.getInstance().getChange()) {
            showChangeIdentifyDialog();
        }
    }

    // 显示切换身份弹窗
    public void showChangeIdentifyDialog() {
        mIdentityDialog = new IdentityDialog(this);
        mIdentityDialog.show();
        // The flag is cleared as soon as the dialog appears, so each change shows the dialog once.
        AccountManager.getInstance().saveChange(false);
        getWindow().getDecorView().postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void run() {
                // Auto-dismisses after 2000 ms only while the activity is alive and the dialog is
                // still open; isDestroyed needs API 17, as the annotation above declares.
                if (!MainActivity.this.isDestroyed() && !MainActivity.this.isFinishing() && mIdentityDialog.isShow()) {
                    mIdentityDialog.dismiss();
                }
            }
        }, 2000);
    }
}
