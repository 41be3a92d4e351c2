package com.lorvevia.funmurojaah.guess_surah.clue

import app.core.LayoutIds
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvevia.funmurojaah.R
import app.ui.binding.PairTextBinding

class ClueWidget(
    context: Context, attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {
    val binding: PairTextBinding

    init {
        // Inflated without attaching and then added by hand, so `view` is the layout's own root
        // and can be wrapped in a `PairTextBinding`.
        val view = LayoutInflater.from(context).inflate(LayoutIds.widget_clue, this, false).also {
            addView(it)
        }
        binding = PairTextBinding(view as ConstraintLayout, view.findViewById(R.id.text_view_clue), view.findViewById(R.id.text_view_clue_number))
    }

    /**
     * The number goes to `secondView` and the text to `firstView`. Swapping these swaps what the
     * layout shows.
     */
    fun setClue(number: Int, text: String) {
        binding.secondView.text = number.toString()
        binding.firstView.text = text
    }
}
