package com.branelix.driver;

import com.branelix.server.StandInTls;

import javax.inject.Named;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric's test environment with two parts of the system's start added: the manifest's
 * content providers are created before Application.onCreate, as on a device (Robolectric leaves
 * them out by default, robolectric#8461). utilcode's UtilsFileProvider initialises utilcode on the
 * main thread there; without it SelectorApplication's background thread is the first to touch
 * utilcode, whose class set-up then fails for the rest of the JVM ("Can't create handler inside
 * thread ... that has not called Looper.prepare()"). And the server stand-in's CA is trusted, as
 * on a device where it is installed, so the app's HTTPS reaches the stand-in.
 *
 * <p>Robolectric's injector looks up the environment spec through ServiceLoader first
 * (src/test/resources/META-INF/services), so every Robolectric test of the project runs in it.
 */
public class SystemTestEnvironment extends AndroidTestEnvironment {

    public SystemTestEnvironment(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                                 ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
        // The super call must come first. The settings below then change the environment it
        // builds.
        super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
        // It is set in the constructor so it applies before any application is created. The
        // utilcode ordering described above depends on it.
        setInstallContentProviders(true);
        // the device has the server stand-in's CA installed, before the app builds its HTTP client
        StandInTls.trustOnHost();
    }

    /** The spec Robolectric's injector finds through ServiceLoader in place of its default. */
    public static class Spec extends AndroidSandbox.TestEnvironmentSpec {
        /**
         * ServiceLoader creates providers through a public no-argument constructor, so this one
         * must stay.
         */
        public Spec() {
            super(SystemTestEnvironment.class);
        }
    }
}
