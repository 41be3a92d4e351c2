package com.lorvevia.funmurojaah

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core.LayoutIds

/**
 * About screen opened from the settings screen's about-us rows: the about-us title and description.
 */
class AboutUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout holds all the content; nothing is bound in code.
        setContentView(LayoutIds.activity_about_us)
    }
}
