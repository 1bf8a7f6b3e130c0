/*
 * Header holder for the sticky section labels of the legal-issues list; its constructor has
 * ButterKnife fill text from itemView, so text is set once construction returns.
 */
package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import tw.alnonia.ai.R;

class LegalIssuesAdapter$HeaderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text)
        TextView text;

        public LegalIssuesAdapter$HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
