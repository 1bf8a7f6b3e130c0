/*
 * Dagger adapter for DtcInfoImportService$Module. It names the service's members key as the only
 * injection target, declares no static injections or includes, and creates module instances on
 * demand.
 */
package tw.alnonia.ai.db;

import dagger.internal.ModuleAdapter;

public final class DtcInfoImportService$Module$$ModuleAdapter extends ModuleAdapter<DtcInfoImportService$Module> {
    private static final String[] INJECTS = new String[]{"members/tw.alnonia.ai.db.DtcInfoImportService"};
    private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
    private static final Class<?>[] INCLUDES = new Class[0];

    public DtcInfoImportService$Module$$ModuleAdapter() {
        super(DtcInfoImportService$Module.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    @Override
    public DtcInfoImportService$Module newModule() {
        return new DtcInfoImportService$Module();
    }
}
