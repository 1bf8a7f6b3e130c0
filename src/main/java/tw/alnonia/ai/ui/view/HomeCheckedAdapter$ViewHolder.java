/*
 * Holds one row of the checked list and binds a report into it only when the row view has the
 * matching type. An AutoReport needs a HomeCheckedItemView and a LocalReport needs a
 * HomeCheckedItemLocalReportView; on a mismatch the row is left untouched. onItemSelected sets a
 * highlight on the row and onItemClear removes it.
 */
package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.paulburke.android.itemtouchhelperdemo.helper.ItemTouchHelperViewHolder;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.LocalReport;

class HomeCheckedAdapter$ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
    final View rowView;

    public HomeCheckedAdapter$ViewHolder(View rowView) {
        super(rowView);
        this.rowView = rowView;
    }

    void bindAutoReport(AutoReport report) {
        if (rowView instanceof HomeCheckedItemView) {
            ((HomeCheckedItemView) rowView).bindReport(report);
        }
    }

    void bindLocalReport(LocalReport report) {
        if (rowView instanceof HomeCheckedItemLocalReportView) {
            ((HomeCheckedItemLocalReportView) rowView).bind(report);
        }
    }

    @Override
    public void onItemClear() {
        // Colour 0 is fully transparent, clearing the background set by onItemSelected().
        this.rowView.setBackgroundColor(0);
    }

    @Override
    public void onItemSelected() {
        // Sets a fixed solid background until onItemClear() clears it.
        this.rowView.setBackgroundColor(-3355444);
    }
}
