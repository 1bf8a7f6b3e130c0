/*
 * Click listener for a checked-report row: it captures the AutoReport bound at that position and
 * passes it to the AutoReport overload of the adapter listener's onReportSelected.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import tw.alnonia.ai.data.api.model.AutoReport;

class HomeCheckedAdapter$1 implements View.OnClickListener {
    final AutoReport report;
    final HomeCheckedAdapter adapter;

    HomeCheckedAdapter$1(HomeCheckedAdapter homeCheckedAdapter, AutoReport autoReport) {
        this.adapter = homeCheckedAdapter;
        this.report = autoReport;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onReportSelected(this.report);
    }
}
