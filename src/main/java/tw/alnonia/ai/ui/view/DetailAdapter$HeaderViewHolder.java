package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Header row. bindHeader writes the section title and its number into text.
 */
class DetailAdapter$HeaderViewHolder extends RecyclerView.ViewHolder {
  @Bind(2131624247)
  TextView text;

  public DetailAdapter$HeaderViewHolder(View view) {
    super(view);

    ButterKnife.bind(this, view);
  }
}
