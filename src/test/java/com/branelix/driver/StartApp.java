package com.branelix.driver;

import com.branelix.server.StandInServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: {@code mvn -B test -Dtest=StartApp}. Starts the server stand-in; Robolectric
 * creates QiYeApplication from the manifest; AppHost starts the launcher activity as the system
 * does and follows the app's own starts; then prints what is on the screen and writes
 * target/screen.png. With -Dstart.mobile=&lt;phone&gt; -Dstart.password=&lt;password&gt; that user is
 * registered and signed in first, so the launcher opens the main screen.
 * Not a job's test: its name keeps it out of a plain {@code mvn test} (surefire's default names).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        AppHost host = new AppHost();
        try {
            String mobile = System.getProperty("start.mobile");
            // The user is signed in only when start.mobile is given. The password falls back to
            // "abc123".
            if (mobile != null) {
                host.signIn(server, mobile, System.getProperty("start.password", "abc123"));
            }
            host.launch();
            // This gives the launched screens time to load and draw before they are described and
            // captured.
            host.settle(1500);
            System.out.println("==== on the screen ====");
            System.out.print(host.describe());
            // The path printed is the file that screenshot returns.
            File png = host.screenshot(new File("target/screen.png"));
            System.out.println("==== picture: " + png.getAbsolutePath());
        } finally {
            // Being in finally, the host is closed and the server stopped even when launch or the
            // screenshot throws.
            host.close();
            StandInServer.stop();
        }
    }
}
