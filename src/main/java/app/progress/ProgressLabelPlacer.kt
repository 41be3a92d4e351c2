/*
 * Builds a tooltip for a progress bar and adds it to the labeled container. It sets the icon's
 * left margin at once and posts a LabelPositioner to place the label after layout.
 */
package app.progress

import android.view.ViewGroup
import android.widget.ProgressBar
import com.lorvevia.funmurojaah.widget.LabeledProgressbar

class ProgressLabelPlacer(
    private val bar: ProgressBar,
    private val labeledProgressbar: LabeledProgressbar,
    private val progressValue: Int,
    private val maxValue: Int,
    private val text: CharSequence,
) : Runnable {
    override fun run() {
        var ratio = progressValue.toFloat() / maxValue

        // Progress past max is capped at the bar's end. A zero max gives Infinity, which is
        // capped, or for 0/0 gives NaN, which truncates to margin 0.
        if (ratio > 1) {
            ratio = 1f
        }

        val iconOffset = ratio * bar.width
        val context = labeledProgressbar.context
        val tooltip = TooltipView(context, null, 0, 0)
        tooltip.setText(text)

        val iconMargin = iconOffset.toInt()
        val labelRightBound = bar.width + labeledProgressbar.margin * 2
        val iconLayoutParams = (tooltip.icon.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = iconMargin
        }
        tooltip.icon.layoutParams = iconLayoutParams
        // the label's width is only known after layout, so it is positioned afterwards
        tooltip.label.post(LabelPositioner(tooltip, labelRightBound, iconMargin))
        labeledProgressbar.addView(tooltip)
    }
}
