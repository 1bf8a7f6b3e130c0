/*
 * Dagger module added to the AutoModule graph so that the graph can inject DtcInfoImportService.
 */
package tw.alnonia.ai.db;

import tw.alnonia.ai.AutoModule;

@dagger.Module(addsTo = AutoModule.class, injects = DtcInfoImportService.class)
class DtcInfoImportService$Module {
}
