/*
 * Common base for the list's view holders; it only hands the row view to RecyclerView.
 */
package app.garvonix.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

  public BaseViewHolder(View itemView) {
    super(itemView);
  }
}
