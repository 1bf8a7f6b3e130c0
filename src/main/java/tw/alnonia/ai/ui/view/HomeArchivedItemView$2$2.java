/*
 * Used after the archive patch has been sent: for each report the backend emits, it switches to
 * the observable from loadReportProfile, so the chain emits the reloaded report.
 */
package tw.alnonia.ai.ui.view;

import rx.Observable;
import rx.functions.Func1;

import tw.alnonia.ai.data.api.model.AutoReport;

class HomeArchivedItemView$2$2 implements Func1<AutoReport, Observable<AutoReport>> {
    final HomeArchivedItemView$2 owner;

    HomeArchivedItemView$2$2(HomeArchivedItemView$2 owner) {
        this.owner = owner;
    }

    public Observable<AutoReport> patchReport(AutoReport newReport) {
        return this.owner.view.services.loadReportProfile(newReport);
    }

    @Override
    public Observable<AutoReport> call(AutoReport newReport) {
        return patchReport(newReport);
    }
}
