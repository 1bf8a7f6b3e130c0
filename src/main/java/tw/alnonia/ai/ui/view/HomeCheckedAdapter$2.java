/*
 * Click listener for a local-report row: it captures the LocalReport bound at that position and
 * passes it to the LocalReport overload of the adapter listener's onReportSelected.
 */
package tw.alnonia.ai.ui.view;

import android.view.View;

import tw.alnonia.ai.data.api.model.LocalReport;

class HomeCheckedAdapter$2 implements View.OnClickListener {
    final LocalReport report;
    final HomeCheckedAdapter adapter;

    HomeCheckedAdapter$2(HomeCheckedAdapter homeCheckedAdapter, LocalReport localReport) {
        this.adapter = homeCheckedAdapter;
        this.report = localReport;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onReportSelected(this.report);
    }
}
