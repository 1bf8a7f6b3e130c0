/*
 * Receives the report that the unarchive chain produces, on the main thread, passes it to the auto
 * report helper's asyncArchiveReport, and then posts refresh events so that the archived list and
 * the checked list both reload. When the chain fails, this class only logs a warning and posts no
 * refresh.
 */
package tw.alnonia.ai.ui.view;

import timber.log.Timber;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.rx.OneshotObserver;

class HomeArchivedItemView$1 extends OneshotObserver<AutoReport> {
    final HomeArchivedItemView item;

    HomeArchivedItemView$1(HomeArchivedItemView item) {
        this.item = item;
    }

    public void handleArchived(AutoReport newReport) {
        this.item.services.getAutoReportHelper().asyncArchiveReport(newReport);
        HomeArchivedView.postRefreshEvent();
        HomeCheckedView.postRefreshEvent();
    }

    @Override
    public void onNext(AutoReport newReport) {
        handleArchived(newReport);
    }

    @Override
    public void onError(Throwable throwable) {
        Timber.w(throwable, "Failed to mark the report archived.");
    }
}
