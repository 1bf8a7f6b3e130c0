/*
 * Callback for row taps in the checked list, with one overload for each report type the adapter
 * shows.
 */
package tw.alnonia.ai.ui.view;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.LocalReport;

interface HomeCheckedAdapter$ClickListener {
    public void onReportSelected(AutoReport report);

    public void onReportSelected(LocalReport report);
}
