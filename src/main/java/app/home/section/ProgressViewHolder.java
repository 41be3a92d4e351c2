/*
 * Holds the child views of a progress row: a labelled progress bar, title, subtitle, range start,
 * end and name texts, and a button. The flag constructor picks each view from its argument or from
 * the row by id, checks that all of them are non-null, and only then stores them in final fields,
 * so binding code can use them without null checks.
 */
package app.home.section;

import app.core.IdResources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorvevia.funmurojaah.widget.LabeledProgressbar;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressViewHolder extends BaseViewHolder {

    public final LabeledProgressbar progressBar;
    public final TextView textViewTitle;
    public final TextView textViewSubtitle;
    public final TextView textViewRangeStart;
    public final TextView textViewRangeEnd;
    public final TextView textViewRangeName;
    public final Button button;

    public ProgressViewHolder(View view) {
        // 254 is 2+4+8+16+32+64+128, every flag bit, so all seven views are looked up in the row.
        this(view, null, null, null, null, null, null, null, 254);
    }

    public ProgressViewHolder(View view,
                              LabeledProgressbar progressBar,
                              TextView textViewTitle,
                              TextView textViewSubtitle,
                              TextView textViewRangeStart,
                              TextView textViewRangeEnd,
                              TextView textViewRangeName,
                              Button button,
                              int defaultFlag) {
        super(view, null);
        // Each set flag bit looks the view up by id instead of using the argument: 2 progress bar,
        // 4 title, 8 subtitle, 16 range start, 32 range end, 64 range name, 128 button. A clear
        // bit keeps the argument.
        if ((defaultFlag & 2) != 0) {
            // Each lookup searches only within this row's own view tree.
            progressBar = view.findViewById(IdResources.labeled_progressbar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "itemView.labeled_progressbar");
        }

        if ((defaultFlag & 4) != 0) {
            textViewTitle = view.findViewById(IdResources.text_view_title);
            Intrinsics.checkNotNullExpressionValue(textViewTitle, "itemView.text_view_title");
        }

        if ((defaultFlag & 8) != 0) {
            textViewSubtitle = view.findViewById(IdResources.text_view_subtitle);
            Intrinsics.checkNotNullExpressionValue(textViewSubtitle, "itemView.text_view_subtitle");
        }

        if ((defaultFlag & 16) != 0) {
            textViewRangeStart = view.findViewById(IdResources.text_view_range_start);
            Intrinsics.checkNotNullExpressionValue(textViewRangeStart, "itemView.text_view_range_start");
        }

        if ((defaultFlag & 32) != 0) {
            textViewRangeEnd = view.findViewById(IdResources.text_view_range_end);
            Intrinsics.checkNotNullExpressionValue(textViewRangeEnd, "itemView.text_view_range_end");
        }

        if ((defaultFlag & 64) != 0) {
            textViewRangeName = view.findViewById(IdResources.text_view_range_name);
            Intrinsics.checkNotNullExpressionValue(textViewRangeName, "itemView.text_view_range_name");
        }

        if ((defaultFlag & 128) != 0) {
            // Unlike the message row, the button here is found under button_bottom.
            button = view.findViewById(IdResources.button_bottom);
            Intrinsics.checkNotNullExpressionValue(button, "itemView.button_bottom");
        }

        // Checking after the lookups means a clear bit with a null argument fails here, naming the
        // parameter; a set bit with a missing id fails earlier, with the itemView id in the
        // message.
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        Intrinsics.checkNotNullParameter(textViewTitle, "textViewTitle");
        Intrinsics.checkNotNullParameter(textViewSubtitle, "textViewSubtitle");
        Intrinsics.checkNotNullParameter(textViewRangeStart, "textViewRangeStart");
        Intrinsics.checkNotNullParameter(textViewRangeEnd, "textViewRangeEnd");
        Intrinsics.checkNotNullParameter(textViewRangeName, "textViewRangeName");
        Intrinsics.checkNotNullParameter(button, "button");

        // Each reference is stored once; rebinding a recycled holder reuses the same views.
        this.progressBar = progressBar;
        this.textViewTitle = textViewTitle;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewRangeStart = textViewRangeStart;
        this.textViewRangeEnd = textViewRangeEnd;
        this.textViewRangeName = textViewRangeName;
        this.button = button;
    }


}
