/*
 * Base RecyclerView holder for history rows; its constructor hands the item view to ViewHolder and
 * ignores the marker argument.
 */
package app.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    // Takes Kotlin's default-constructor marker
    public BaseViewHolder(View itemView, kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
        super(itemView);
    }
}
