/*
 * Text view that, when constructed, loads the Uthmanic Hafs OpenType font from the app's assets
 * and sets it as its typeface.
 */
package com.lorvevia.funmurojaah.quran_view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

open class UthmanicHafsTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    init {
        typeface =
            Typeface.createFromAsset(context.assets, "fonts/uthmanic_hafs_ver12.otf")
    }
}
