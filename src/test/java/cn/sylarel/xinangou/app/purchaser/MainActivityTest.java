/*
 * Checks MainActivity's state right after launch: all five bottom tabs are visible with only the
 * first selected, the centre button is shown, and the home feed list exists. The backend is
 * started first, as in the other screen tests.
 */
package cn.sylarel.xinangou.app.purchaser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.sylarel.xinangou.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Host.startBackend();
    }

    @Test
    public void launcherOpensHomeTabWithBottomBar() {
        Activity main = Host.launch();
        assertTrue(main instanceof MainActivity);
        int[] tabs = {R.id.ib_purchaser_1, R.id.ib_purchaser_2, R.id.ib_purchaser_3, R.id.ib_purchaser_4, R.id.ib_purchaser_5};
        for (int i = 0; i < tabs.length; i++) {
            View tab = main.findViewById(tabs[i]);
            assertTrue(tab.isShown());
            // Index 0 must be selected, and every other tab must not be.
            assertTrue(i == 0 ? tab.isSelected() : !tab.isSelected());
        }
        assertTrue(main.findViewById(R.id.ib_main_safe).isShown());
        assertFalse(main.findViewById(R.id.rl_recycler) == null);
    }
}
