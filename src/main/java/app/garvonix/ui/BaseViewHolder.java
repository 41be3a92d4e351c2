package app.garvonix.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The marker argument is unused; it only keeps the constructor signature distinct.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

  public BaseViewHolder(View itemView, DefaultConstructorMarker marker) {
    super(itemView);
  }
}
