package testing;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.util.ReflectionHelpers;
import server.StudyServer;

/**
 * Runs a test against the app as its host starts it, with the backend stand-in: the server starts once per JVM,
 * before Robolectric creates com.evvomex.study.App, and study.host points the app at it. The server's classes stay
 * outside the sandbox, so tests reach the same instance through SERVER.
 */
public class AppRunner extends RobolectricTestRunner {
    public static final StudyServer SERVER = new StudyServer();

    static {
        SERVER.start(0);
        System.setProperty("study.host", SERVER.getBaseUrl());
        // The analytics SDKs' crash handlers hand on to this one instead of exiting the JVM when an SDK's
        // background thread dies (Weibo's native library is missing here).
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(AppRunner.class).doNotAcquirePackage("server").build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Lifecycle.class;
    }

    /** ARouter inits once per class loader and keeps that test's Application: later tests navigate from their own. */
    public static class Lifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            try {
                ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext",
                        RuntimeEnvironment.getApplication());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }
}
