/*
 * Draws a row of filled dots over a RecyclerView, one per adapter item, and gives the dot of the
 * first visible item the active paint. The dot radius and every dot centre are computed on the
 * first draw and cached in fields. Later draws only update the selected index and repaint. The
 * list must use a LinearLayoutManager.
 */
package app.onboarding

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration that draws one dot per adapter item near the bottom of the list,
 * marking the first visible item with its own paint.
 */
internal class DotIndicatorDecoration(
    val activeColor: Int,
    val inactiveColor: Int,
    val bottomMargin: Float
) : RecyclerView.ItemDecoration() {

    val activePaint = Paint().apply {
        style = Paint.Style.FILL
        color = activeColor
    }

    var inactivePaint = Paint().apply {
        style = Paint.Style.FILL
        strokeWidth = 4f
        color = inactiveColor
    }

    val positions = ArrayList<Pair<Float, Float>>()
    var dotRadius = -1f
    var spacing = -1f

    var selectedPosition = 0
    var initialized = false

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The radius is 5dp and the gap is one diameter. At density 2 that gives a radius of 10px
        // and spacing of 20px.
        if (dotRadius <= 0) {
            val resources = parent.context.resources
            dotRadius = 5f * resources.displayMetrics.density
            spacing = 2 * dotRadius
        }

        val adapter = parent.adapter

        adapter?.let { adapter ->
            val totalCount = adapter.itemCount

            // Centres are computed once, from the item count and view size seen at the first draw
            // with an adapter, and are reused on every later draw.
            if (!initialized) {
                initialized = true

                val offset = parent.height.toFloat() - bottomMargin * parent.context.resources.displayMetrics.density
                // Total row width is used to centre the dots. With radius 10, spacing 20, 3 items
                // and a parent width of 300: width is 60 + 40 = 100, so xPos starts at 100. Adding
                // the radius gives centres at 110, 140 and 170.
                val width = 2 * dotRadius * totalCount + (totalCount - 1) * spacing
                var xPos = (parent.width - width) / 2
                xPos += dotRadius

                for (i in 0 until totalCount) {
                    positions.add(Pair(xPos, offset))
                    xPos += 2 * dotRadius + spacing
                }
            }

            val manager = parent.layoutManager as LinearLayoutManager
            val firstVisiblePosition = manager.findFirstVisibleItemPosition()

            // findFirstVisibleItemPosition returns -1 when no item is visible. In that case the
            // previous selection is kept.
            if (firstVisiblePosition >= 0) {
                selectedPosition = firstVisiblePosition
            }

            for (i in 0 until totalCount) {
                val xPos = positions[i].first
                val yPos = positions[i].second
                // the current item's dot uses the first color, all others the second
                c.drawCircle(
                    xPos,
                    yPos,
                    dotRadius,
                    if (i == selectedPosition) activePaint else inactivePaint
                )
            }
        }
    }
}
