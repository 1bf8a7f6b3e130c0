/*
 * Row holder for the archived list, keeping its HomeArchivedItemView and the adapter's click
 * listener. bindReport shows the report and replaces the row's click listener on each bind, so a
 * recycled row never reports an earlier item.
 */
package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;

import tw.alnonia.ai.data.api.model.AutoReport;

class HomeArchivedAdapter$ViewHolder extends RecyclerView.ViewHolder {
        final HomeArchivedItemView reportView;
        final HomeArchivedAdapter$ClickListener listener;

        public HomeArchivedAdapter$ViewHolder(HomeArchivedItemView reportView, HomeArchivedAdapter$ClickListener listener) {
            super(reportView);
            this.reportView = reportView;
            this.listener = listener;
        }

        void bindReport(AutoReport report) {
            reportView.setReport(report);
            reportView.setOnClickListener(new HomeArchivedAdapter$ViewHolder$1(this, report));
        }
    }
