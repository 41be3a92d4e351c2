/*
 * Hosts three tab screens in one container and switches between them by hiding and showing, never
 * by replacing, driven by a bottom navigation bar. onCreate either adds fresh fragments or
 * recovers references to restored ones, then builds the screen controller from the screen
 * component, initializes alarms and launches an update check whose result is observed. onStart
 * recreates the activity when the cached locale language differs from the one it was built with.
 * onSaveInstanceState writes tab, language and fragment references under the keys onCreate reads
 * back. Update progress and activity results then drive snackbars, update completion, finishing
 * the activity, or login notifications to fragments.
 */
package com.lorvevia.funmurojaah.main

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lorvevia.funmurojaah.R
import app.listeners.LoginChangeListener
import app.core.common.util.handleSignInResult
import app.di.screen.ScreenComponentFactory
import app.di.screen.ScreenComponentImpl
import app.home.HomeFragment
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import app.recite.landing.ReciteFragment
import app.di.alarm.AlarmService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorvevia.funmurojaah.fennoria.FennoriaFragment

class MainActivity : AppCompatActivity(), InstallStateUpdatedListener,
    BottomNavigationView.OnNavigationItemSelectedListener {

    private lateinit var language: String

    private lateinit var homeFragment: HomeFragment
    private lateinit var fennoriaFragment: FennoriaFragment
    private lateinit var reciteLandingFragment: ReciteFragment

    lateinit var mainPresenter: MainScreenController
    private lateinit var alarmHandler: AlarmService

    private var currentTab: Int = 0
    /**
     * Only read in onActivityResult, where a non-OK update result closes the activity only when
     * this equals AppUpdateType.IMMEDIATE.
     */
    @JvmField var updateType : Int = 0

    /**
     * Every fragment is added hidden, so all three stay attached and keep their state across tab
     * switches, and only selectTab's show makes one visible.
     */
    private fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().run {
            add(R.id.layout_fragment_container, fragment)
            hide(fragment)
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // On recreation the fragment manager has already restored the added fragments, so this
        // path only looks up references by key instead of adding them again, which would put
        // duplicates in the container.
        savedInstanceState?.let {
            // Restore state members from saved instance
            currentTab = it.getInt("lastTab")
            // If no language was saved the field stays uninitialized until the settings fallback
            // further down fills it.
            it.getString("language", null)?.let { savedLanguage -> language = savedLanguage }
            homeFragment = supportFragmentManager.getFragment(it, "homeFragment") as? HomeFragment ?: HomeFragment()
            fennoriaFragment = supportFragmentManager.getFragment(it, "fennoriaFragment") as? FennoriaFragment ?: FennoriaFragment()
            reciteLandingFragment = supportFragmentManager.getFragment(it, "reciteLandingFragment") as? ReciteFragment ?: ReciteFragment()
        } ?: kotlin.run {
            // Add fragments initially
            homeFragment = HomeFragment()
            addFragment(homeFragment)
            fennoriaFragment = FennoriaFragment()
            addFragment(fennoriaFragment)
            reciteLandingFragment = ReciteFragment()
            addFragment(reciteLandingFragment)
        }

        findViewById<BottomNavigationView>(R.id.bottom_bar).apply {
            setOnNavigationItemSelectedListener(this@MainActivity)
        }

        // On a first launch currentTab is 0, so the old and new fragment are both home: the
        // transaction hides and then shows it, leaving home visible.
        selectTab(currentTab)

        val appComponent = ScreenComponentFactory.createScreenComponent(application, lifecycle) as ScreenComponentImpl
        val appUpdateManager = appComponent.appUpdateManagerProvider.get()
        // A null repository becomes an exception here instead of failing later inside the
        // controller.
        val userSettingsRepository = appComponent.appSubcomponent.userSettingsRepository()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        mainPresenter = MainScreenController(appUpdateManager, userSettingsRepository, appComponent.lifecycle)

        alarmHandler = appComponent.alarmServiceProvider.get()
        alarmHandler.alarmInitializer.initialize()

        // Fallback for a fresh start, so onStart has a language to compare against.
        if(!this::language.isInitialized) {
            language = mainPresenter.userSettingsRepository.cachedSettings().locale.language
        }

        mainPresenter.lifecycleCoroutineScope.launch { mainPresenter.checkUpdate() }

        (mainPresenter.appUpdateInfoHolder.value as MutableLiveData<*>).observe(this, AppUpdateInfoObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Any exception thrown while asking the update manager for update info is discarded, so
        // resuming is never interrupted by it.
        runCatching {
            mainPresenter.run {
                appUpdateManager.appUpdateInfo.addOnSuccessListener {
                    // Re-shows the install prompt on every resume while a downloaded update is
                    // still waiting to be installed.
                    if (it.installStatus() == InstallStatus.DOWNLOADED) {
                        showUpdateSnackbar()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Recreate activity if language is changed
        val currLang = mainPresenter.userSettingsRepository.cachedSettings().locale.language
        // For example, a saved "en" with settings now returning "id" stores "id" and recreates, so
        // the screens are rebuilt in the new language; on an unchanged language nothing happens.
        if(language != currLang) {
            language = currLang
            recreate()
        }
    }

    /**
     * Indices match the order used by onNavigationItemSelected; any other index yields null.
     */
    private fun getFragment(tabIndex: Int): Fragment? {
        return when (tabIndex) {
            0 -> homeFragment
            1 -> fennoriaFragment
            2 -> reciteLandingFragment
            else -> null
        }
    }

    /**
     * Nothing happens if either the new or the current index has no fragment. For example, with
     * currentTab 0 and tabIndex 2, home is hidden, recite is shown and currentTab becomes 2 before
     * the commit.
     */
    private fun selectTab(tabIndex: Int) {
        val newlySelectedFragment = getFragment(tabIndex)
        newlySelectedFragment?.let {
            getFragment(currentTab)?.let { currFragment ->
                currentTab = tabIndex
                supportFragmentManager.beginTransaction().run {
                    hide(currFragment)
                    show(newlySelectedFragment)
                }.commit()
            }
        }
    }

    /**
     * Unregistering after DOWNLOADED stops later state callbacks from stacking further snackbars.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
            // Once downloaded, stop listening to install state updates
            mainPresenter.appUpdateManager.unregisterListener(this)
        }

    }

    /**
     * Returning true marks the tapped item as selected; false for unknown ids leaves the bar's
     * selection unchanged.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return item.itemId.let {
            when (it) {
                R.id.home -> {
                    selectTab(0)
                    true
                }
                R.id.fennoria -> {
                    selectTab(1)
                    true
                }
                R.id.recite -> {
                    selectTab(2)
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * The keys here must match those read in onCreate, or the restore path falls back to new,
     * unattached fragments and the default tab.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.apply {
            putInt("lastTab", currentTab)
            putString("language", language)
            supportFragmentManager.run {
                putFragment(outState, "homeFragment", homeFragment)
                putFragment(outState, "fennoriaFragment", fennoriaFragment)
                putFragment(outState, "reciteLandingFragment", reciteLandingFragment)
            }
        }
    }

    /**
     * The indefinite snackbar stays until acted on or replaced; its action asks the update manager
     * to install the already downloaded update.
     */
    private fun showUpdateSnackbar() {
        Snackbar.make(
            findViewById<LinearLayout>(R.id.layout_parent),
            getString(R.string.text_app_update_info),
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            setBackgroundTint(ContextCompat.getColor(this@MainActivity,
                R.color.colorPrimaryDark))
            setAction(getString(R.string.button_app_update)) {
                mainPresenter.appUpdateManager.completeUpdate()
            }
            setActionTextColor(ContextCompat
                .getColor(context,
                    R.color.whitePrimary))
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 is treated as the update flow and 1 as sign-in; other codes are ignored.
        if (requestCode == 2) {
            // Close the app if an immediate update did not complete
            if (resultCode != RESULT_OK) {
                if (updateType == AppUpdateType.IMMEDIATE) {
                    finish()
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Takes two callbacks: the first receives a task-like result with isSuccessful,
                // the second a failure whose message is shown, or "null" when it has none.
                handleSignInResult(data, {
                    if (it.isSuccessful) {
                        // Notify fragments to check login status
                        for (fragment in supportFragmentManager.fragments) {
                            // Only fragments implementing LoginChangeListener are told to refresh;
                            // all fragments currently held by the manager are checked, hidden ones
                            // included.
                            if (fragment is LoginChangeListener) {
                                fragment.onLoginChange()
                            }
                        }
                    } else {
                        // Login failed without error
                        Snackbar.make(
                            findViewById<LinearLayout>(R.id.layout_parent),
                            getString(R.string.authentication_failed),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        // Records the unsuccessful task without an underlying exception so it
                        // still appears in crash reporting.
                        FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Task is not successful"))
                    }
                }, {
                    // Login failed with exception.message
                    Snackbar.make(
                        findViewById<LinearLayout>(R.id.layout_parent),
                        it.message ?: "null",
                        Snackbar.LENGTH_SHORT
                    ).show()
                })
            }
        }
    }
}
