/*
 * Use case that forwards device linking and unlinking to a LinkDeviceRepository. It passes the
 * caller's continuation straight through, so the repository resumes the caller directly.
 */
package app.device.link;

import app.linkdevice.LinkDeviceRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LinkDeviceUseCaseImpl implements LinkDeviceUseCase {

    public final LinkDeviceRepository linkDeviceRepository;

    public LinkDeviceUseCaseImpl(LinkDeviceRepository linkDeviceRepository) {
        // A null repository fails here with an exception, not later at first use.
        Intrinsics.checkNotNullParameter(linkDeviceRepository, "linkDeviceRepository");
        this.linkDeviceRepository = linkDeviceRepository;
    }

    @Override
    public Object linkDevice(Continuation<? super Unit> continuation) {
        // The repository result is dropped; callers get the suspension marker to wait on, or
        // Unit.INSTANCE.
        Object result = linkDeviceRepository.syncLinkDevice(continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object unlinkDevice(Continuation<? super Unit> continuation) {
        // Mirrors linkDevice: the suspension marker passes through, and any finished value becomes
        // Unit.
        Object result = linkDeviceRepository.unlinkDevice(continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
