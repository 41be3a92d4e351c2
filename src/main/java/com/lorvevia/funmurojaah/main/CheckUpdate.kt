/*
 * Suspends until the update manager returns its update info. It posts that info to the
 * controller's holder only when an update is available or a developer-triggered update is already
 * in progress.
 */
package com.lorvevia.funmurojaah.main

import androidx.lifecycle.MutableLiveData
import app.support.await
import com.google.android.play.core.install.model.UpdateAvailability

internal suspend fun MainScreenController.checkUpdate() {

    val appUpdateInfo = appUpdateManager.appUpdateInfo.await()

    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
        appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
    ) {
        (appUpdateInfoHolder.value as MutableLiveData<Any>).postValue(appUpdateInfo)
    }
}
