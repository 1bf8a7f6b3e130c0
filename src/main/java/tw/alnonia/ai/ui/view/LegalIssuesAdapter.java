/*
 * Shows a VinAudit's JSI, lien and theft records as one flat list, with a sticky header for each
 * section. Positions are split by jsiCount and lieCount: the first jsiCount rows read jsiList, the
 * next lieCount rows read lieList, and the rest read theftList at an offset. getHeaderId,
 * onBindHeaderViewHolder and onBindViewHolder all share these bounds, so each count must not
 * exceed the size of its list. Each row fills a string template with the record's fields, showing
 * N/A for a null field, and then applies tab stops before the text is displayed.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.phrase.Phrase;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.api.model.Jsi;
import tw.alnonia.ai.data.api.model.Lie;
import tw.alnonia.ai.data.api.model.Theft;
import tw.alnonia.ai.data.api.model.VinAudit;
import tw.alnonia.ai.util.Strings;

public class LegalIssuesAdapter extends RecyclerView.Adapter<LegalIssuesAdapter$ItemViewHolder>
        implements StickyRecyclerHeadersAdapter<LegalIssuesAdapter$HeaderViewHolder> {

    /**
     * Kept for its Context, which onBindViewHolder uses to load the card string templates.
     */
    private final LayoutInflater inflater;

    /**
     * Supplies the three section counts and, through raw, the record lists those counts index
     * into.
     */
    private final VinAudit data;

    public LegalIssuesAdapter(Context context, VinAudit data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    // Sections in order: JSI records, lien records, theft records
    @Override
    public long getHeaderId(int i) {
        // Example: with jsiCount 2 and lieCount 3, positions 0 and 1 get id 0, positions 2 to 4
        // get id 1, and position 5 onward gets id 2. The library places adjacent rows that share
        // an id under one header.
        if (i < data.jsiCount) {
            return 0;
        }

        if (i < data.jsiCount + data.lieCount) {
            return 1;
        }

        return 2;
    }

    @Override
    public LegalIssuesAdapter$HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflates through the parent's context, not the stored inflater; attachToRoot is false
        // because the header view is attached by the caller.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_sticky, parent, false);
        return new LegalIssuesAdapter$HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(LegalIssuesAdapter$HeaderViewHolder holder, int position) {
        // Uses the same ranges as getHeaderId, so the label matches the section; it shows the
        // section's size, not the row's position.
        if (position < data.jsiCount) {
            ((TextView)holder.text).setText("JSI Records  " + data.jsiCount);
        } else if (position >= data.jsiCount && position < data.jsiCount + data.lieCount){
            ((TextView)holder.text).setText("Lien Records  " + data.lieCount);
        } else {
            ((TextView)holder.text).setText("Theft Records  " + data.theftCount);
        }
    }

    @Override
    public LegalIssuesAdapter$ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_legal_issue, parent, false);
        return new LegalIssuesAdapter$ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LegalIssuesAdapter$ItemViewHolder holder, int position) {

        // Holds the filled template until the end, where tab stops are applied and the result is
        // set as a spannable buffer.
        CharSequence text;
        // Same position ranges as getHeaderId, so each row is drawn under its own section's
        // header.
        if (position < data.jsiCount) {
            Jsi item = data.raw.jsiList.get(position);

            // Each key is filled with the field's value, or with N/A when the field is null.
            text = Phrase.from(inflater.getContext(), R.string.jsi_card)
                    .put("date", item.date == null ? "N/A" : item.date)
                    .put("name", item.name == null ? "N/A" : item.name)
                    .put("city", item.city == null ? "N/A" : item.city)
                    .put("state", item.state == null ? "N/A" : item.state)
                    .put("phone", item.phone == null ? "N/A" : item.phone)
                    .put("type", item.type == null ? "N/A" : item.type)
                    .put("disposition", item.disposition == null ? "N/A" : item.disposition)
                    .put("export", item.export == null ? "N/A" : item.export)
                    .format();

        } else if (position >= data.jsiCount && position < data.jsiCount + data.lieCount){
            // The JSI count is subtracted so lien rows start at index 0; with jsiCount 2, position
            // 3 reads lieList index 1.
            Lie item = data.raw.lieList.get(position - data.jsiCount);

            text = Phrase.from(inflater.getContext(), R.string.lie_card)
                    .put("date", item.date == null ? "N/A" : item.date)
                    .put("type", item.type == null ? "N/A" : item.type)
                    .put("holder", item.holder == null ? "N/A" : item.holder)
                    .put("state", item.state == null ? "N/A" : item.state)
                    .put("status", item.status == null ? "N/A" : item.status)
                    .put("vin", item.vin == null ? "N/A" : item.vin)
                    .format();


        } else {
            // Both earlier sections are subtracted; with jsiCount 2 and lieCount 3, position 6
            // reads theftList index 1.
            Theft item = data.raw.theftList.get(position - data.jsiCount - data.lieCount);
            text = Phrase.from(inflater.getContext(), R.string.theft_card)
                    .put("date", item.date == null ? "N/A" : item.date)
                    .put("type", item.type == null ? "N/A" : item.type)
                    .put("rdate", item.rdate == null ? "N/A" : item.rdate)
                    .put("state", item.state == null ? "N/A" : item.state)
                    .put("status", item.status == null ? "N/A" : item.status)
                    .format();
        }
        ((TextView)holder.text).setText(Strings.applyTabStops(text), TextView.BufferType.SPANNABLE);
    }

    @Override
    public int getItemCount() {
        // The total comes from the counts, not the lists' sizes, and it bounds every position
        // passed to the bind methods.
        return data.jsiCount + data.lieCount + data.theftCount;
    }
}
