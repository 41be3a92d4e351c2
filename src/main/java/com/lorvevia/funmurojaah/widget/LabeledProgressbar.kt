/*
 * Inflates a layout into this vertical container, makes its progress bar determinate and insets
 * that bar equally on both sides.
 */
package com.lorvevia.funmurojaah.widget

import app.core.LayoutIds
import app.core.IdResources
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.lorvevia.funmurojaah.R

class LabeledProgressbar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    // Side margin of the progress bar: half the tooltip dimension
    val margin = resources.getDimensionPixelSize(R.dimen.tooltip) / 2

    /**
     * Runs after margin is set, since Kotlin runs initializers in declaration order.
     */
    init {
        LayoutInflater.from(context).inflate(LayoutIds.widget_labeled_progressbar, this, true)
        orientation = VERTICAL
        val progressBar = findViewById<ProgressBar>(IdResources.progress_bar)
        progressBar.isIndeterminate = false
        // The cast throws unless the bar has margin-capable params; assigning them back requests a
        // layout with the new margins.
        val params = progressBar.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = margin
        params.rightMargin = margin
        progressBar.layoutParams = params
    }

}
