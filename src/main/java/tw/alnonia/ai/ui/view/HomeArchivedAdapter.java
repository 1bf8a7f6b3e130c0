/*
 * RecyclerView adapter for archived reports, backed by a DBFlow cursor list over AutoReport rows
 * whose archived column is true. The item count and each item are read directly from the cursor.
 * Each row is inflated as a HomeArchivedItemView whose holder forwards taps to the listener given
 * to the constructor. refresh re-runs the query and redraws every row.
 */
package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.raizlabs.android.dbflow.list.FlowCursorList;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.AutoReport_Table;

public class HomeArchivedAdapter extends RecyclerView.Adapter<HomeArchivedAdapter$ViewHolder> {
    private final HomeArchivedAdapter$ClickListener clickListener;
    private FlowCursorList<AutoReport> reports;

    public HomeArchivedAdapter(HomeArchivedAdapter$ClickListener clickListener) {
        this.clickListener = clickListener;
        // The query runs when the adapter is built, so later changes to archived reports show up
        // only after refresh.
        reports =
                SQLite.select()
                        .from(AutoReport.class)
                        .where(AutoReport_Table.archived.eq(true))
                        .queryCursorList();
    }

    @Override public int getItemCount() {
        return reports.getCount();
    }

    @Override public HomeArchivedAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires home_archived_item's root view to be a HomeArchivedItemView; otherwise
        // ClassCastException is thrown.
        HomeArchivedItemView reportCard =
                (HomeArchivedItemView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_archived_item, parent, false);
        return new HomeArchivedAdapter$ViewHolder(reportCard, clickListener);
    }

    @Override public void onBindViewHolder(HomeArchivedAdapter$ViewHolder holder, int position) {
        holder.bindReport(reports.getItem(position));
    }

    public void refresh() {
        // notifyDataSetChanged follows the cursor refresh so the RecyclerView re-reads the count
        // and items rather than keeping stale positions.
        reports.refresh();
        notifyDataSetChanged();
    }
}
