package app.home.section;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class of the home section view holders.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * The second argument is not used; every subclass passes null.
     */
    public BaseViewHolder(View view, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        super(view);
    }
}
