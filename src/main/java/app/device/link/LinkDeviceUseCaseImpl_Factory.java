/*
 * Dagger factory that creates a new LinkDeviceUseCaseImpl each time get is called, wired to
 * whatever LinkDeviceRepository the provider returns then.
 */
package app.device.link;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.linkdevice.LinkDeviceRepository;

public final class LinkDeviceUseCaseImpl_Factory implements Factory {
    public final Provider<LinkDeviceRepository> repositoryProvider;

    public LinkDeviceUseCaseImpl_Factory(Provider<LinkDeviceRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        LinkDeviceRepository linkDeviceRepository = repositoryProvider.get();
        return new LinkDeviceUseCaseImpl(linkDeviceRepository);
    }
}
