package app.device.link

/**
 * Suspending link and unlink actions that both complete with Unit.
 */
interface LinkDeviceUseCase {
    /**
     * Neither method takes arguments, so what to link comes from the implementation.
     */
    suspend fun linkDevice()
    suspend fun unlinkDevice()
}
