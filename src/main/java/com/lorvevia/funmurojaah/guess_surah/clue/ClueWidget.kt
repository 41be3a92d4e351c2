package com.lorvevia.funmurojaah.guess_surah.clue

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.core.LayoutIds
import app.ui.binding.PairTextBinding

class ClueWidget(
    context: Context, attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {
    val binding: PairTextBinding

    init {
        // Inflated without attaching and then added by hand, so `view` is the layout's own root
        // and can be passed to `PairTextBinding.bind`.
        val view = LayoutInflater.from(context).inflate(LayoutIds.widget_clue, this, false).also {
            addView(it)
        }
        binding = PairTextBinding.bind(view)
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
