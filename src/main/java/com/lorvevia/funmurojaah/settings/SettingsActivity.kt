/*
 * Lets the user view and change reminder, auto-next and language settings, log out, and open the
 * about and debug screens. onCreate builds a SettingsViewModel from the screen component, starts
 * fetchSettings on the IO dispatcher and registers four observers on its LiveData streams, each
 * given this activity. The companion helpers are @JvmStatic and take the activity as a parameter,
 * so code outside the class can drive the loading dialog, the controls and the locale. A toggle
 * goes through onCheckedChanged, which rebuilds the full settings from the views, derives the
 * previous settings and passes both to updateSettings. progressDialog is shared between
 * showLoadingDialog and onDestroy.
 */
package com.lorvevia.funmurojaah.settings

import android.app.ProgressDialog
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import app.core.IdResources
import app.core.LayoutIds
import app.core.StringIds
import app.di.screen.ScreenComponentFactory
import app.di.screen.ScreenComponentImpl
import app.reminder.model.NeverFrequency
import app.reminder.model.UserSettings
import app.reminder.model.WeeklyFrequency
import app.settings.LocaleChangeObserver
import app.settings.LoadingStateObserver
import app.settings.ErrorObserver
import app.settings.LogoutCompleteListener
import app.settings.PreferenceObserver
import app.settings.SettingsViewModel
import app.settings.fetchSettings
import app.settings.updateSettings
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.chip.Chip
import com.google.firebase.auth.FirebaseAuth
import com.lorvevia.funmurojaah.AboutUsActivity
import com.lorvevia.funmurojaah.BuildConfig
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsActivity : AppCompatActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in onCreate; onCheckedChanged and the other handlers rely on it, and reading it
     * before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var settingsPresenter: SettingsViewModel

    /**
     * Null until showLoadingDialog runs; it holds the most recently shown dialog so onDestroy can
     * dismiss it.
     */
    var progressDialog: ProgressDialog? = null


    companion object {

        @JvmStatic
        fun showLoadingDialog(activity: SettingsActivity) {
            // Empty title, the loading string as message, and true makes the dialog indeterminate.
            activity.progressDialog = ProgressDialog.show(
                activity, "",
                activity.getString(StringIds.text_loading), true
            )
        }

        @JvmStatic
        fun applySettings(activity: SettingsActivity, settings: UserSettings) {
            // detach the listeners so setting the values does not trigger onCheckedChanged
            activity.findViewById<SwitchCompat>(IdResources.switch_reminder)
                .setOnCheckedChangeListener(null)
            activity.findViewById<SwitchCompat>(IdResources.switch_auto_next)
                .setOnCheckedChangeListener(null)
            activity.findViewById<Chip>(IdResources.chip_indonesia).setOnCheckedChangeListener(null)


            // The switch is on for any frequency other than NeverFrequency, so a WeeklyFrequency
            // setting shows it on.
            activity.findViewById<SwitchCompat>(IdResources.switch_reminder).isChecked =
                settings.reminderFrequency != NeverFrequency.INSTANCE
            activity.findViewById<SwitchCompat>(IdResources.switch_auto_next).isChecked =
                settings.autoNext
            // The match is exact and case-sensitive: only language "ID" checks the Indonesia chip,
            // and any other value checks the English chip.
            if ("ID" == settings.locale.language) {
                activity.findViewById<Chip>(IdResources.chip_indonesia).isChecked = true
            } else {
                activity.findViewById<Chip>(IdResources.chip_english).isChecked = true
            }

            // reassign the listeners
            activity.findViewById<SwitchCompat>(IdResources.switch_reminder)
                .setOnCheckedChangeListener(activity)
            activity.findViewById<SwitchCompat>(IdResources.switch_auto_next)
                .setOnCheckedChangeListener(activity)
            // Reattaching only after all values are set means the programmatic changes above never
            // reach onCheckedChanged and so never call updateSettings.
            activity.findViewById<Chip>(IdResources.chip_indonesia).setOnCheckedChangeListener(
                activity
            )
        }

        @JvmStatic
        fun applyLocale(activity: SettingsActivity, locale: Locale, resources: Resources) {
            // Sets the process default locale and the configuration of the given Resources; the
            // activity parameter is not used, and text already shown in views is not re-read by
            // this call.
            Locale.setDefault(locale)
            val config = resources.configuration
            config.setLocale(locale)
            resources.updateConfiguration(
                config, resources.displayMetrics
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_settings)
        val appComponent =
            ScreenComponentFactory.createScreenComponent(application, lifecycle) as ScreenComponentImpl

        settingsPresenter = SettingsViewModel(
            appComponent.appSubcomponent.fennoriaRepository(),
            appComponent.appSubcomponent.userSettingsRepository(),
            appComponent.accountComponent.provideAuthSession(),
            appComponent.lifecycle,
            appComponent.alarmInitializerProvider.get(),
            appComponent.errorHandlerProvider.get()

        )

        // debug settings are only shown in non-release builds
        val debugSettingsGroup = findViewById<Group>(IdResources.group_debug_settings)
        debugSettingsGroup.visibility = if (BuildConfig.BUILD_TYPE != "release") View.VISIBLE else View.GONE


        val versionTextView = findViewById<TextView>(IdResources.text_view_version)
        // Formats the version string with VERSION_NAME from the build config.
        versionTextView.setText(getString(StringIds.text_version, BuildConfig.VERSION_NAME))

        // The fetch runs off the main thread; its results come back only through the LiveData
        // observers registered below.
        settingsPresenter.lifecycleCoroutineScope.launch(Dispatchers.IO) { settingsPresenter.fetchSettings() }

        findViewById<ImageView>(IdResources.image_view_back).setOnClickListener(this)
        findViewById<TextView>(IdResources.text_view_about_us_title).setOnClickListener(this)
        findViewById<TextView>(IdResources.text_view_about_us_description).setOnClickListener(this)
        findViewById<TextView>(IdResources.text_view_debug_settings).setOnClickListener(this)
        findViewById<ImageView>(IdResources.image_view_logout).setOnClickListener(this)
        findViewById<TextView>(IdResources.text_view_logout).setOnClickListener(this)


        // Only these three controls report changes; the English chip has no listener here, so a
        // language switch is reported through the Indonesia chip changing state.
        findViewById<SwitchCompat>(IdResources.switch_reminder).setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(IdResources.switch_auto_next).setOnCheckedChangeListener(this)
        findViewById<Chip>(IdResources.chip_indonesia).setOnCheckedChangeListener(this)

        // Each observer is bound to this activity's lifecycle, so it receives values only while
        // the activity is started and is removed when it is destroyed.
        settingsPresenter.stateLiveData.observe(
            this,
            LoadingStateObserver(this)
        )
        settingsPresenter.errorLiveData.observe(
            this,
            ErrorObserver(this)
        )

        settingsPresenter.eventLiveData.observe(
            this,
            PreferenceObserver(this)
        )
        settingsPresenter.signalLiveData.observe(
            this,
            LocaleChangeObserver(this)
        )


    }

    /**
     * Reads all three controls rather than only the changed one, so newUserSetting always holds
     * the complete current state.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val desiredReminder = findViewById<SwitchCompat>(IdResources.switch_reminder)
            .isChecked
        // The reminder maps to just two frequencies, checked to WeeklyFrequency and unchecked to
        // NeverFrequency; the language is "ID" when the Indonesia chip is checked and "EN"
        // otherwise.
        val newUserSetting = UserSettings(
            reminderFrequency = if (desiredReminder) WeeklyFrequency.INSTANCE else NeverFrequency.INSTANCE,
            autoNext = findViewById<SwitchCompat>(IdResources.switch_auto_next).isChecked,
            locale = com.lorvevia.funmurojaah.user.settings.Locale(
                if (findViewById<Chip>(IdResources.chip_indonesia).isChecked) "ID" else "EN"
            )
        )

        // the views already show the new state, so toggling the changed value
        // gives the settings as they were before this change
        val oldUserSetting = when (buttonView) {
            (findViewById<SwitchCompat>(IdResources.switch_reminder))
            -> {
                // change value oldUserSetting.reminder
                newUserSetting.copy(
                    reminderFrequency =
                        if (newUserSetting.reminderFrequency == NeverFrequency.INSTANCE) WeeklyFrequency.INSTANCE else NeverFrequency.INSTANCE
                )
            }
            (findViewById<SwitchCompat>(IdResources.switch_auto_next))
            -> {
                // change value oldUserSetting.autoNext
                newUserSetting.copy(autoNext = !newUserSetting.autoNext)
            }
            (findViewById<Chip>(IdResources.chip_indonesia))
            -> {
                // change value oldUserSetting.locale
                val code =
                    if ("ID" == newUserSetting.locale.language) "EN" else "ID"
                // Example: unchecking the Indonesia chip gives a new locale of "EN", so the old
                // one is rebuilt as "ID" with every other field unchanged. Any buttonView not
                // matched above, including null, throws IllegalArgumentException.
                newUserSetting.copy(locale = com.lorvevia.funmurojaah.user.settings.Locale(code))
            }
            else
            -> throw IllegalArgumentException()
        }

        // The update runs on the IO dispatcher in the view model's lifecycle scope. Only the
        // reminder branch makes the old and new frequencies differ, so the alarms are
        // re-initialised only for a reminder toggle; toggling auto-next, for example, leaves both
        // frequencies equal and skips the call.
        settingsPresenter.lifecycleCoroutineScope.launch(Dispatchers.IO) {
            settingsPresenter.updateSettings(
                oldUserSetting,
                newUserSetting
            )
            if (oldUserSetting.reminderFrequency != newUserSetting.reminderFrequency) {
                settingsPresenter.alarmInitializer.initialize()
            }
        }
    }

    /**
     * Each case looks up its view again and compares it with v; the logout and about-us cases each
     * accept either of two views.
     */
    override fun onClick(v: View?) {
        when (v) {
            // debug setting
            (findViewById<TextView>(IdResources.text_view_debug_settings))
            -> startActivity(Intent(this, DebugSettingsActivity::class.java))
            // logout option
            (findViewById<ImageView>(IdResources.image_view_logout)),
            (findViewById<TextView>(IdResources.text_view_logout))
            -> {
                // The Firebase sign-out returns at once, while the Google sign-out is an
                // asynchronous task whose completion is handled by LogoutCompleteListener.
                // Registering the listener with this activity scopes it to the activity's
                // lifecycle.
                FirebaseAuth.getInstance().signOut() // sign out from google firebase
                GoogleSignIn.getClient(
                    this,
                    GoogleSignInOptions
                        .DEFAULT_SIGN_IN
                ).signOut()
                    .addOnCompleteListener(this, LogoutCompleteListener(this))

            }
            // get to know about us
            (findViewById<TextView>(IdResources.text_view_about_us_title)),
            (findViewById<TextView>(IdResources.text_view_about_us_description))
            -> startActivity(Intent(this, AboutUsActivity::class.java))

            (findViewById<ImageView>(IdResources.image_view_back))
            -> onBackPressed()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a loading dialog that is still showing, so it does not outlive the window of
        // the destroyed activity.
        progressDialog?.dismiss()
    }


}
