package app.dfu

class DfuTransferStep(
    private val dfu: FirmwareUpgradeViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // RunnableTask's default kind launches it as a coroutine block: new DfuTransferStep(vm, null).
    constructor(dfu: FirmwareUpgradeViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(dfu)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Delegates entirely to checkReadyToReceive and changes no state itself.
        dfu.checkReadyToReceive()
    }
}
