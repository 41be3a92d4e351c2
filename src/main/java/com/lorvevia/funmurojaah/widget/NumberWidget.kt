package com.lorvevia.funmurojaah.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import app.core.ColorRes
import app.core.DrawableResources
import q.b.q.z_2
import q.i.f.a

class NumberWidget(context: Context, attrs: AttributeSet?) : z_2(context, attrs, 0) {
    init {
        gravity = Gravity.CENTER
        // Sp units scale with the user's font size setting.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        setTextColor(a.c(context, ColorRes.colorPrimary))
        // Keeps the current font family and only adds bold.
        setTypeface(typeface, Typeface.BOLD)
        setBackgroundResource(DrawableResources.surah_number_background)

    }
}
