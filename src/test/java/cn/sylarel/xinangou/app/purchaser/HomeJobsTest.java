/*
 * Drives the purchaser home page against a local backend that is started before each test. It
 * covers which header sections a market's config shows, where header and feed taps route, how the
 * recommended feed pages, and switching to the supplier identity. The helpers find the
 * HomepageFragment, its RecyclerView feed and the header view held by the feed's adapter. pull
 * uses reflection on private fields to change the market and to fire the refresh listener
 * directly. The presenter tests attach a java.lang.reflect.Proxy as the view, so replies are
 * recorded without a screen, and Host.settle is called after each step that waits on the backend.
 */
package cn.sylarel.xinangou.app.purchaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.sylarel.xinangou.app.purchaser.adapter.HomepageAdapter;
import cn.sylarel.xinangou.app.purchaser.adapter.SpecialAdapter;
import cn.sylarel.xinangou.app.purchaser.adapter.StorkItemAdapter;
import cn.sylarel.xinangou.app.purchaser.fragment.HomepageFragment;
import cn.sylarel.xinangou.app.purchaser.model.request.HomeConfigRequest;
import cn.sylarel.xinangou.app.purchaser.model.response.RecommendProductListResponse;
import cn.sylarel.xinangou.app.purchaser.model.response.SpreadResponse;
import cn.sylarel.xinangou.app.purchaser.presenter.HomepageFragmentContract;
import cn.sylarel.xinangou.app.purchaser.presenter.HomepageFragmentPresenter;
import cn.sylarel.xinangou.backend.Backend;
import cn.sylarel.xinangou.backend.SignIn;
import cn.sylarel.xinangou.host.Host;
import cn.sylarel.xinangou.lib.base.adapter.BaseViewHolder;
import cn.sylarel.xinangou.lib.base.enums.AccountType;
import cn.sylarel.xinangou.lib.base.manager.AccountManager;
import cn.sylarel.xinangou.lib.base.widgets.refresh.PullRefreshLayoutBase;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Home page jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        // Every test here talks to the backend, and feedPagesKeepTheirModeAndRetryAFailedPage
        // stops and restarts it part way through.
        Host.startBackend();
    }

    private static HomepageFragment home(Activity main) {
        // Only fragments added to the support manager are searched, and the first HomepageFragment
        // found is returned.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomepageFragment) {
                return (HomepageFragment) f;
            }
        }
        // Throwing here makes a missing tab fail the test with a clear message instead of a null
        // dereference later.
        throw new AssertionError("no home tab");
    }

    private static RecyclerView feed(Activity main) {
        return main.findViewById(R.id.rl_recycler);
    }

    private static View header(Activity main) {
        // The header belongs to the feed's HomepageAdapter, which is why the tests fetch it again
        // after each refresh.
        return ((HomepageAdapter) feed(main).getAdapter()).getHeaderView();
    }

    private static void assertShown(View header, boolean shown, int... ids) {
        for (int id : ids) {
            // The resource entry name is the failure message, so a wrong section is reported by
            // its id name.
            assertEquals(header.getResources().getResourceEntryName(id), shown, header.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }

    /** Sets the market of the fragment's config request, then pulls to refresh. */
    private static void pull(Activity main, String market) throws Exception {
        // The market is set on the fragment's own request object, so the refresh that follows
        // sends it.
        Field request = HomepageFragment.class.getDeclaredField("mRequest");
        request.setAccessible(true);
        ((HomeConfigRequest) request.get(home(main))).setMarketId(market);
        // The stored listener is called directly, which starts a refresh without simulating a drag
        // gesture.
        Field listener = PullRefreshLayoutBase.class.getDeclaredField("mOnRefreshListener");
        listener.setAccessible(true);
        ((PullRefreshLayoutBase.OnRefreshListener) listener.get(main.findViewById(R.id.pull_to_refresh))).onRefresh();
        // Assertions after pull run only once the backend's reply has been applied.
        Host.settle();
    }

    /**
     * A161101 turns every section on, A170301 (sent as the request's market) fewer; it
     * sends no guess-you-like flag, which hides the feed.
     */
    @Test
    public void sectionsFollowTheMarketConfig() throws Exception {
        Activity main = Host.launch();
        View h = header(main);
        assertShown(h, true, R.id.banner, R.id.v_service, R.id.v_buynews, R.id.v_adv, R.id.v_category, R.id.v_stork,
                R.id.v_lunbo, R.id.v_best, R.id.v_special, R.id.v_store, R.id.v_product, R.id.ll_youlike);
        List<String> texts = Host.texts(h);
        // news, a special topic, a stand-alone shop and a recommended product from the stand-in's data
        assertTrue(texts.toString(), texts.contains("求购纯棉女T恤500件") && texts.contains("源头工厂")
                && texts.contains("女单鞋、运动鞋") && texts.contains("运动速干男T恤"));

        // Clearing the toasts first means any toast found afterwards came from this refresh.
        ShadowToast.reset();
        pull(main, "A170301");
        assertNull(ShadowToast.getLatestToast()); // no error shown
        // The header is looked up again after the refresh before its sections are checked.
        h = header(main);
        assertShown(h, true, R.id.banner, R.id.v_service, R.id.v_category, R.id.v_store);
        assertShown(h, false, R.id.v_buynews, R.id.v_adv, R.id.v_stork, R.id.v_lunbo, R.id.v_best, R.id.v_special,
                R.id.v_product, R.id.ll_youlike);
        pull(main, "X000000"); // no config for an unknown market: the empty state
        // For an unknown market, the loading view is left visible; that visible loading view is
        // what the empty state looks like here.
        assertEquals(View.VISIBLE, main.findViewById(R.id.loading).getVisibility());
    }

    /** Taps the first shop of a topic row; the routes it opened. */
    private static List<String> tapFirstShop(RecyclerView topics, int row) {
        // Each topic row holds its own nested rv_special list of shops, and the first laid-out
        // child of that list is the cell tapped.
        RecyclerView shops = topics.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rv_special);
        View cell = shops.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // The touch point is the centre of the cell in the nested list's coordinates.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        // A down event and an up event at the same point, 50 ms apart, make a tap, delivered
        // through dispatchTouchEvent as a real touch would arrive.
        shops.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shops.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The size is recorded before following, so only the routes opened by this tap are
        // returned.
        int before = Host.external.size();
        Host.follow();
        List<String> opened = new ArrayList<>();
        for (Intent i : Host.external.subList(before, Host.external.size())) {
            opened.add(i.getDataString());
        }
        return opened;
    }

    /** Header taps: the gold ad routes and is tracked; a recommended product routes to its page. */
    @Test
    public void headerTapsRoute() {
        Activity main = Host.launch();
        View h = header(main);
        h.findViewById(R.id.iv_homepage_adv).performClick();
        Host.settle();
        // The ad tap must record exactly one click event with these ids at the backend, not one
        // per bind.
        assertEquals(1, Backend.trackCount("2002", "A4", "click"));
        Host.follow();
        assertEquals("sylarel://shopDetail?id=S1", Host.external.get(0).getDataString());
        RecyclerView products = h.findViewById(R.id.rv_product);
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.follow();
        // The newest external entry is compared, because the ad's route is still earlier in the
        // list.
        assertEquals("sylarel://productDetail?id=P1001", Host.external.get(Host.external.size() - 1).getDataString());

        // the topics come back in the other order, so each row is bound again: a shop tap opens its own topic's shop
        RecyclerView topics = h.findViewById(R.id.v_special).findViewById(R.id.rv_special);
        SpecialAdapter special = (SpecialAdapter) topics.getAdapter();
        // The two topics are swapped, so row 0 now shows the topic that was second.
        special.replaceAll(new ArrayList<>(Arrays.asList(special.getItem(1), special.getItem(0))));
        Host.settle();
        List<String> opened = tapFirstShop(topics, 0);
        opened.addAll(tapFirstShop(topics, 1));
        // The shop S4 now comes from row 0 and S1 from row 1, which shows that each row's shop
        // list was rebound to its new topic.
        assertEquals("[sylarel://shopDetail?id=S4, sylarel://shopDetail?id=S1]", opened.toString());
    }

    /** The first page replaces the feed; each fling to its end appends one next page. */
    @Test
    public void feedAppendsTheNextPage() {
        Activity main = Host.launch();
        RecyclerView rv = feed(main);
        // The adapter count goes from 11 to 21 after the first fling and to 25 after the second,
        // so the second appended page holds only 4 items.
        assertEquals(11, rv.getAdapter().getItemCount());
        // A scroll far longer than the content reaches the end of the list, which starts the next
        // page load.
        rv.smoothScrollBy(0, 100000);
        Host.settle();
        assertEquals(21, rv.getAdapter().getItemCount());
        rv.smoothScrollBy(0, 100000);
        Host.settle();
        assertEquals(25, rv.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition finds only laid-out rows, so position 11 is scrolled
        // into view first.
        rv.scrollToPosition(11);
        Host.settle();
        TextView name = rv.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.product_name);
        assertEquals("民族风刺绣连衣裙", name.getText().toString());
        rv.findViewHolderForAdapterPosition(11).itemView.performClick();
        Host.follow();
        // Only the end of the route is checked, because the product id is its last parameter.
        assertTrue(Host.external.get(Host.external.size() - 1).getDataString().endsWith("&id=P1011"));
    }

    /** Feed paging: each reply keeps its own call's mode; a failed page is asked for again and reported. */
    @Test
    public void feedPagesKeepTheirModeAndRetryAFailedPage() {
        final List<String> calls = new ArrayList<>();
        HomepageFragmentPresenter presenter = new HomepageFragmentPresenter();
        // The proxy records addDatas with the id of its first product, records replaceDatas and
        // getFailed by name, and ignores every other view call.
        presenter.attachView((HomepageFragmentContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{HomepageFragmentContract.View.class}, (proxy, m, args) -> {
                    if (m.getName().equals("addDatas")) {
                        calls.add("add " + ((RecommendProductListResponse) args[0]).getProducts().get(0).getId());
                    } else if (m.getName().equals("replaceDatas") || m.getName().equals("getFailed")) {
                        calls.add(m.getName());
                    }
                    return null;
                }));
        // a load-more started before the refresh's reply came back
        presenter.getRecommendProductList(true, "", "");
        // Both calls go out before settling, so the two replies are outstanding at the same time.
        presenter.getRecommendProductList(false, "", "");
        Host.settle();
        // Sorting removes the dependence on which reply arrived first.
        calls.sort(null);
        // The refresh's reply ended in replaceDatas and the load-more's reply in addDatas, so
        // neither reply took the other call's mode.
        assertEquals("[add P1011, replaceDatas]", calls.toString());
        calls.clear();
        // With the backend stopped, the next load-more fails; restarting it lets the following
        // call succeed.
        Backend.stop();
        presenter.getRecommendProductList(false, "", "");
        Host.settle();
        Backend.start();
        presenter.getRecommendProductList(false, "", "");
        Host.settle();
        // The failure is reported first, and the retry then appends normally, with no replace in
        // between.
        assertEquals("[getFailed, add P3001]", calls.toString());
    }

    /** Switching identity: the switch is recorded by the backend, the host's main/home opened, the flag saved. */
    @Test
    public void switchIdentityOpensHostHome() {
        // The test signs in before launching, and only then taps the switch.
        SignIn.signIn(RuntimeEnvironment.getApplication());
        Activity main = Host.launch();
        main.findViewById(R.id.tv_changeidentity).performClick();
        Host.settle();
        Host.follow();
        Intent home = Host.external.get(Host.external.size() - 1);
        assertEquals("sylarel://main/home", home.getDataString());
        // After the switch the account type is SUPPLIER, and the change flag is true; MainJobsTest
        // sets that same flag to bring up the identity notice.
        assertEquals(AccountType.SUPPLIER, AccountManager.getInstance().getCurrentAccountType());
        assertTrue(AccountManager.getInstance().getChange());
        // The purchaser main screen finishes once the host's home route is opened.
        assertTrue(main.isFinishing());
    }

    /** getSpread reaches the view's getSuccessSpread, and StorkItemAdapter binds its rows. */
    @Test
    public void spreadReachesViewAndBindsStockRow() {
        final List<SpreadResponse> got = new ArrayList<>();
        HomepageFragmentPresenter presenter = new HomepageFragmentPresenter();
        presenter.attachView((HomepageFragmentContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{HomepageFragmentContract.View.class}, (proxy, m, args) -> {
                    if (m.getName().equals("getSuccessSpread")) {
                        got.add((SpreadResponse) args[0]);
                    }
                    return null;
                }));
        presenter.getSpread();
        Host.settle();
        // Exactly one spread reply reaches the view.
        assertEquals(1, got.size());
        // The adapter is built and bound by hand, outside any RecyclerView, using the inventory
        // list from that reply.
        StorkItemAdapter adapter = new StorkItemAdapter(RuntimeEnvironment.getApplication());
        adapter.replaceAll(got.get(0).getInventoryList());
        // A bare FrameLayout is the parent and 0 is the view type; row 0 is then bound into the
        // holder.
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("锦绣服饰", ((TextView) holder.getView(R.id.stork_name)).getText().toString());
        assertEquals("夏季女T恤库存清仓，整包价", ((TextView) holder.getView(R.id.stork_info)).getText().toString());
    }
}
