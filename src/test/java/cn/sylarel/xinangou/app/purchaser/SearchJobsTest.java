/*
 * Exercises the search screens against Backend under Robolectric: the keyword page, product and
 * store results, and category browsing, plus two presenters called directly. setUp starts Backend;
 * each test then moves through screens with Host. start opens a screen by class, and follow starts
 * whatever the app last asked for. click and tap perform a click and then settle, so the replies
 * land before the next assertion. State that no view shows, such as a presenter's request id, is
 * read by reflection through field, and fragment finds a result tab's fragment by type.
 */
package cn.sylarel.xinangou.app.purchaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.sylarel.xinangou.app.purchaser.activity.CategorySearchActivity;
import cn.sylarel.xinangou.app.purchaser.activity.SearchActivity;
import cn.sylarel.xinangou.app.purchaser.activity.SearchResultActivity;
import cn.sylarel.xinangou.app.purchaser.adapter.SearchResultPBSAdapter;
import cn.sylarel.xinangou.app.purchaser.fragment.SearchResultProductFragment;
import cn.sylarel.xinangou.app.purchaser.fragment.SearchResultStoreFragment;
import cn.sylarel.xinangou.app.purchaser.model.request.SearchProductRequest;
import cn.sylarel.xinangou.app.purchaser.presenter.SearchCategoryPresenter;
import cn.sylarel.xinangou.app.purchaser.presenter.SearchResultProductContract;
import cn.sylarel.xinangou.app.purchaser.presenter.SearchResultProductPresenter;
import cn.sylarel.xinangou.backend.Backend;
import cn.sylarel.xinangou.host.Host;
import cn.sylarel.xinangou.lib.base.model.response.Category;
import cn.sylarel.xinangou.lib.base.utils.Routers;
import cn.sylarel.xinangou.lib.base.widgets.refresh.PullToRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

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

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * Only the backend is started here; tests that need the home screen launch it themselves, and
     * the rest open a screen directly.
     */
    @Before
    public void setUp() {
        Host.startBackend();
    }

    /**
     * Opens one of this app's screens by class, with Host's stack bookkeeping and a settle,
     * without going through any navigation.
     */
    private static Activity start(Class<?> screen) {
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * A SearchActivity is started first to serve as the context for SearchResultActivity.start;
     * follow then opens the queued result screen.
     */
    private static Activity search(String keyword, int type, int catId) {
        SearchResultActivity.start(start(SearchActivity.class), keyword, type, catId);
        return Host.follow();
    }

    private static List<String> texts(View v) {
        return Host.texts(v);
    }

    /**
     * Settling after every click lets the click's requests reach Backend and their replies update
     * the views before anything is checked.
     */
    private static void click(View v) {
        v.performClick();
        Host.settle();
    }

    /** Taps a row of a list; the row is laid out after settle. */
    private static void tap(View list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would surface here as a NullPointerException.
        click(((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView);
    }

    private static RecyclerView.Adapter<?> adapter(View list) {
        return ((RecyclerView) list).getAdapter();
    }

    /** Search page: guess keywords and history shown; empty keyword refused; typed / tapped keyword opens results; delete. */
    @Test
    public void searchPage() {
        // The app's own link scheme opens the search page the same way a link from elsewhere
        // would.
        Routers.open("sylarel://search", RuntimeEnvironment.getApplication());
        Activity page = Host.follow();
        assertTrue(page instanceof SearchActivity);
        assertTrue(texts(page.findViewById(R.id.ll_like)).contains("连衣裙"));
        // Nothing has been searched yet in this run, so the history block must be hidden.
        assertFalse(page.findViewById(R.id.ll_history).isShown());

        // Comparing the backend's request count before and after proves that an empty keyword
        // sends nothing, on top of the toast and the absence of a new screen.
        int before = Backend.requests();
        click(page.findViewById(R.id.tv_purchaser_doserch));
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertNull(Host.follow());
        assertEquals(before, Backend.requests());

        EditText keyword = page.findViewById(R.id.tv_bar);
        // The surrounding spaces check that the keyword is trimmed, because the result bar must
        // then read 女装.
        keyword.setText(" 女装 ");
        // a hardware Enter calls the editor action on key down and on key up: one result screen
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Intents are taken straight from the shadow's queue rather than through follow, so the
        // test can assert that exactly one start was queued for the two key events.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Activity result = Host.start(opened);
        assertTrue(result instanceof SearchResultActivity);
        assertEquals("女装", ((TextView) result.findViewById(R.id.tv_bar)).getText().toString());

        // A fresh search page reads the stored history, which must now hold the trimmed keyword.
        page = start(SearchActivity.class);
        assertEquals("[女装]", texts(page.findViewById(R.id.tagview_history)).toString());
        // Tapping the first guessed keyword opens results for it without typing.
        tap(page.findViewById(R.id.tagview_like), 0);
        result = Host.follow();
        assertEquals("连衣裙", ((TextView) result.findViewById(R.id.tv_bar)).getText().toString());

        // History must be hidden on this page and stay hidden on a new page, which shows the
        // deletion was stored and not only drawn.
        click(page.findViewById(R.id.iv_historydelete));
        assertFalse(page.findViewById(R.id.ll_history).isShown());
        assertFalse(start(SearchActivity.class).findViewById(R.id.ll_history).isShown());
    }

    /** Product results: first page, next page with the first reply's request id, span toggle, by shop, source filter. */
    @Test
    public void productResults() throws Exception {
        Activity result = search("女装", 0, 0);
        View list = result.findViewById(R.id.show_result);
        // The first page of the reply fills 10 rows.
        assertEquals(10, adapter(list).getItemCount());
        assertEquals("为您找到4家相关货源店铺",
                ((TextView) result.findViewById(R.id.tv_search_result_product_additional_tips)).getText().toString());
        // The request id from the first reply is kept so the next-page request can be checked
        // against it.
        Object presenter = field(fragment(result, SearchResultProductFragment.class), "mPresenter");
        String firstId = (String) field(presenter, "requestId");

        int before = Backend.requests();
        // Scrolling to the end alone must not load more; only the pull-up gesture asks for the
        // next page.
        list.scrollBy(0, 100000);
        Host.settle();
        assertEquals(before, Backend.requests()); // reaching the end by scrolling does not ask
        // Load-more appends 4 rows to the 10 and keeps the first reply's request id.
        pullUp(list);
        assertEquals(14, adapter(list).getItemCount());
        assertEquals(firstId, field(presenter, "requestId"));

        // The layout toggle switches to a single column, in which rows use the big layout.
        click(result.findViewById(R.id.iv_tool_productarray));
        assertEquals(1, ((GridLayoutManager) ((RecyclerView) list).getLayoutManager()).getSpanCount());
        assertTrue(((RecyclerView) list).getChildAt(0).findViewById(R.id.layout_big).isShown());

        // Merging by shop swaps in the shop adapter: 4 shops, the first showing its name and its
        // product count.
        click(result.findViewById(R.id.cb_tool_productmerge));
        assertTrue(adapter(list) instanceof SearchResultPBSAdapter);
        assertEquals(4, adapter(list).getItemCount());
        List<String> shop = texts(((RecyclerView) list).findViewHolderForAdapterPosition(0).itemView);
        assertTrue(shop.contains("锦绣服饰") && shop.contains("共5件相关商品"));

        // Unchecking merge goes back to the product list before the source filter is opened.
        click(result.findViewById(R.id.cb_tool_productmerge));
        click(result.findViewById(R.id.tv_tool_productscreen));
        GridView sources = (GridView) result.findViewById(R.id.ftl_productsource);
        assertEquals("[现货, 订做, 尾货]", texts(sources).toString());
        // Position 2 is the third source, 尾货, which leaves 2 products and names itself in the
        // filter label.
        sources.performItemClick(null, 2, 2);
        Host.settle();
        assertEquals(2, adapter(list).getItemCount());
        assertEquals("货源类型：尾货", ((TextView) result.findViewById(R.id.tv_productsource)).getText().toString());
        // tapping the chosen source again clears the filter; rows reused from 尾货 (no badge) show theirs again
        sources.performItemClick(null, 2, 2);
        Host.settle();
        assertEquals(10, adapter(list).getItemCount());
        // The big picture showing in the first row proves that rows reused from the filtered list
        // were rebound.
        assertTrue(((RecyclerView) list).getChildAt(0).findViewById(R.id.product_pic_big).isShown());

        // a keyword matching nothing: an empty list, no banner, no error
        ShadowToast.reset();
        result = search("不存在的货", 0, 0);
        assertEquals(0, adapter(result.findViewById(R.id.show_result)).getItemCount());
        assertFalse(result.findViewById(R.id.banner_layout_search_result).isShown());
        assertNull(ShadowToast.getLatestToast());

        // a refresh started while a load-more is on its way: each reply keeps its own call's mode
        final List<String> calls = new ArrayList<>();
        // The presenter is attached to a dynamic proxy of its view interface that records only
        // methods whose names end in Data, so the test sees which delivery each reply used without
        // a real fragment.
        SearchResultProductPresenter products = new SearchResultProductPresenter();
        products.attachView((SearchResultProductContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SearchResultProductContract.View.class}, (proxy, m, args) -> {
                    if (m.getName().endsWith("Data")) {
                        calls.add(m.getName());
                    }
                    return null;
                }));
        SearchProductRequest request = new SearchProductRequest();
        request.setSearchKeyword("女装");
        // A call with false and then one with true are issued before either reply arrives; these
        // stand for the load-more and the refresh.
        products.getResultProductList(false, request);
        products.getResultProductList(true, request);
        Host.settle();
        // Sorting removes any dependence on reply order; one addData and one replaceData show that
        // each reply kept its own call's mode.
        calls.sort(null);
        assertEquals("[addData, replaceData]", calls.toString());
    }

    /** A finger drawn upward over the list: the pull-up gesture of its refresh layout. */
    private static void pullUp(View list) {
        // The gesture goes to the list's parent, the refresh layout, so that the layout's own
        // touch handling decides what a pull-up is.
        View layout = (View) list.getParent();
        // A 200-pixel upward drag from the centre over 100 ms; every event shares the same down
        // time so the three form one gesture.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y - 200, 0));
        Host.settle();
    }

    /**
     * The lookup walks up the class chain because getDeclaredField sees only fields declared by
     * that exact class; setAccessible lets private fields be read.
     */
    private static Object field(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The store tab lists the keyword's shops; the next page is appended, not page 1 again. */
    @Test
    public void storeResults() {
        Activity result = search("女装", 0, 0);
        // Tapping the store bar switches to the store tab, whose list must then be shown.
        click(result.findViewById(R.id.ll_resultbar_store));
        View store = fragment(result, SearchResultStoreFragment.class).getView();
        View list = store.findViewById(R.id.show_result);
        assertTrue(list.isShown());
        assertEquals(3, adapter(list).getItemCount());
        assertTrue(texts(list).containsAll(Arrays.asList("锦绣服饰", "蓉城丽人")));

        ((PullToRefreshLayout) store.findViewById(R.id.pull_to_refresh)).setHasMoreItems(true);
        int before = Backend.requests();
        list.scrollBy(0, 100000);
        pullUp(list);
        // Exactly one more request is sent, and the count staying at 3 shows that page 1 was not
        // added again.
        assertEquals(before + 1, Backend.requests());
        assertEquals(3, adapter(list).getItemCount());

        // A new search for another keyword gets its own store list of 2 shops, not the earlier 3.
        View other = fragment(search("男装", 0, 0), SearchResultStoreFragment.class).getView().findViewById(R.id.show_result);
        assertEquals(2, adapter(other).getItemCount());
    }

    /**
     * Returns the first fragment of the type in the manager's list and fails the test when the
     * screen holds none.
     */
    private static Fragment fragment(Activity result, Class<?> type) {
        for (Fragment f : ((FragmentActivity) result).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Category finding: hot entry first with its grids; a category's children and ad; a child opens its results. */
    @Test
    public void categoryTab() {
        Activity main = Host.launch();
        // The category tab is reached through the ib_purchaser_2 button on the home screen.
        click(main.findViewById(R.id.ib_purchaser_2));
        View left = main.findViewById(R.id.rv_search_category);
        assertEquals("[热门推荐, 女装, 男装, 鞋包]", texts(left).toString());
        List<String> hot = texts(main.findViewById(R.id.ll_category_group));
        assertTrue(hot.containsAll(Arrays.asList("为你推荐", "热门分类", "女T恤", "运动鞋")));

        // Selecting 女装 at position 1 replaces the right side with its groups and their children,
        // and shows its advert.
        tap(left, 1);
        assertEquals("[上衣, 女T恤, 女衬衫, 裙装, 连衣裙, 半身裙]", texts(main.findViewById(R.id.ll_category_group)).toString());
        assertTrue(main.findViewById(R.id.iv_advert).isShown());

        View firstGroup = ((ViewGroup) main.findViewById(R.id.ll_category_group)).getChildAt(0);
        // The first child in the first group's grid is 女T恤; tapping it opens results for that
        // category.
        tap(firstGroup.findViewById(R.id.ftl_category_third), 0);
        Activity result = Host.follow();
        assertEquals("女T恤", ((TextView) result.findViewById(R.id.tv_bar)).getText().toString());
        // The result intent carries keywordType "1" on this path, and the search returns 4
        // products.
        assertEquals("1", result.getIntent().getStringExtra("keywordType"));
        assertEquals(4, adapter(result.findViewById(R.id.show_result)).getItemCount());

        // A classifyFind link with catId=2 opens the category screen already showing 男装's groups.
        Routers.open("sylarel://classifyFind?catId=2", main);
        Activity find = Host.follow();
        assertTrue(find instanceof CategorySearchActivity);
        assertEquals("[上装, 男T恤, 夹克]", texts(find.findViewById(R.id.ll_category_group)).toString());
    }

    /** findIndex: the matching position; 0 for no match, an empty list or an empty id. */
    @Test
    public void findIndexBranches() {
        // The list is parsed from JSON so Category is filled through Gson's field mapping; the hot
        // entry carries no v.
        List<Category> categories = new Gson().fromJson("[{\"n\":\"热门推荐\"},{\"n\":\"女装\",\"v\":\"1\"},{\"n\":\"男装\",\"v\":\"2\"}]",
                new TypeToken<List<Category>>() { }.getType());
        SearchCategoryPresenter presenter = new SearchCategoryPresenter();
        // Index 0 is returned for no match, for an empty id and for a null list alike, which is
        // the hot entry's position.
        assertEquals(2, presenter.findIndex(categories, "2"));
        assertEquals(0, presenter.findIndex(categories, "9"));
        assertEquals(0, presenter.findIndex(categories, ""));
        assertEquals(0, presenter.findIndex(null, "2"));
    }
}
