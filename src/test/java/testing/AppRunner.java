/*
 * A JUnit runner for all of these tests that extends RobolectricTestRunner. When the class loads,
 * it starts one StudyServer and passes its base url to the app as the study.host system property.
 * Before each test, the Device lifecycle prepares the device state. The runner also adds a shadow
 * for WeiboSsoSdk and keeps itself and the server package out of Robolectric's instrumenting class
 * loader.
 */
package testing;

import android.provider.Settings;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.util.ReflectionHelpers;
import server.StudyServer;

/**
 * Runs a test against the app as its host starts it, with the backend stand-in: the server starts once per JVM,
 * before Robolectric creates com.evvomex.study.App, and study.host points the app at it. The server's classes stay
 * outside the sandbox, so tests reach the same instance through SERVER.
 */
public class AppRunner extends RobolectricTestRunner {
    /**
     * One instance for the whole JVM, so data written by one test stays on the server for later
     * ones.
     */
    public static final StudyServer SERVER = new StudyServer();

    static {
        SERVER.start(0);
        System.setProperty("study.host", SERVER.getBaseUrl());
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /**
     * A device has an ANDROID_ID, which the app sends for its device token. ARouter inits once per class loader and
     * keeps that test's Application: later tests navigate from their own.
     */
    public static class Device extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            // Written before every test, because Robolectric gives each test a fresh content
            // resolver.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                    "9774d56d682e549c");
            // As on a phone, the screen is in touch mode: tapped views take no focus, and lists do not scroll to one.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
            // As on a device, the public directories (Documents ...) lie inside the external storage root.
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                    android.os.Environment.getExternalStoragePublicDirectory(null).toPath());
            // A device's directories stay put, but each test gets new ones: FileProvider forgets the last test's roots.
            ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
            // _ARouter keeps its context in the static mContext, which is reset here to this
            // test's Application.
            try {
                ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext",
                        RuntimeEnvironment.getApplication());
            } catch (ClassNotFoundException e) {
                // The class is looked up by name, so if it can't be loaded, every test fails
                // through this AssertionError.
                throw new AssertionError(e);
            }
        }
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        // Robolectric instantiates this lifecycle class and calls beforeTest for each test.
        return Device.class;
    }

    @Override
    protected Config buildGlobalConfig() {
        // ShadowWeiboSsoSdk is added to the global config, so it applies to every test.
        return new Config.Builder(super.buildGlobalConfig()).setShadows(ShadowWeiboSsoSdk.class).build();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // WeiboSsoSdk must be loaded through Robolectric's loader for its shadow to take effect.
        // AppRunner and the server package stay on the normal loader, so the static block runs
        // once and SERVER is one instance.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedClass("com.weibo.ssosdk.WeiboSsoSdk")
                .doNotAcquireClass(AppRunner.class).doNotAcquirePackage("server").build();
    }
}
