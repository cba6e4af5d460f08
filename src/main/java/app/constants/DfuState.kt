package app.constants

/** Steps of the firmware upgrade, handled by FirmwareUpgradeViewModel.handleDfuState. */
enum class DfuState {
    START,
    FILE_READ,
    DFU_ENABLED,
    DFU_TRANSFER_START,
    DFU_TRANSFER_WAIT,
    DFU_TRANSFER_RETRY,
    DFU_TRANSFER_TIMEOUT,
    DFU_TRANSFER_FAILED,
    DFU_TRANSFER_SUCCESS,
    DFU_MTU_TRANSFER,
    DFU_TRANSFER_COMPLETE,
    DFU_SEND_COMPLETE_COMM,
    DFU_EFLASH_ERROR
}
