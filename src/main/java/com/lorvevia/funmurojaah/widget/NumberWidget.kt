/*
 * Text view preset for a small number: centered bold 10sp text in the primary color over a fixed
 * drawable background.
 */
package com.lorvevia.funmurojaah.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import app.core.DrawableResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lorvevia.funmurojaah.R

class NumberWidget(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    init {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        // Passing the current typeface keeps its family and only adds bold.
        setTypeface(typeface, Typeface.BOLD)
        setBackgroundResource(DrawableResources.surah_number_background)

    }
}
