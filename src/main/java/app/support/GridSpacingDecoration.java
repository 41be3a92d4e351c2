/*
 * Grid item decoration that adds horizontal spacing between columns, leaving outer edges and top
 * and bottom offsets untouched.
 */
package app.support;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int spanCount;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // The column comes from adapter position modulo spanCount, and spanCount must be nonzero.
        // With spanCount 3, positions 0 and 3 get left 0, positions 2 and 5 get right 0, and
        // position 1 gets spacing on both sides.
        int position = holder != null ? holder.getAdapterPosition() : -1;
        boolean isFirstColumn = position % spanCount == 0;
        boolean isLastColumn = position % spanCount == spanCount - 1;

        outRect.left = isFirstColumn ? 0 : spacing;
        outRect.right = isLastColumn ? 0 : spacing;
    }
}
