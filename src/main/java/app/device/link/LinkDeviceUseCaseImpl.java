package app.device.link;

import app.linkdevice.LinkDeviceRepository;

import l.r_2;
import l.w.d;
import l.w.j.a;

import kotlin.jvm.internal.Intrinsics;

public final class LinkDeviceUseCaseImpl implements LinkDeviceUseCase {

    public final LinkDeviceRepository linkDeviceRepository;

    public LinkDeviceUseCaseImpl(LinkDeviceRepository linkDeviceRepository) {
        Intrinsics.checkNotNullParameter(linkDeviceRepository, "linkDeviceRepository");
        this.linkDeviceRepository = linkDeviceRepository;
    }

    @Override
    public Object linkDevice(d<? super r_2> continuation) {
        // The repository result is dropped; callers get the suspension marker to wait on, or
        // r_2.a.
        Object result = linkDeviceRepository.syncLinkDevice(continuation);
        return result == a.COROUTINE_SUSPENDED ? result : r_2.a;
    }

    @Override
    public Object unlinkDevice(d<? super r_2> continuation) {
        // Same handling as linkDevice.
        Object result = linkDeviceRepository.unlinkDevice(continuation);
        return result == a.COROUTINE_SUSPENDED ? result : r_2.a;
    }
}
