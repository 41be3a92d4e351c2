package app.home.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.funmurojaah.R;

import kotlin.jvm.internal.Intrinsics;

public final class JuzViewHolder extends RecyclerView.ViewHolder {

    public final TextView juzView;
    public final TextView startingPageView;

    /**
     * Bits 2 and 4 look up the juz and starting page views; a mask of 6 sets both, and without
     * either the passed view is used.
     */
    public JuzViewHolder(View view, TextView textViewJuz, TextView textViewStartingPage, int mask) {
        super(view);
        // each set bit of the mask looks its view up from itemView; unset bits keep the argument
        TextView juzView = textViewJuz;
        if ((mask & 2) != 0) {
            juzView = view.findViewById(R.id.text_view_juz);
            Intrinsics.checkNotNullExpressionValue(juzView, "itemView.text_view_juz");
        }
        TextView startingPageView = textViewStartingPage;
        if ((mask & 4) != 0) {
            startingPageView = view.findViewById(R.id.text_view_staring_page);
            Intrinsics.checkNotNullExpressionValue(startingPageView, "itemView.text_view_staring_page");
        }
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(juzView, "textViewJuz");
        Intrinsics.checkNotNullParameter(startingPageView, "textViewStartingPage");
        this.juzView = juzView;
        this.startingPageView = startingPageView;
    }
}
