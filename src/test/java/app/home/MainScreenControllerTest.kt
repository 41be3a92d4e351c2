package app.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.di.component2.AppComponentImpl
import app.di.component2.AppComponentModule
import app.network.api.ApiHolder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.lorvevia.funmurojaah.app.AppStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainScreenControllerTest {
    private fun controller(): MainScreenController {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val settings = AppComponentImpl(AppComponentModule(), ApiHolder.remoteComponent, app).userSettingsRepository()
        return MainScreenController(AppUpdateManagerFactory.create(app), settings, screen.lifecycleScope)
    }

    private fun MainScreenController.offeredUpdate(): AppUpdateInfo? {
        runBlocking { checkUpdate() }
        AppStart.await("the update check") { true }
        return (lazyHolder.value as MutableLiveData<*>).value as AppUpdateInfo?
    }

    @Test
    fun anUpdateIsOfferedOnlyWhenTheStoreHasOne() {
        AppStart.restart()
        assertNull(controller().offeredUpdate())

        AppUpdateManager.offerUpdate(RuntimeEnvironment.getApplication(), 5)

        assertEquals(UpdateAvailability.UPDATE_AVAILABLE, controller().offeredUpdate()!!.updateAvailability())
    }
}
