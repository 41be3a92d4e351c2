/*
 * Sets up process-wide singletons when the app process starts: dynamic flags, Timber logging, the
 * Retrofit provider in ApiHolder, then dependency injection and a background app-created call. The
 * API authority comes from a dynamic flag that falls back to a fixed default. Dynamic flags are
 * enabled only outside release builds. ApiHolder.remoteComponent is assigned before injection
 * runs.
 */
package com.lorvevia.funmurojaah.app

import android.app.Application
import app.di.component.ComponentHolder
import app.network.api.ApiHolder
import app.network.api.RetrofitProviderImpl
import app.network.interceptor.RequestIdInterceptor
import app.flags.DynamicFlags
import com.lorvevia.funmurojaah.BuildConfig
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import okhttp3.logging.HttpLoggingInterceptor

class FMApplication : Application() {

    @Inject
    lateinit var appCreatedUseCase: AppCreatedUseCase

    override fun onCreate() {
        super.onCreate()


        val isProductionBuild = BuildConfig.BUILD_TYPE == "release"

        // The context is set before getInstance is used below.
        DynamicFlags.setAppContext(this)
        DynamicFlags.setDynamicFlagsEnabled(!isProductionBuild)

        val authorityKey = "API_AUTHORITY_KEY"
        DynamicFlags.getInstance().registerDefault(
            authorityKey,
            "https://api.recitation.example",
            null
        )
        // A null result, when no override is stored, falls back to the same default URL below.
        val override = DynamicFlags.getInstance().getFlag<String>(authorityKey, null)

        val apiAuthority = override ?: "https://api.recitation.example"


        Timber.plant(Timber.DebugTree())

        // BODY level logs full request and response bodies through Timber outside release builds;
        // release builds log nothing of the requests.
        val httpLoggingInterceptor = HttpLoggingInterceptor(Logger).setLevel(
            if (isProductionBuild) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BODY
        )

        // RequestIdInterceptor runs before the logging interceptor, so logged requests include its
        // changes.
        val interceptors = setOf(
            RequestIdInterceptor.INSTANCE,
            httpLoggingInterceptor
        )

        // Android runs Application.onCreate before any receiver's onReceive in this process, so
        // receivers such as WakeUpAlarmReceiver find this already set.
        ApiHolder.remoteComponent = RetrofitProviderImpl(apiAuthority, interceptors)

        ComponentHolder.getAppComponent(applicationContext).inject(this)

        // With no dispatcher given, appCreated runs on Dispatchers.Default without blocking
        // onCreate, and only after injection has filled appCreatedUseCase.
        GlobalScope.launch {
            appCreatedUseCase.appCreated()
        }
    }

    // Forwards OkHttp log lines to Timber.
    private object Logger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Timber.d(message)
        }
    }
}
