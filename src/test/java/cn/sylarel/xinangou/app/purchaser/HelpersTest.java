/*
 * Checks the small helpers one at a time under Robolectric: list joining, splitting and number
 * formatting in Utils, coloured spans from HtmlUtils, URL templating in HttpUtils after a sign-in,
 * typed search preferences with their defaults, and the cache LogUtil switch, read back from
 * ShadowLog. There is no setup method, so each test builds all the state it reads.
 */
package cn.sylarel.xinangou.app.purchaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import cn.sylarel.xinangou.app.purchaser.utils.HtmlUtils;
import cn.sylarel.xinangou.app.purchaser.utils.HttpUtils;
import cn.sylarel.xinangou.app.purchaser.utils.SearchPreferencesUtil;
import cn.sylarel.xinangou.app.purchaser.utils.Utils;
import cn.sylarel.longxia.cache.util.LogUtil;
import cn.sylarel.xinangou.backend.SignIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The rules the helpers' javadoc states. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void utilsJoinSplitAndFormat() {
        assertEquals("a,b", Utils.listToString(Arrays.asList("a", "b")));
        // A null list and, on the next line, an empty list both join to an empty string rather
        // than throwing.
        assertEquals("", Utils.listToString(null));
        assertEquals("1,2", Utils.IlistToString(Arrays.asList(1, 2)));
        assertEquals("", Utils.IlistToString(Collections.<Integer>emptyList()));
        assertEquals("a | b", Utils.listToString(Arrays.asList("a", "b"), " | "));
        // The trailing comma yields no empty last element: "a,b," splits into exactly two items.
        assertEquals(Arrays.asList("a", "b"), Utils.stringToList("a,b,"));
        assertEquals(0, Utils.stringToList(null).size());
        // Scientific notation is written out in plain digits, so 1E+3 becomes 1000, while the next
        // case shows that trailing zeros of a plain decimal are kept.
        assertEquals("1000", Utils.formatNumber("1E+3"));
        assertEquals("1.50", Utils.formatNumber("1.50"));
        // Text that is not a number comes back unchanged, and null gives an empty string.
        assertEquals("abc", Utils.formatNumber("abc"));
        assertEquals("", Utils.formatNumber(null));
    }

    @Test
    public void htmlColoursRuns() {
        Spanned one = HtmlUtils.setTextSpecialColor("#FF0000", "<b>x</b>");
        assertEquals("x", one.toString());
        // "#FF0000" parses to the opaque ARGB int 0xFFFF0000, and the span sits on the
        // tag-stripped text "x" at offsets 0 to 1.
        assertEquals(0xFFFF0000, one.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
        Spanned two = HtmlUtils.setTextDiffColor("#FF0000", "ab", "#0000FF", "cd");
        assertEquals("abcd", two.toString());
        // The second run starts at offset 2, right after "ab", so the span found over offsets 2 to
        // 4 must carry the second colour.
        assertEquals(0xFF0000FF, two.getSpans(2, 4, ForegroundColorSpan.class)[0].getForegroundColor());
    }

    @Test
    public void makeUrlFillsTokenAndTtid() {
        // Signing in first gives BUYER_TOKEN its value, which makeUrl puts in place of {0}.
        SignIn.signIn(RuntimeEnvironment.getApplication());
        assertEquals("a?t=" + SignIn.BUYER_TOKEN + "&id=T1", HttpUtils.makeUrl("a?t={0}&id={1}", "T1"));
        // With no argument, {1} is filled with a fixed id instead of being left empty.
        assertEquals("b?id=purchaser@android", HttpUtils.makeUrl("b?id={1}"));
        assertEquals("", HttpUtils.makeUrl(null));
    }

    @Test
    public void searchPreferencesStoreByTypeWithDefaults() {
        Context c = RuntimeEnvironment.getApplication();
        // Before any write, each typed getter returns its type's default: empty string, 0 and
        // false.
        assertEquals("", SearchPreferencesUtil.getSearchStringMessage(c, SearchPreferencesUtil.SEARCH_KEYWORD));
        assertEquals(0, SearchPreferencesUtil.getSearchIntMessage(c, SearchPreferencesUtil.SEARCH_CATEID));
        assertFalse(SearchPreferencesUtil.getSearchBooleanMessage(c, SearchPreferencesUtil.SEARCH_MARGE));
        // One overloaded setter stores a String, an int and a boolean, and each value is read back
        // only through the getter of its own type.
        SearchPreferencesUtil.setSearchKeyWord(c, SearchPreferencesUtil.SEARCH_KEYWORD, "T恤");
        SearchPreferencesUtil.setSearchKeyWord(c, SearchPreferencesUtil.SEARCH_CATEID, 101);
        SearchPreferencesUtil.setSearchKeyWord(c, SearchPreferencesUtil.SEARCH_MARGE, true);
        assertEquals("T恤", SearchPreferencesUtil.getSearchStringMessage(c, SearchPreferencesUtil.SEARCH_KEYWORD));
        assertEquals(101, SearchPreferencesUtil.getSearchIntMessage(c, SearchPreferencesUtil.SEARCH_CATEID));
        assertEquals(true, SearchPreferencesUtil.getSearchBooleanMessage(c, SearchPreferencesUtil.SEARCH_MARGE));
    }

    @Test
    public void cacheLogSilencedAndTagKeptWhileDebugIsOff() {
        LogUtil.setTag("Cache");
        LogUtil.d("on");
        // While debug is off, both the tag change and the error below are dropped, so the next
        // message after debug is turned back on is still logged under "Cache".
        LogUtil.setDebug(false);
        LogUtil.setTag("Other");
        LogUtil.e("off");
        LogUtil.setDebug(true);
        LogUtil.w("again");
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cache")) {
            logged.add(item.msg);
        }
        // Only the messages sent with debug on appear, in order, and "Other" never became the tag.
        assertEquals(Arrays.asList("on", "again"), logged);
        assertTrue(ShadowLog.getLogsForTag("Other").isEmpty());
    }
}
