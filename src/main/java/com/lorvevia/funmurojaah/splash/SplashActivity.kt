/*
 * Builds the splash view model from a screen component, clears stored page images, seeds the
 * locale from cached settings, starts the initial data load in the background, then attaches
 * navigation, message and locale observers. Everything happens once, in onCreate, in that order.
 * The view model lives in a lateinit field that onCreate fills.
 */
package com.lorvevia.funmurojaah.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di.screen.ScreenComponentFactory
import app.di.screen.ScreenComponentImpl
import app.splash.fetchInitialData
import app.splash.SplashLocaleObserver
import app.splash.SplashMessageObserver
import app.splash.SplashNavigationObserver
import app.splash.SplashViewModel
import com.lorvevia.funmurojaah.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity: AppCompatActivity() {
    /**
     * Assigned in onCreate, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var splashPresenter: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The cast is what exposes splashViewModelProvider, and it throws ClassCastException if
        // the factory returns another component type.
        val appComponent = ScreenComponentFactory.createScreenComponent(application, lifecycle) as ScreenComponentImpl
        splashPresenter = appComponent.splashViewModelProvider.get()

        splashPresenter.quranPageRepository.clearPageImages()

        splashPresenter.userSettingsRepository.cachedSettings().apply {
            with(splashPresenter) {
                val appLocale = locale.language
                localeState.value = appLocale

                // Runs on Dispatchers.Default in the view model's lifecycle scope. It gets the
                // same language code just written to localeState, so both start from one value.
                lifecycleCoroutineScope.launch(Dispatchers.Default) { fetchInitialData(appLocale) }


                // Each observer is bound to this activity as lifecycle owner and is given the
                // activity itself to act on.
                destinationState.observe(this@SplashActivity, SplashNavigationObserver(this@SplashActivity))
                messageState.observe(this@SplashActivity, SplashMessageObserver(this@SplashActivity))
                localeState.observe(this@SplashActivity, SplashLocaleObserver(this@SplashActivity))
            }
        }
    }
}
