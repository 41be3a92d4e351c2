/*
 * Runs the onboarding flow: a carousel of pages that scrolls sideways, snaps to one page at a
 * time, and ends either after Google sign-in or without it. onCreate sets up the RecyclerView, its
 * adapter with a login callback, the scroll listener, the dot decoration and the skip link, and
 * takes the controller from the screen component. proceedWithLogin starts the sign-in intent with
 * request code 1, and onActivityResult handles that result. On success it marks onboarding
 * complete and opens MainActivity, while any failure or cancel shows a Snackbar and calls
 * markLoginPage on the adapter. Both ways of finishing go through completeOnBoarding, which needs
 * onCreate to have set the controller first.
 */
package com.lorvevia.funmurojaah.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorvevia.funmurojaah.R
import com.lorvevia.funmurojaah.main.MainActivity

import app.core.common.util.handleSignInResult
import app.di.screen.ScreenComponentFactory
import app.di.screen.ScreenComponentImpl
import app.onboarding.ExitConfirmationDialog
import app.onboarding.DotIndicatorDecoration
import app.onboarding.OnBoardingAdapter
import app.onboarding.OnBoardingController
import app.onboarding.OnBoardingLoginCallback
import app.onboarding.OnBoardingScrollListener

class OnBoardingActivity : AppCompatActivity(), View.OnClickListener {


    /**
     * Built lazily on first access, after the activity exists, so getString works here; the
     * options ask for the email and an ID token for the web client id.
     */
    val loginClient: GoogleSignInClient by lazy {
        val googleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getString(R.string.default_web_client_id))
                .build()

        GoogleSignIn.getClient(this, googleSignInOptions)
    }

    override fun onBackPressed() {
        // Exit closes the activity, continue without login goes on to the main screen; otherwise
        // back presses are swallowed.
        val confirmationDialog = ExitConfirmationDialog { exit -> if (exit) super.onBackPressed() else proceedWithoutLogin(this) }
        confirmationDialog.show(supportFragmentManager, confirmationDialog.tag)
    }

    /**
     * Set in onCreate; completeOnBoarding reads it, so calling that method before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onBoardingPresenter: OnBoardingController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)

        // onBoardingControllerProvider is reached only through ScreenComponentImpl, so this cast throws if the
        // factory returns another component type.
        val component =
            ScreenComponentFactory.createScreenComponent(application, lifecycle) as ScreenComponentImpl
        onBoardingPresenter = component.onBoardingControllerProvider.get()

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // Horizontal and not reversed, so position 0 is the first page and itemCount - 1 is the
        // last, which onClick relies on.
        recyclerView.layoutManager =
            LinearLayoutManager(
                recyclerView.context, LinearLayoutManager.HORIZONTAL,
                false
            )

        val adapter = OnBoardingAdapter(recyclerView.context)
        adapter.loginCallback = OnBoardingLoginCallback(this)
        recyclerView.adapter = adapter

        // Makes each scroll or fling settle on a single page instead of stopping between pages.
        PagerSnapHelper().attachToRecyclerView(recyclerView)

        recyclerView.addOnScrollListener(OnBoardingScrollListener(recyclerView, adapter, this))

        val activeColor =
            ContextCompat.getColor(recyclerView.context, R.color.indicatorActive)
        val inactiveColor = ContextCompat.getColor(
            recyclerView.context,
            R.color.indicatorInactive
        )
        val itemDecoration = DotIndicatorDecoration(activeColor, inactiveColor, 64f)

        recyclerView.addItemDecoration(itemDecoration)


        val skipTextView = findViewById<TextView>(R.id.text_view_skip)
        skipTextView.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the Google sign-in request
        if (requestCode == 1) {
            val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
            // The cast assumes the adapter set in onCreate; markLoginPage is called on it in every
            // failure branch below.
            val adapter = recyclerView.adapter as OnBoardingAdapter
            // Any other result code, such as a cancelled sign-in, goes to the else branch with the
            // login_canceled message.
            if (resultCode == RESULT_OK) {


                // The first lambda receives the sign-in task and the second an exception; both
                // failure routes end by calling markLoginPage.
                handleSignInResult(
                    data,
                    { task ->
                        if (task.isSuccessful) {
                            completeOnBoarding(this)
                        } else {
                            Snackbar.make(
                                findViewById<LinearLayout>(R.id.layout_parent),
                                getString(R.string.authentication_failed),
                                Snackbar.LENGTH_SHORT,
                            ).show()
                            // Only the unsuccessful-task branch reports to Crashlytics; the
                            // exception branch below shows the exception's message, or the text
                            // "null" when it has none.
                            FirebaseCrashlytics.getInstance()
                                .recordException(
                                    IllegalStateException("Task is not successful")
                                )
                            adapter.markLoginPage()
                        }
                    },
                    { exception ->
                        Snackbar.make(
                            findViewById<LinearLayout>(R.id.layout_parent),
                            exception.message?:"null",
                            Snackbar.LENGTH_SHORT,
                        ).show()
                        adapter.markLoginPage()
                    }

                )


            } else {
                Snackbar.make(
                    findViewById<LinearLayout>(R.id.layout_parent),
                    getString(R.string.login_canceled),
                    Snackbar.LENGTH_SHORT,
                ).show()
                adapter.markLoginPage()
            }
        }
    }

    override fun onClick(v: View?) {
        val skipTextView = findViewById<TextView>(R.id.text_view_skip)

        // View equality here is identity, so only a click on the skip link scrolls.
        if (v == skipTextView) {
            val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
            // Scrolls to the last page; with four pages this is position 3.
            recyclerView.smoothScrollToPosition((recyclerView.adapter as OnBoardingAdapter).itemCount - 1)
        }
    }


    private fun completeOnBoarding(activity: OnBoardingActivity) {
        // Completion is recorded before the activity finishes and MainActivity starts.
        onBoardingPresenter.gateway.markComplete()

        activity.apply {
            // Calling finish() before startActivity still launches MainActivity, and pressing back
            // from MainActivity does not return to this finished activity.
            finish()
            startActivity(Intent(activity, MainActivity::class.java))
        }
    }

    companion object {
        /** Starts the Google sign-in; its result comes back to onActivityResult with request code 1. */
        @JvmStatic
        fun proceedWithLogin(activity: OnBoardingActivity) {
            activity.startActivityForResult(activity.loginClient.signInIntent, 1)
        }

        /** Finishes onboarding without signing in and goes on to the main screen. */
        @JvmStatic
        fun proceedWithoutLogin(activity: OnBoardingActivity) {
            activity.completeOnBoarding(activity)
        }
    }
}
