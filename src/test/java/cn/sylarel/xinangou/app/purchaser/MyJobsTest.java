/*
 * Exercises the purchaser's my page and its settings screen: the profile fields for a signed-out
 * user, for a partial buyer record and for two signed-in buyers, the login check on entries, and
 * version, share and logout in MySettingActivity. Each test stores the launched activity in main
 * for the helpers. text turns a hidden field into an empty string, so profile gives one
 * pipe-joined line per buyer. Where sign-in falls relative to openMy within a test decides what
 * the page shows.
 */
package cn.sylarel.xinangou.app.purchaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import cn.sylarel.xinangou.app.purchaser.activity.MySettingActivity;
import cn.sylarel.xinangou.app.purchaser.fragment.MyFragment;
import cn.sylarel.xinangou.backend.SignIn;
import cn.sylarel.xinangou.host.Host;
import cn.sylarel.xinangou.lib.base.manager.AccountManager;
import cn.sylarel.xinangou.lib.base.model.response.BuyerInfo;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My page, its entries and settings. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {
    /**
     * Set by each test right after Host.launch, before any helper reads it.
     */
    private Activity main;

    @Before
    public void setUp() {
        Host.startBackend();
    }

    /** Shows the my tab (from the home tab, so a shown page refreshes) and lets it load. */
    private void openMy() {
        main.findViewById(R.id.ib_purchaser_1).performClick();
        main.findViewById(R.id.ib_purchaser_5).performClick();
        Host.settle();
    }

    private String text(int id) {
        TextView v = (TextView) main.findViewById(id);
        // A hidden field reads as empty, so a missing counter shows as nothing between two pipes,
        // as in "||".
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    private String click(int id) {
        main.findViewById(id).performClick();
        Host.settle();
        Host.follow();
        // Returns the newest route that the click opened, after the page's work has settled.
        return Host.external.get(Host.external.size() - 1).getData().toString();
    }

    @Test
    public void myPageFollowsTheBuyer() {
        main = Host.launch();
        openMy();
        // Signed out, the page shows the login prompt and three zero counters, and the hidden
        // order counter leaves the line ending on a pipe.
        assertEquals("点击登录|0|0|0|", text(R.id.tv_my_name) + "|" + text(R.id.tv_my_purchasenum) + "|"
                + text(R.id.tv_my_shopnum) + "|" + text(R.id.tv_my_goodsnum) + "|" + text(R.id.tv_order_zhifu));
        // a buyer without an auth status is shown, and later buyers still reach the page
        AccountManager.getInstance().getBuyerPreference().set(new Gson().fromJson("{\"nickname\":\"王采购\"}", BuyerInfo.class));
        Host.settle();
        assertEquals("王采购", text(R.id.tv_my_name));
        // After signing in, the page is opened again so that it loads this buyer's data.
        SignIn.signIn(RuntimeEnvironment.getApplication());
        openMy();
        assertEquals("张采购|3|5|12|1|2||3|已通过个人认证", profile());
        // the page's view is made again, as when the fragment is detached and attached
        FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
        Fragment my = null;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof MyFragment) {
                my = f;
            }
        }
        // commitNow runs each transaction at once, so the view is destroyed and made again before
        // the next buyer signs in.
        fm.beginTransaction().detach(my).commitNow();
        fm.beginTransaction().attach(my).commitNow();
        Host.settle();
        // another buyer: every part of the previous buyer's page is replaced
        SignIn.signIn(RuntimeEnvironment.getApplication(), SignIn.OTHER_BUYER_TOKEN);
        openMy();
        // Hidden order counters become empty fields, and the verification text changes with the
        // buyer's status.
        assertEquals("李小店|0|1|0|||||身份认证审核中", profile());
    }

    private String profile() {
        return text(R.id.tv_my_name) + "|" + text(R.id.tv_my_purchasenum) + "|" + text(R.id.tv_my_shopnum) + "|"
                + text(R.id.tv_my_goodsnum) + "|" + text(R.id.tv_order_zhifu) + "|" + text(R.id.tv_order_fahuo) + "|"
                + text(R.id.tv_order_shouhuo) + "|" + text(R.id.tv_order_pingjia) + "|" + text(R.id.tv_verify);
    }

    @Test
    public void entriesCheckLoginAndPointsMallOpensBackendUrl() {
        main = Host.launch();
        openMy();
        // The same name entry opens login when signed out and the account page after sign-in.
        assertEquals("sylarel://userLogin", click(R.id.tv_my_name));
        SignIn.signIn(RuntimeEnvironment.getApplication());
        assertEquals("sylarel://myAccount", click(R.id.tv_my_name));
        assertEquals("tel:4000000000", click(R.id.rl_my_phone));
        // The points-mall address carries the signed-in buyer's token as a parameter.
        assertEquals("http://localhost:8090/duiba/autoLogin?token=tk-buyer-zhang", click(R.id.rl_my_duiba));
    }

    @Test
    public void settingsShowVersionShareAndLogout() {
        SignIn.signIn(RuntimeEnvironment.getApplication());
        main = Host.launch();
        openMy();
        main.findViewById(R.id.iv_my_setting).performClick();
        // follow returns the activity that the settings tap opened.
        Activity setting = Host.follow();
        assertTrue(setting instanceof MySettingActivity);
        assertEquals("V1.0.0", ((TextView) setting.findViewById(R.id.tv_my_version)).getText().toString());
        setting.findViewById(R.id.tv_my_update).performClick();
        Host.settle();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        setting.findViewById(R.id.iv_my_share).performClick();
        Host.settle();
        Host.follow();
        Intent chooser = Host.external.get(Host.external.size() - 1);
        // The chooser wraps the send intent under EXTRA_INTENT, as Intent.createChooser does.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + "|" + Intent.ACTION_SEND, chooser.getAction() + "|" + send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("源头好货一手价 http://localhost:8090/share/app"));

        setting.findViewById(R.id.btn_logout).performClick();
        Host.settle();
        // Logout finishes the settings screen, clears the login state and resets the my page name
        // to the login prompt.
        assertTrue(setting.isFinishing());
        assertFalse(AccountManager.getInstance().isLogin());
        assertEquals("点击登录", text(R.id.tv_my_name));
        // the backend ended the session: the old token is refused as not signed in
        SignIn.signIn(RuntimeEnvironment.getApplication());
        // Signing in again reuses the token that the backend ended, so the points-mall entry sends
        // the user to login.
        assertEquals("sylarel://userLogin", click(R.id.rl_my_duiba));
    }
}
