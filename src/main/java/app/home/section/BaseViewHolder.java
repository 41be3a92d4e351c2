package app.home.section;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class of the home section view holders.
 */
public abstract class BaseViewHolder extends RecyclerView.b0 {
    /**
     * The second argument is not used; every subclass passes null.
     */
    public BaseViewHolder(View view, l.z.c.h_2 marker) {
        super(view);
    }
}
