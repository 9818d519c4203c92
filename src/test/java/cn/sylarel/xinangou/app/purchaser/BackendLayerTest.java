/*
 * Robolectric tests that run the app against a backend started before each test. Three tests drive
 * screens through Host and check dialogs, toasts, tracking counts and the URIs recorded in
 * Host.external. The last one attaches proxy views to two presenters to see which view methods
 * their HTTP answers call.
 */
package cn.sylarel.xinangou.app.purchaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import cn.sylarel.xinangou.app.purchaser.model.request.HomeConfigRequest;
import cn.sylarel.xinangou.app.purchaser.model.request.LogoutRequest;
import cn.sylarel.xinangou.app.purchaser.presenter.HomepageFragmentContract;
import cn.sylarel.xinangou.app.purchaser.presenter.HomepageFragmentPresenter;
import cn.sylarel.xinangou.app.purchaser.presenter.MySettingContract;
import cn.sylarel.xinangou.app.purchaser.presenter.MySettingPresenter;
import cn.sylarel.xinangou.backend.Backend;
import cn.sylarel.xinangou.host.Host;
import cn.sylarel.xinangou.lib.base.model.event.NeedLoginEvent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The daily pop-up ad (after the update check), need-login, and the HTTP layer's answers to the presenters. */
@RunWith(RobolectricTestRunner.class)
public class BackendLayerTest {

    @Before
    public void setUp() {
        Host.startBackend();
    }

    /**
     * The data of the newest Host.external entry as a string; with no entries the get throws.
     */
    private static String lastExternal() {
        return Host.external.get(Host.external.size() - 1).getData().toString();
    }

    @Test
    public void dailyAdShowsUntilTodaysMaxThenStops() {
        Host.launch();
        Dialog ad = Host.dialog();
        assertNotNull(ad);
        // Showing the ad counts one view event for area 2006 and ad A18.
        assertEquals(1, Backend.trackCount("2006", "A18", "view"));
        // Clicking the image closes the dialog, counts one click and records the ad's product
        // route.
        ad.findViewById(R.id.iv_advert).performClick();
        Host.settle();
        Host.follow();
        assertFalse(ad.isShowing());
        assertEquals(1, Backend.trackCount("2006", "A18", "click"));
        assertEquals("sylarel://productDetail?id=P1008", lastExternal());
        // area 2006 allows 3 pop-ups: two more starts show it, the next does not
        for (int i = 0; i < 2; i++) {
            Host.launch();
            Host.dialog().dismiss();
        }
        Host.launch();
        assertNull(Host.dialog());
    }

    @Test
    public void newerVersionOffersUpdateAndCancelLetsTheAdShow() {
        // Makes the installed version 0.9.0, older than the 1.0.0 the backend offers, so the
        // update dialog comes first.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9.0";
        Host.launch();
        AlertDialog update = (AlertDialog) Host.dialog();
        // Update opens the http download URL through Routers as a viewing intent, which
        // lastExternal then reads.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        Host.follow();
        assertEquals("http://localhost:8090/download/purchaser-1.0.0.apk", lastExternal());
        Host.launch();
        ((AlertDialog) Host.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.settle();
        assertNotNull(Host.dialog().findViewById(R.id.iv_advert));
    }

    @Test
    public void notSignedInAnswerOpensLoginRoute() {
        Host.launch().findViewById(R.id.ib_purchaser_5).performClick();
        Host.dialog().dismiss();
        Host.settle();
        // The backend answers this as not signed in, which leads to the toast and the login route.
        Host.top().findViewById(R.id.rl_my_duiba).performClick();
        Host.settle();
        Host.follow();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("sylarel://userLogin", lastExternal());
        // a second ask within 200 ms opens the login page once more, after a delay
        int before = Host.external.size();
        EventBus.getDefault().post(new NeedLoginEvent());
        EventBus.getDefault().post(new NeedLoginEvent());
        Host.settle();
        Host.follow();
        assertEquals(before + 2, Host.external.size());
    }

    /**
     * Proxies a view interface so that each call is recorded as its name plus Arrays.toString of
     * its arguments and returns null. A call with no arguments records as the name plus null. The
     * view's methods must not return primitives, which null can't become.
     */
    @SuppressWarnings("unchecked")
    private static <V> V recorder(Class<V> view, final List<String> calls) {
        return (V) Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view},
                (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.toString(args));
                    return null;
                });
    }

    @Test
    public void errorCodeReachesFailureWithBackendMessageAndNullDataReachesOnNext() {
        List<String> calls = new ArrayList<>();
        MySettingPresenter setting = new MySettingPresenter();
        setting.attachView(recorder(MySettingContract.View.class, calls));
        // Logout without a signed-in user gets an error code back, so the presenter calls
        // getFailed with the backend's message.
        setting.logout(new LogoutRequest());
        HomepageFragmentPresenter home = new HomepageFragmentPresenter();
        home.attachView(recorder(HomepageFragmentContract.View.class, calls));
        HomeConfigRequest unknownMarket = new HomeConfigRequest();
        // An unknown market id gets null data, which still reaches ConfigSuccess.
        unknownMarket.setMarketId("A000000");
        home.getHomeConfig(unknownMarket, true);
        // One settle delivers both answers; the checks use contains, so call order doesn't matter,
        // and the call list doubles as the failure message.
        Host.settle();
        assertTrue(calls.toString(), calls.contains("getFailed[请先登录]"));
        assertTrue(calls.toString(), calls.contains("ConfigSuccess[null, true]"));
    }
}
