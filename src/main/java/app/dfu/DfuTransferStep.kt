package app.dfu

class DfuTransferStep(
    private val dfu: FirmwareUpgradeViewModel
) {
    suspend operator fun invoke() {
        // Delegates entirely to checkReadyToReceive and changes no state itself.
        dfu.checkReadyToReceive()
    }
}
