/*
 * Lists one VinAudit's sales records in a sticky-header RecyclerView, with one row per sale and
 * one shared header. Rows and header reuse the RecordsAdapter layouts. Each row fills a Phrase
 * string template from the matching Sale, substitutes N/A for null fields, and applies
 * Strings.applyTabStops.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import tw.alnonia.ai.R;
import tw.alnonia.ai.data.api.model.Sale;
import tw.alnonia.ai.data.api.model.VinAudit;
import tw.alnonia.ai.util.Strings;

public class SalesHistoryAdapter extends RecyclerView.Adapter
        implements StickyRecyclerHeadersAdapter
{
    private final LayoutInflater inflater;
    private final VinAudit vinAudit;

    public SalesHistoryAdapter(Context context, VinAudit vinAudit) {
        inflater = LayoutInflater.from(context);
        this.vinAudit = vinAudit;
    }

    @Override
    public int getItemCount() {
        // saleCount must not exceed raw.sales size, or bindItemViewHolder's get throws
        // IndexOutOfBoundsException.
        return vinAudit.saleCount;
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
        // A constant id puts every row under one header.
        return 0;
    }

    public HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_audit_records_adapter_header, parent, false);
        return new HeaderViewHolder(view);
    }

    public void bindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // Shows the total count, e.g. "Sales History  4", whatever the position.
        holder.text.setText("Sales History  " + vinAudit.saleCount);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_audit_records_adapter_item, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        // position maps straight into raw.sales with no offset.
        final Sale sale = vinAudit.raw.sales.get(position);
        // Only null is replaced by N/A; an empty string is passed through and shows as a blank
        // field.
        CharSequence str = Phrase.from(inflater.getContext(), R.string.tpl_txt_audit_sales_history)
                .put("date", sale.date == null ? "N/A" : sale.date)
                .put("name", sale.name == null ? "N/A" : sale.name)
                .put("city", sale.city == null ? "N/A" : sale.city)
                .put("state", sale.state == null ? "N/A" : sale.state)
                .put("zipcode", sale.zipcode == null ? "N/A" : sale.zipcode)
                .put("price", sale.price == null ? "N/A" : sale.price)
                .put("mileage", sale.mileage == null ? "N/A" : sale.mileage)
                .put("color", sale.color == null ? "N/A" : sale.color)
                .format();
        // Applies the tab stops and keeps the text as spannable.
        holder.text.setText(Strings.applyTabStops(str), TextView.BufferType.SPANNABLE);
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text) TextView text;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife.bind in the constructor fills this from the inflated row.
         */
        @Bind(R.id.text) TextView text;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
