package app.device.link;

import app.linkdevice.LinkDeviceRepository;

public final class LinkDeviceUseCaseImpl_Factory implements r.b.b {
    public final t.a.a<LinkDeviceRepository> repositoryProvider;

    public LinkDeviceUseCaseImpl_Factory(t.a.a<LinkDeviceRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call reads the provider again and builds a new use case.
     */
    @Override
    public Object get() {
        LinkDeviceRepository linkDeviceRepository = repositoryProvider.get();
        return new LinkDeviceUseCaseImpl(linkDeviceRepository);
    }
}
