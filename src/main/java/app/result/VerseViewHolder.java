/*
 * Holds a result row's number widget and Arabic text view, looked up once when the holder is
 * created so that binding needs no view search.
 */
package app.result;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.IdResources;

import com.lorvevia.funmurojaah.quran_view.UthmanicHafsTextView;
import com.lorvevia.funmurojaah.widget.NumberWidget;

public final class VerseViewHolder extends RecyclerView.ViewHolder {
    public final NumberWidget numberWidget;
    public final UthmanicHafsTextView arabicTextView;

    public VerseViewHolder(View itemView) {
        // Finds both views by id; if the layout holds other view types there, the casts throw
        // ClassCastException.
        this(itemView,
                (NumberWidget) itemView.findViewById(IdResources.widget_number),
                (UthmanicHafsTextView) itemView.findViewById(IdResources.text_view_arabic));
    }

    public VerseViewHolder(View itemView, NumberWidget numberWidget, UthmanicHafsTextView arabicTextView) {
        super(itemView);
        this.numberWidget = numberWidget;
        this.arabicTextView = arabicTextView;
    }
}
