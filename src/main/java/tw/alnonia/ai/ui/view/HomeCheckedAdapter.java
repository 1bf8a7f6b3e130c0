/*
 * Supplies the checked-reports list from two database cursors: unarchived AutoReports, newest
 * first by creation time, followed by every LocalReport. Both cursor counts are cached, and
 * getItemCount, getItemViewType and bindRow all split positions at the cached AutoReport count.
 * refreshData reloads both cursors, recounts and notifies the list; it has to be called after
 * either table changes, so that the cached counts match the cursors.
 */
package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raizlabs.android.dbflow.list.FlowCursorList;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.AutoReport_Table;
import tw.alnonia.ai.data.api.model.LocalReport;

final class HomeCheckedAdapter extends RecyclerView.Adapter<HomeCheckedAdapter$ViewHolder> {
    private final FlowCursorList<AutoReport> reports;
    private final FlowCursorList<LocalReport> localReports;
    private int localReportCount;
    final HomeCheckedAdapter$ClickListener listener;
    /**
     * Cached number of unarchived reports, which is also the first position that belongs to a
     * local report.
     */
    private int reportCount;

    public HomeCheckedAdapter(HomeCheckedAdapter$ClickListener listener) {
        this.listener = listener;
        reports = SQLite.select()
                .from(AutoReport.class)
                .where(AutoReport_Table.archived.eq(false))
                .orderBy(OrderBy.fromProperty(AutoReport_Table.createdAt).descending())
                .queryCursorList();
        localReports = SQLite.select()
                .from(LocalReport.class)
                .queryCursorList();
        reportCount = reports.getCount();
        localReportCount = localReports.getCount();
    }

    @Override
    public int getItemCount() {
        // For example, 3 reports and 2 local reports give 5 rows, at positions 0 to 4.
        return reportCount + localReportCount;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the ID, so an item's ID changes whenever rows before it
        // are added or removed.
        return (long) position;
    }

    public HomeCheckedAdapter$ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 1 inflates the checked-report row; any other value, which getItemViewType only
        // returns as 2, inflates the local-report row.
        View itemView = viewType == 1 ? inflater.inflate(R.layout.home_checked_item_view, parent, false) : inflater.inflate(R.layout.home_checked_item_local_report_view, parent, false);
        return new HomeCheckedAdapter$ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomeCheckedAdapter$ViewHolder holder, int position) {
        bindRow(holder, position);
    }

    public void bindRow(HomeCheckedAdapter$ViewHolder holder, int position) {
        // checked reports come first, local reports after them
        if (position < reportCount) {
            final AutoReport report = reports.getItem(position);
            // A new listener is set on each bind because holders are reused and would otherwise
            // keep the previous row's report.
            holder.rowView.setOnClickListener(new HomeCheckedAdapter$1(this, report));
            holder.bindAutoReport(report);
        } else {
            // With 3 reports, position 4 maps to local index 1.
            int localPosition = position - reportCount;
            final LocalReport localReport = localReports.getItem(localPosition);
            holder.bindLocalReport(localReport);
            holder.rowView.setOnClickListener(new HomeCheckedAdapter$2(this, localReport));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must split positions at the same point as bindRow, so that each row gets the layout its
        // bind method checks for.
        return position < reportCount ? 1 : 2;
    }

    @Override
    public HomeCheckedAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void refreshData() {
        reports.refresh();
        localReports.refresh();
        reportCount = reports.getCount();
        localReportCount = localReports.getCount();
        // Notifies a full data-set change, since rows of either kind may have moved or changed.
        notifyDataSetChanged();
    }
}
