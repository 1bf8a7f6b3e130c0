/*
 * Row holder for a section header; ButterKnife.bind in the constructor fills its single text view,
 * so the field is set as soon as construction ends.
 */
package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import tw.alnonia.ai.R;

class DetailAdapter$HeaderViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.text)
  TextView text;

  public DetailAdapter$HeaderViewHolder(View view) {
    super(view);

    ButterKnife.bind(this, view);
  }
}
