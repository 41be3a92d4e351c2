/*
 * Shows the signed-in user's token for debugging and opens the dynamic flag screen. onCreate
 * builds a screen component and wraps its auth session in a SettingsStateHolder. It then starts
 * getUserToken in the activity's lifecycle scope and observes userTokenHolder, so the token text
 * view is filled once a value arrives. The activity is itself the click listener for the dynamic
 * flag button.
 */
package com.lorvevia.funmurojaah.settings

import app.core.LayoutIds
import app.core.IdResources
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.lorvevia.funmurojaah.R
import app.di.screen.ScreenComponentFactory
import app.di.screen.ScreenComponentImpl
import app.settings.SettingsStateHolder
import app.settings.getUserToken
import kotlinx.coroutines.launch
import com.lorvevia.androiddynamicflag.presentation.GarvoNixActivity

class DebugSettingsActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var presenter: SettingsStateHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_debug_settings)

        val appComponent =
            ScreenComponentFactory.createScreenComponent(application, lifecycle) as ScreenComponentImpl

        presenter = SettingsStateHolder(
            appComponent.accountComponent.provideAuthSession(),
            appComponent.lifecycle
        )

        // The coroutine is cancelled with the activity; its result reaches the screen only through
        // the observer registered next, since LiveData hands its latest value to an observer once
        // the activity is started.
        lifecycleScope.launch { presenter.getUserToken() }

        (presenter.userTokenHolder.value as MutableLiveData<String?>).observe(this, Observer { userToken ->
            val textView = findViewById<TextView>(IdResources.text_view_user_token)
            textView.text = userToken
        })

        findViewById<Button>(IdResources.button_dynamic_flag).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            // when compares v against the looked-up button, so a click from any other view does
            // nothing.
            findViewById<Button>(IdResources.button_dynamic_flag) -> {
                val intent = Intent(this, GarvoNixActivity::class.java)
                startActivity(intent)
            }
        }

    }


}
