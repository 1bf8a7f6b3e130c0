package tw.alnonia.ai.data;

import android.content.Context;

import dagger.ObjectGraph;

/**
 * Finds the {@link ObjectGraph} of a context: the application and {@code MainActivity} answer
 * {@link Context#getSystemService(String)} for {@link #INJECTOR_SERVICE} with their graph.
 */
public final class Injector {
    private static final String INJECTOR_SERVICE = "tw.alnonia.ai.injector";

    private Injector() {
        // No instances.
    }

    public static ObjectGraph getObjectGraph(Context context) {
        //noinspection ResourceType
        return (ObjectGraph) context.getSystemService(INJECTOR_SERVICE);
    }

    public static ObjectGraph obtain(Context context) {
        return getObjectGraph(context);
    }

    public static boolean isInjectorService(String name) {
        return INJECTOR_SERVICE.equals(name);
    }
}
