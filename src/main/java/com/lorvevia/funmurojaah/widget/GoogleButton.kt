/*
 * Styles a button with a fixed background, a right-side icon and padding given in dp, converted to
 * pixels once at construction.
 */
package com.lorvevia.funmurojaah.widget

import android.content.Context
import android.util.AttributeSet
import app.core.DrawableResources
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

class GoogleButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs, 0) {
    init {
        background = ContextCompat.getDrawable(context, DrawableResources.background_google)
        setCompoundDrawablePadding(dpToPx(context, 8f).toInt())
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(context, DrawableResources.ic_google),
            null
        )
        // At density 2.0, 20dp gives 40px left and right, and 10dp gives 20px top and bottom.
        dpToPx(context, 20f).toInt().let {
            setPadding(it, dpToPx(context, 10f).toInt(), it, dpToPx(context, 10f).toInt())
        }
    }

    /**
     * Scales dp by screen density without rounding; callers truncate with toInt.
     */
    fun dpToPx(context: Context, dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }
}
