/*
 * Lets the user step through a list of items one index at a time with subtract and add buttons,
 * showing the selected item's display text and exposing its key. selectedIndex is the only state;
 * clicks shift it by one and updateButtons redraws the text and greys out the button at either
 * end.
 */
package com.lorvevia.funmurojaah.widget

import app.core.LayoutIds
import app.core.IdResources
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lorvevia.funmurojaah.R

class StepperWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0),
    View.OnClickListener {
    init {
        LayoutInflater.from(context).inflate(LayoutIds.widget_stepper, this, true)

        findViewById<ImageView>(IdResources.image_view_subtract).setOnClickListener(this)
        findViewById<ImageView>(IdResources.image_view_add).setOnClickListener(this)
    }

    /**
     * key identifies the item to callers through selectedKey; display is the text shown.
     */
    class StepperItem(val key: String, val display: String)

    /**
     * Must be set, with at least one item, before updateButtons or selectedKey run, or they throw.
     */
    lateinit var stepperItems: List<StepperItem>
    val selectedKey: String
        get() {
            return stepperItems[selectedIndex].key
        }
    /**
     * Not range-checked; staying within the list relies on updateButtons having disabled the
     * button at each end.
     */
    var selectedIndex: Int = 0

    fun updateButtons() {
        val selectedItem = stepperItems[selectedIndex]
        val stepperEditText = findViewById<TextView>(IdResources.text_view_stepper)
        stepperEditText.text = selectedItem.display

        val activeColor = androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary)
        val inactiveColor = androidx.core.content.ContextCompat.getColor(context, R.color.indicatorInactive)

        findViewById<ImageView>(IdResources.image_view_subtract).apply {
            this.isEnabled = true
            this.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN)
        }
        findViewById<ImageView>(IdResources.image_view_add).apply {
            this.isEnabled = true
            this.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN)
        }

        // With three items, index 0 disables subtract and index 2 disables add; a single item
        // disables both.
        if (selectedIndex == 0) {
            findViewById<ImageView>(IdResources.image_view_subtract).apply {
                this.isEnabled = false
                this.setColorFilter(
                    inactiveColor,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
        if (selectedIndex == stepperItems.size - 1) {
            findViewById<ImageView>(IdResources.image_view_add).apply {
                this.isEnabled = false
                this.setColorFilter(
                    inactiveColor,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            findViewById<ImageView>(IdResources.image_view_subtract) -> {
                // Disabled buttons receive no clicks, so the index only moves toward an enabled
                // end.
                selectedIndex -= 1
            }
            findViewById<ImageView>(IdResources.image_view_add) -> {
                selectedIndex += 1
            }

            else -> return
        }
        updateButtons()
    }


}
