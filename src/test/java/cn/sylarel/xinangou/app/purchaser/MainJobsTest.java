/*
 * Covers MainActivity's own jobs: switching bottom tabs, routing from launch extras, a one-time
 * notice after an identity switch, opening an IM session from a notification, and exiting on a
 * second back press. start clears Host.external and launches MainActivity with the given extras,
 * so the route list holds only what that launch opened. shown finds a tab's fragment and reports
 * whether it is visible. lastExternal follows pending routes and returns the newest one.
 */
package cn.sylarel.xinangou.app.purchaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import cn.sylarel.xinangou.app.purchaser.fragment.Fragment3;
import cn.sylarel.xinangou.app.purchaser.fragment.MyFragment;
import cn.sylarel.xinangou.app.purchaser.fragment.SearchFragment;
import cn.sylarel.xinangou.host.Host;
import cn.sylarel.xinangou.lib.base.manager.AccountManager;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Main screen jobs: tabs, identity notice, IM notification and back to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    @Before
    public void setUp() {
        Host.startBackend();
    }

    private static Activity start(Intent intent) {
        Host.external.clear();
        // setClass keeps the caller's extras and points the intent at MainActivity.
        return Host.start(intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static boolean shown(Activity main, Class<?> tab) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                // The first fragment of the class decides the result; false means no such fragment
                // has been added.
                return f.isVisible();
            }
        }
        return false;
    }

    private static String lastExternal() {
        Host.follow();
        return Host.external.get(Host.external.size() - 1).getDataString();
    }

    private static void tap(Activity main, int id) {
        main.findViewById(id).performClick();
        Host.settle();
    }

    /** Tabs switch; the cart tab signed out opens the login route; the centre button ADD_PURCHASER_URL. */
    @Test
    public void tabsSwitchAndCartNeedsLogin() {
        Activity main = Host.launch();
        tap(main, R.id.ib_purchaser_2);
        assertTrue(shown(main, SearchFragment.class) && main.findViewById(R.id.ib_purchaser_2).isSelected());
        tap(main, R.id.ib_purchaser_3);
        assertTrue(shown(main, Fragment3.class) && !shown(main, SearchFragment.class));
        // The third tab's own text appears inside the frame container.
        assertTrue(Host.texts(main.findViewById(R.id.frame)).contains("发现"));
        tap(main, R.id.ib_purchaser_4);
        // Signed out, the cart tab opens the login route instead of switching, so the third tab
        // stays shown and selected.
        assertEquals("sylarel://userLogin", lastExternal());
        assertTrue(shown(main, Fragment3.class) && main.findViewById(R.id.ib_purchaser_3).isSelected());
        tap(main, R.id.ib_main_safe);
        assertEquals("sylarel://addPurchase", lastExternal());
    }

    /** Extras: "tab" picks the tab, MESSAGE_NOTICE and KEY_SCHEME_URI are routed. */
    @Test
    public void extrasSwitchTabAndOpenRoutes() {
        // All three extras arrive in one launch intent, and each must still have its effect.
        Activity main = start(new Intent().putExtra("tab", "mine")
                .putExtra(MainActivity.KEY_MESSAGE_NOTICE, "sylarel://messageCategory")
                .putExtra(MainActivity.KEY_SCHEME_URI, "sylarel://shopDetail?id=S1"));
        assertTrue(shown(main, MyFragment.class) && main.findViewById(R.id.ib_purchaser_5).isSelected());
        Host.follow();
        List<String> routes = new ArrayList<>();
        for (Intent i : Host.external) {
            routes.add(i.getDataString());
        }
        // Both routes must be opened; their order is not checked.
        assertTrue(routes.toString(), routes.contains("sylarel://messageCategory") && routes.contains("sylarel://shopDetail?id=S1"));
    }

    /** After an identity switch the notice shows once, the flag is cleared, and it closes after 2 s. */
    @Test
    public void identityNoticeAfterSwitch() {
        // The change flag is set before launch, as the identity switch in HomeJobsTest leaves it.
        AccountManager.getInstance().saveChange(true);
        Host.launch();
        Dialog notice = null;
        // Several dialogs may be shown, so the notice is picked out by the drawable resource id of
        // its image.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            ImageView iv = d.findViewById(R.id.iv_advert);
            if (iv != null && shadowOf(iv.getDrawable()).getCreatedFromResId() == R.drawable.pic_change_caigoushang) {
                notice = d;
            }
        }
        assertTrue(notice != null);
        // Clearing the flag on showing is what keeps the notice from appearing on the next launch.
        assertFalse(AccountManager.getInstance().getChange());
        // The main looper is advanced by 2 s with no real wait, which runs the delayed close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(notice.isShowing());
    }

    /**
     * Supplies a P2P session type and the session id that the test expects to see in the opened
     * route.
     */
    static class Message implements IMMessage {
        public SessionTypeEnum getSessionType() {
            return SessionTypeEnum.P2P;
        }

        public String getSessionId() {
            return "buyer-li";
        }
    }

    /** An IM notification's P2P message opens its session in the host. */
    @Test
    public void imNotificationOpensSession() {
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(new Message());
        // The messages ride in under the notification content extra key as an ArrayList.
        start(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages));
        assertEquals("sylarel://session?sessionId=buyer-li", lastExternal());
    }

    /** One back press toasts; a second within 2 s exits, one after 2 s does not. */
    @Test
    public void backTwiceToExit() throws InterruptedException {
        Activity main = Host.launch();
        main.onBackPressed();
        // The first press only shows this toast and keeps the activity open.
        assertEquals("再按一次返回键退出西南购", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        Thread.sleep(2100); // the rule reads the wall clock
        // After more than 2 s this press counts as a first press again, so nothing closes; the
        // press right after it falls inside the window and exits.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
