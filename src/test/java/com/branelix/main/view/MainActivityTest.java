package com.branelix.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.branelix.driver.AppHost;
import com.branelix.grab.view.GrabFragment;
import com.branelix.main.R;
import com.branelix.mine.view.MineFragment;
import com.branelix.server.StandInServer;
import com.branelix.waybill.view.WaybillFragment;
import com.branelix.widget.widget.ForbidViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J07: the tabs switch the pages; the mine tab's waybill shortcut opens the waybill tab on its
 * status (WaybillIndexEvent), and the empty waybill page's action opens the hall (GrabPageEvent).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private AppHost host;
    private MainActivity main;
    private ForbidViewPager pages;

    @Before
    public void setUp() {
        StandInServer server = StandInServer.start();
        host = new AppHost();
        host.signIn(server, "13800000021", "abc123");
        main = host.launchMain();
        pages = main.findViewById(R.id.vpContent);
    }

    @After
    public void tearDown() {
        host.close();
        StandInServer.stop();
    }

    /**
     * Throws with the type's simple name instead of returning null, so a missing page fails as a
     * clear assertion rather than as a NullPointerException at the later isResumed or mBinding
     * call.
     */
    private <T extends Fragment> T page(Class<T> type) {
        T page = AppHost.fragment(main, type);
        if (page == null) {
            throw new AssertionError("no page " + type.getSimpleName());
        }
        return page;
    }

    private void tap(int id) {
        host.tap(main.findViewById(id));
    }

    @Test
    public void tabs_switchPages() {
        // The grab page is index 0 at launch. Each tap below checks the pager index and that the
        // expected fragment is resumed. The order 1, 2, then back to 0 also covers a return to the
        // first page.
        assertEquals(0, pages.getCurrentItem());
        assertTrue(page(GrabFragment.class).isResumed());

        tap(R.id.rbWaybill);
        assertEquals(1, pages.getCurrentItem());
        assertTrue(page(WaybillFragment.class).isResumed());

        tap(R.id.rbMine);
        assertEquals(2, pages.getCurrentItem());
        assertTrue(page(MineFragment.class).isResumed());

        tap(R.id.rbGrab);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(page(GrabFragment.class).isResumed());
    }

    @Test
    public void mineShortcut_opensWaybillStatus_emptyWaybillAction_opensHall() {
        tap(R.id.rbMine);
        page(MineFragment.class).mBinding.tvWaybillPendingLoading.performClick();
        // Gives the app 300 ms to settle so the tab switch and the inner pager move caused by the
        // shortcut are done before the checks.
        host.settle(300);

        assertTrue(((RadioButton) main.findViewById(R.id.rbWaybill)).isChecked());
        assertEquals(1, pages.getCurrentItem());
        WaybillFragment waybill = page(WaybillFragment.class);
        // The waybill fragment's own inner pager must be at index 2, the status page the shortcut
        // targets.
        assertEquals(2, waybill.mBinding.vpContent.getCurrentItem());

        // a new user has no waybills: the list shows the empty page, whose action opens the hall
        View action = null;
        // Polls for up to 10 s of wall time, settling 100 ms per round, because the empty page
        // only appears once the list's server answer has come in. The loop ends as soon as a shown
        // action view is found.
        long end = System.currentTimeMillis() + 10000;
        while (action == null && System.currentTimeMillis() < end) {
            host.settle(100);
            action = AppHost.findShown(waybill.getView(), com.branelix.waybill.R.id.tvAction);
        }
        assertTrue("empty waybill page shown", action != null);
        action.performClick();
        host.settle(100);
        // Back on index 0, the hall page.
        assertEquals(0, pages.getCurrentItem());
    }
}
