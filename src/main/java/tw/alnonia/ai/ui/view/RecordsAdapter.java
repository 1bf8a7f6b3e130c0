/*
 * Feeds a sticky-header RecyclerView with one VinAudit's title records followed by its check
 * records, each shown as one formatted text row. Positions below titleCount map into raw.titles,
 * and later positions map into raw.checks offset by titleCount. getHeaderId splits rows into two
 * groups, so each section gets one sticky header showing its count. Row text comes from Phrase
 * string templates, with blank or unparseable values shown as N/A, and is then passed through
 * Strings.applyTabStops.
 */
package tw.alnonia.ai.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.phrase.Phrase;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.Locale;

import butterknife.Bind;
import butterknife.ButterKnife;
import tw.alnonia.ai.R;
import tw.alnonia.ai.data.CheckItem;
import tw.alnonia.ai.data.api.model.Check;
import tw.alnonia.ai.data.api.model.Title;
import tw.alnonia.ai.data.api.model.VinAudit;
import tw.alnonia.ai.util.Strings;

public class RecordsAdapter extends RecyclerView.Adapter
            implements StickyRecyclerHeadersAdapter
{
    /**
     * Kept only for its Context, which the Phrase templates read when rows are bound.
     */
    private final LayoutInflater inflater;
    private final VinAudit vinAudit;

    public RecordsAdapter(Context context, VinAudit vinAudit) {
        inflater = LayoutInflater.from(context);
        this.vinAudit = vinAudit;


    }

    @Override
    public int getItemCount() {
        // Each count must not exceed the size of its raw list, or the get calls in
        // bindItemViewHolder throw IndexOutOfBoundsException.
        return vinAudit.titleCount + vinAudit.checkCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createHeaderViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds ItemViewHolder instances.
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHeaderViewHolder((HeaderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public long getHeaderId(int position) {
        // With titleCount 3, positions 0–2 get header 0 and positions 3 onward get header 1; with
        // titleCount 0 every row falls under header 1.
        return position < vinAudit.titleCount ? 0 : 1;
    }

    public HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_audit_records_adapter_header, parent, false);
        return new HeaderViewHolder(view);
    }

    public void bindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // Every position in a section yields the same text, e.g. "Title 3" for each of the three
        // title rows.
        if (position < vinAudit.titleCount)
            holder.text.setText(String.format("Title %d", vinAudit.titleCount));
        else
            holder.text.setText(String.format("Check  %d", vinAudit.checkCount));
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_audit_records_adapter_item, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        if (position < vinAudit.titleCount) {
            final Title title = vinAudit.raw.titles.get(position);
            String unit = "mi";
            // Unit defaults to mi; a non-blank unit of "m" in any case keeps mi, and any other
            // value such as "K" switches to km.
            if (!Strings.isBlank(title.mileageUnit))
                unit = "m".equals(title.mileageUnit.toLowerCase(Locale.US)) ? "mi" : "km";

            // The value stays -1 when parsing fails, e.g. for null or "12,000", and the template
            // then shows N/A.
            int mileage = -1;
            try {
                mileage = Integer.parseInt(title.mileage);
            } catch (Exception e) { /* not a number: shown as N/A */ }

            // A parsed mileage prints the original string, not the int: "45000" with unit "M"
            // becomes "45000 mi".
            CharSequence str = Phrase.from(inflater.getContext(), R.string.tpl_txt_audit_title)
                    .put("date", title.date)
                    .put("state", title.state)
                    .put("vin", title.vin)
                    .put("mileage", mileage == -1 ? "N/A" : String.format("%s %s", title.mileage, unit))
                    .format();
            holder.text.setText(Strings.applyTabStops(str), TextView.BufferType.SPANNABLE);
        }
        else {
            // Check rows come after the titles: with titleCount 3, position 5 reads checks.get(2).
            final Check check = vinAudit.raw.checks.get(position - vinAudit.titleCount);
            String desc = "N/A";
            String item;
            // Any exception, whether from parsing or from either CheckItem lookup, resets item to
            // N/A and leaves desc at N/A.
            try {
                int index = Integer.parseInt(check.itemCode);
                item = CheckItem.nameForCode(index);
                desc =  CheckItem.descriptionForCode(index);
            } catch (Exception e) {
                item = "N/A";
            }

            CharSequence str = Phrase.from(inflater.getContext(), R.string.tpl_txt_audit_check)
                    .put("date", check.date)
                    .put("type", Strings.isBlank(check.type) ? "N/A" : check.type)
                    .put("item", item)
                    .put("description", desc)
                    .put("name", Strings.isBlank(check.name) ? "N/A" : check.name)
                    .format();

            SpannableString spannable = new SpannableString(str);
            // Relies on the description being the template's last placeholder; for text length 40
            // and desc "N/A", chars 37 up to 40 shrink to 70%.
            int start = spannable.length() - desc.length();
            spannable.setSpan(new RelativeSizeSpan(.7f), start, spannable.length(), 0);

            holder.text.setText(Strings.applyTabStops(spannable), TextView.BufferType.SPANNABLE);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife.bind in the constructor fills this from the inflated row.
         */
        @Bind(R.id.text) TextView text;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Must run after super so itemView is set before the text field is looked up.
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text) TextView text;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
