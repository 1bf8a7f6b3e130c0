/*
 * Row holder for one code entry, with a text view and an icon; ButterKnife.bind in the constructor
 * fills both, so the adapter can use them right after creating the holder.
 */
package tw.alnonia.ai.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import tw.alnonia.ai.R;

class DetailAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.text)
  TextView text;

  @Bind(R.id.icon)
  ImageView icon;

  public DetailAdapter$ItemViewHolder(View view) {
    super(view);

    ButterKnife.bind(this, view);
  }
}
