package tw.alnonia.ai;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner with the classes of the native library obd-util kept out of the sandboxes:
 * they are loaded once, by the test class loader, so that every sandbox uses the one library the
 * JVM can load. Their package-private partners (the mode enums and the builder) go with them.
 * After each test the app's process-wide singletons are dropped, as a new process would have
 * them, so that the next test's application can set them up again.
 */
public class AppTestRunner extends RobolectricTestRunner {
    private static final String[] SHARED = {"ObdCommandWrapper", "ObdCommandWrapper$CommandType",
            "ObdCommandUtilsWrapper", "ObdCommandBuilderWrapper", "ATCommand", "Mode1ObdCommand",
            "Mode3ObdCommand", "Mode7ObdCommand", "Mode9ObdCommand", "ModeAObdCommand"};

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder builder =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        for (String name : SHARED) {
            builder.doNotAcquireClass("tw.alnonia.ai.data." + name);
        }
        return builder.build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Lifecycle.class;
    }

    public static class Lifecycle extends DefaultTestLifecycle {
        @Override
        public void afterTest(java.lang.reflect.Method method) {
            super.afterTest(method);
            for (String name : new String[]{"AnalyticsTrackers", "EventBuses", "TableUpdates"}) {
                try {
                    java.lang.reflect.Field instance =
                            Class.forName("tw.alnonia.ai.util." + name).getDeclaredField("instance");
                    instance.setAccessible(true);
                    instance.set(null, null);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
