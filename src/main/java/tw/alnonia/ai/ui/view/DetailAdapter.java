/*
 * Lists the diagnostic codes of one report section in a RecyclerView with sticky headers. The
 * constructor uses the section type to pick a troubled cursor list and a checked cursor list from
 * DtcInfoHelper, and every count, header id and bind after that works from those two lists.
 * Tapping a row opens a dialog that can start a web search for the code's description together
 * with the report title.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raizlabs.android.dbflow.list.FlowCursorList;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.db.DtcInfo;
import tw.alnonia.ai.db.DtcInfoHelper;
import tw.alnonia.ai.ui.Paths;

/**
 * Shows troubled codes first, then checked codes, in one position range with a sticky header per
 * section. Positions below troubledCodes.getCount() are troubled rows and the rest are checked rows.
 */
public class DetailAdapter extends RecyclerView.Adapter
        implements StickyRecyclerHeadersAdapter {

    /**
     * Null until the constructor sets them; both stay null when the report lacks a DTC record or
     * the type falls to the default branch.
     */
    private FlowCursorList<DtcInfo> checkedCodes;
    private FlowCursorList<DtcInfo> troubledCodes;

    AutoReport report;

    public DetailAdapter(AutoReport report,
            Paths.Type type) {

        // Returning early leaves report and both lists null, so getItemCount gives 0 and no header
        // or bind call is made for any position.
        if (report == null || report.carProfile == null ||
                report.carProfile.dtcRecord == null) {
            return;
        }
        this.report = report;

        DtcInfoHelper helper = new DtcInfoHelper(report.getAttributes(),
                report.carProfile.dtcRecord.codes);
        // MISCELLANEOUS maps to the network lists; any other type reaches the empty default,
        // leaves the lists null and gives an empty list.
        switch (type) {
            case POWERTRAIN:
                checkedCodes = helper.listPowertrainGeneric();
                troubledCodes = helper.listPowertrainCodes();
                break;
            case CHASSIS:
                checkedCodes = helper.listChassisGeneric();
                troubledCodes = helper.listChassisCodes();
                break;
            case BODY:
                checkedCodes = helper.listBodyGeneric();
                troubledCodes = helper.listBodyCodes();
                break;
            case MISCELLANEOUS:
                checkedCodes = helper.listNetworkGeneric();
                troubledCodes = helper.listNetworkCodes();
                break;
            default:
        }
    }

    /**
     * Shows a confirm dialog for one entry; the negative button only closes it, while the positive
     * one opens a search view.
     */
    private void showSearchDialog(Context context, DtcInfo info) {
        if (info == null) {
            return;
        }

        new AlertDialog.Builder(context)
                .setTitle("Search more information about the trouble codes on Internet?")
                .setMessage(info.description + ": " + info.code)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface d, int w) {
                        try {
                            // For a report title T and a description D the URL ends in q=T+D.
                            String url = "https://www.google.com/search?q=";
                            url += report.getTitle()
                                    .concat("+")
                                    .concat(info.description);
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url));
                            context.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                })
                .show();
    }

    /**
     * A missing list means there is nothing to show; otherwise the rows are the sum of both
     * counts, e.g. 3 troubled and 10 checked give 13 positions.
     */
    @Override public int getItemCount() {
        if (troubledCodes == null || checkedCodes == null) {
            return 0;
        }
        return troubledCodes.getCount() + checkedCodes.getCount();
    }

    /**
     * Header id is 0 for troubled positions and 1 for checked ones. Rows that share an id sit
     * under one sticky header. With troubledCodes.getCount() at 3, positions 0 to 2 get 0 and position 3
     * onward gets 1.
     */
    @Override public long getHeaderId(int i) {
        return i < troubledCodes.getCount()? 0 : 1;
    }

    /**
     * Every header uses the same layout, so no position is needed to create one.
     */
    @Override public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return createHeaderViewHolder(viewGroup);
    }

    /**
     * The adapter has a single row type, so the view type i is ignored and every row gets the item
     * layout.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    /**
     * The cast holds because onCreateViewHolder only makes item holders.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((DetailAdapter$ItemViewHolder) viewHolder, i);
    }

    @Override public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHeader((DetailAdapter$HeaderViewHolder) viewHolder, i);
    }

    /**
     * Inflating with attachToRoot false lets RecyclerView add the row itself, while passing the
     * parent still applies the row's layout parameters.
     */
    public DetailAdapter$ItemViewHolder createItemViewHolder(ViewGroup viewGroup,
            int i) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_detail_item, viewGroup, false);
        return new DetailAdapter$ItemViewHolder(view);
    }

    /**
     * Positions below the troubled count read troubledCodes directly, and later ones are shifted
     * down by that count: with 3 troubled codes, position 5 reads checkedCodes item 2.
     */
    public void bindItem(DetailAdapter$ItemViewHolder itemViewHolder, int i) {
        int troubleNum = troubledCodes.getCount();
        if (i < troubleNum) {// 顯示troubled codes
            final DtcInfo info = troubledCodes.getItem(i);
            itemViewHolder.icon.setImageResource(R.drawable.ic_dtc_trouble);
            itemViewHolder.text.setText(info.description + ": " + info.code);
            // The listener is set again on each bind because holders are reused for other
            // positions; the final info keeps this row's own entry.
            itemViewHolder.text.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    showSearchDialog(v.getContext(), info);
                }
            });
        } else {// 顯示checked
            final DtcInfo info = checkedCodes.getItem(i - troubleNum);
            itemViewHolder.icon.setImageResource(R.drawable.ic_dtc_checked);
            itemViewHolder.text.setText(info.description + ": " + info.code);
            itemViewHolder.text.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    showSearchDialog(v.getContext(), info);
                }
            });
        }
    }

    public DetailAdapter$HeaderViewHolder createHeaderViewHolder(ViewGroup viewGroup) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.header_sticky, viewGroup, false);
        return new DetailAdapter$HeaderViewHolder(view);
    }

    /**
     * i is a row position, mapped to a section the same way as in getHeaderId; the header shows
     * the size of its section, e.g. 3 troubled codes give "Troubled Codes  3".
     */
    public void bindHeader(DetailAdapter$HeaderViewHolder headerViewHolder, int i) {
        int troubleNum = troubledCodes.getCount();
        if (i < troubleNum) {
            headerViewHolder.text.setText("Troubled Codes  " + troubleNum);
        } else {
            headerViewHolder.text.setText("Checked  " + checkedCodes.getCount());
        }
    }
}
