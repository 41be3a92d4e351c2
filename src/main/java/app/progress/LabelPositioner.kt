/*
 * Sets a tooltip label's left margin once its width is known, centring it over the icon and
 * clamping it inside targetX.
 */
package app.progress

import android.view.ViewGroup
import kotlin.math.max
import kotlin.math.min

class LabelPositioner(private val label: TooltipView, private val targetX: Int, private val offset: Int) : Runnable {

    override fun run() {
        // center the label over the icon, but keep it within [0, targetX - label width]
        val maxMargin = targetX - label.label.width
        val centeredMargin = offset + (label.size / 2) - (label.label.width / 2)
        val clampedMargin = max(0, centeredMargin)
        // E.g. targetX 300, width 80, offset 270, size 20: centred 240, capped to 220.
        val margin = min(maxMargin, clampedMargin)

        val labelLayoutParams = (label.label.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = margin
        }
        label.label.layoutParams = labelLayoutParams
    }
}
