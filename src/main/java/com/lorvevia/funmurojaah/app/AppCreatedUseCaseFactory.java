/*
 * Collects seven providers at construction and resolves none of them until get is called. At that
 * point each is read once and the results are passed in a fixed order to AppCreatedUseCase.
 */
package com.lorvevia.funmurojaah.app;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.device.info.DeviceInfoUploader;
import app.device.link.LinkDeviceUseCase;
import app.linkdevice.LinkDeviceRepository;
import account.pushnotification.PushTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AppCreatedUseCase on each get().
 */
public final class AppCreatedUseCaseFactory implements Factory {
    public final Provider<Context> context;
    public final Provider<LinkDeviceRepository> linkDeviceRepository;
    /**
     * The only String-typed provider; its value is the last constructor argument of the use case.
     */
    public final Provider<String> languageProvider;
    public final Provider<LinkDeviceUseCase> linkDeviceUseCase;
    public final Provider<PushTokenRepository> pushNotificationRepository;
    public final Provider<LocalBroadcastManager> localBroadcastManager;
    public final Provider<DeviceInfoUploader> deviceInfoUploader;

    @Override
    public Object get() {
        // Arguments go in the order linkDeviceUseCase, deviceInfoUploader, linkDeviceRepository,
        // pushNotificationRepository, localBroadcastManager, context, language, which the
        // AppCreatedUseCase constructor must match; a provider that throws aborts construction.
        return new AppCreatedUseCase(this.linkDeviceUseCase.get(), this.deviceInfoUploader.get(), this.linkDeviceRepository.get(), this.pushNotificationRepository.get(), this.localBroadcastManager.get(), this.context.get(), this.languageProvider.get());
    }

    /**
     * The parameter order differs from the field declaration order. Callers such as
     * AppComponentImpl pass providers positionally in this order.
     */
    public AppCreatedUseCaseFactory(Provider<LinkDeviceUseCase> linkDeviceUseCase, Provider<DeviceInfoUploader> deviceInfoUploader,
            Provider<LinkDeviceRepository> linkDeviceRepository, Provider<PushTokenRepository> pushNotificationRepository,
            Provider<LocalBroadcastManager> localBroadcastManager, Provider<Context> context,
            Provider<String> languageProvider) {
        this.linkDeviceUseCase = linkDeviceUseCase;
        this.deviceInfoUploader = deviceInfoUploader;
        this.linkDeviceRepository = linkDeviceRepository;
        this.pushNotificationRepository = pushNotificationRepository;
        this.localBroadcastManager = localBroadcastManager;
        this.context = context;
        this.languageProvider = languageProvider;
    }
}
