/*
 * Integer stepper: subtract and add buttons change a number held as text in an edit field, and an
 * optional inclusive range disables whichever button sits at a bound. The field's text is the only
 * store of the value, and value parses it back on every read. setValue and clicks both rewrite the
 * text, then call updateButtons to refresh enabled state and tint.
 */
package com.lorvevia.funmurojaah.widget

import app.core.LayoutIds
import app.core.IdResources
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.lorvevia.funmurojaah.R
import kotlin.ranges.IntRange

class NumberStepperWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0),
    View.OnClickListener {
    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(LayoutIds.widget_number_stepper, this, true)

        findViewById<ImageView>(IdResources.image_view_subtract).setOnClickListener(this)
        findViewById<ImageView>(IdResources.image_view_add).setOnClickListener(this)
    }

    /**
     * Inclusive bounds; null leaves both buttons enabled. setValue with freeze replaces it with a
     * one-value range.
     */
    var range: IntRange? = null
    val value: Int
        get() {
            val stepperEditText = findViewById<EditText>(IdResources.edit_text_stepper)
            // Throws NumberFormatException if the field holds non-integer text, such as an empty
            // field.
            return stepperEditText.text.toString().toInt()
        }

    /**
     * Both buttons are first reset to active, so a button disabled earlier re-enables once the
     * value moves off the bound. With range 1..10 and value 1, only subtract ends up disabled.
     */
    fun updateButtons() {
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
        range?.let { range ->
            if (value <= range.first) {
                findViewById<ImageView>(IdResources.image_view_subtract).apply {
                    this.isEnabled = false
                    this.setColorFilter(
                        inactiveColor,
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
            if (value >= range.last) {
                findViewById<ImageView>(IdResources.image_view_add).apply {
                    this.isEnabled = false
                    this.setColorFilter(
                        inactiveColor,
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }


    }

    fun setValue(value: Int, freeze: Boolean) {
        findViewById<EditText>(IdResources.edit_text_stepper).setText(value.toString())

        findViewById<EditText>(IdResources.edit_text_stepper).isEnabled = !freeze
        if (freeze) {
            // Freezing at 5 sets range 5..5, so 5 <= first and 5 >= last disable both buttons
            // along with the field.
            range = IntRange(value, value)
        }
        updateButtons()
    }

    override fun onClick(v: View?) {
        val stepperEditText = findViewById<EditText>(IdResources.edit_text_stepper)
        // Clicks don't check the range themselves; a button disabled by updateButtons at a bound
        // is what stops further steps past it.
        var value = 0
        when (v) {
            findViewById<ImageView>(IdResources.image_view_subtract) -> {
                value = this.value - 1

            }
            findViewById<ImageView>(IdResources.image_view_add) -> {
                value = this.value + 1
            }

            else -> return
        }
        stepperEditText.setText(value.toString())

        updateButtons()
    }


}
