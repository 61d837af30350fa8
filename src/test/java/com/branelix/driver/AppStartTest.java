package com.branelix.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.branelix.base.base.BaseMvpFragment;
import com.branelix.main.view.LoginActivity;
import com.branelix.main.view.LoginByAccountFragment;
import com.branelix.main.view.MainActivity;
import com.branelix.mine.view.MineFragment;
import com.branelix.grab.view.GrabFragment;
import com.branelix.selector.city.CityJsonParseHelper;
import com.branelix.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J01: QiYeApplication boots with its Dagger graph and module inits, and the launcher opens the
 * login screen without a stored token, the main screen with one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private AppHost host;
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
        // The host is closed before the server stops, the reverse of the order in setUp.
        StandInServer.stop();
    }

    @Test
    public void withoutToken_launcherOpensLogin() {
        assertTrue(host.app() instanceof QiYeApplication);
        Activity top = host.launch();

        // The message names the activity actually on top, or "null", when the check fails.
        assertTrue(String.valueOf(top), top instanceof LoginActivity);
        // the splash has finished: login is the only screen
        assertEquals(1, host.activities().size());
        // the Dagger graph injected the login fragment's presenter
        BaseMvpFragment<?, ?> login = AppHost.fragment((LoginActivity) top, LoginByAccountFragment.class);
        assertNotNull(login);
        assertNotNull(login.getPresenter());
        // SelectorApplication parsed the city asset in the background
        long end = System.currentTimeMillis() + 10000;
        while (CityJsonParseHelper.getInstance().getProvinceBeanArrayList().isEmpty() && System.currentTimeMillis() < end) {
            host.settle(50);
        }
        assertFalse(CityJsonParseHelper.getInstance().getProvinceBeanArrayList().isEmpty());
    }

    @Test
    public void withToken_launcherOpensMain() {
        // The sign-in must come before launch, so the stored token is already there when the
        // launcher chooses its screen.
        host.signIn(server, "13800000011", "abc123");
        Activity top = host.launch();

        assertTrue(String.valueOf(top), top instanceof MainActivity);
        assertEquals(1, host.activities().size());
        // Both tab fragments must exist once main opens. A missing one fails here with an
        // exception, not an assertion message.
        assertNotNull(AppHost.fragment((MainActivity) top, GrabFragment.class).getPresenter());
        assertNotNull(AppHost.fragment((MainActivity) top, MineFragment.class).getPresenter());
    }
}
