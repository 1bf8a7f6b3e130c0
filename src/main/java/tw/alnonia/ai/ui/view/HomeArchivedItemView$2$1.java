/*
 * Used only on the sample-VIN path: it sets the loaded report's archived flag to false on the same
 * instance and passes that instance on, without any backend request.
 */
package tw.alnonia.ai.ui.view;

import rx.functions.Func1;

import tw.alnonia.ai.data.api.model.AutoReport;

class HomeArchivedItemView$2$1 implements Func1<AutoReport, AutoReport> {
    final HomeArchivedItemView$2 owner;

    HomeArchivedItemView$2$1(HomeArchivedItemView$2 owner) {
        this.owner = owner;
    }

    public AutoReport markUnarchived(AutoReport newReport) {
        newReport.archived = false;
        return newReport;
    }

    @Override
    public AutoReport call(AutoReport newReport) {
        return markUnarchived(newReport);
    }
}
