package testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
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
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(AppRunner.class).doNotAcquirePackage("server").build();
    }
}
