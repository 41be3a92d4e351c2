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
        // Ratio of progress to max, e.g. 30 of 120 gives 0.25; a maxValue of 0 yields infinity or
        // NaN, and only values above 1 are capped below.
        var position50 = progressValue.toFloat() / maxValue

        if (position50 > 1) {
            position50 = 1f
        }
        val coefBetween0And1 = position50

        // At 0.25 on a 400 px bar the icon's left margin is 100 px.
        val dpLabeltListLableMarginLeft100_2 = coefBetween0And1 * bar.width
        val context = labeledProgressbar.context
        val toolip1 = TooltipView(context, null, 0, 0)
        toolip1.setText(text)

        val labelListLabelMarginLeft2 = dpLabeltListLableMarginLeft100_2.toInt()
        // Right bound for the label: bar width plus sidePadding on both sides.
        val maxProgressSize1 = bar.width + labeledProgressbar.margin * 2
        val labelProgressbar32 = (toolip1.icon.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = labelListLabelMarginLeft2
        }
        toolip1.icon.layoutParams = labelProgressbar32
        // the label's width is only known after layout, so it is positioned afterwards
        toolip1.label.post(LabelPositioner(toolip1, maxProgressSize1, labelListLabelMarginLeft2))
        labeledProgressbar.addView(toolip1)
    }
}
