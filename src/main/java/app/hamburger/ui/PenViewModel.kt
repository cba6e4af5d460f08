/*
 * BLE view model for a pen that handles login, lockout reads and a restore-setting write, and
 * publishes results through UiLiveData fields. handleLoginResponse chooses a branch by the reply's
 * transaction id, and id 6 starts PenReloginTask, which loops back into the same handler. Lockout
 * checks run CalibrationLockoutReader, then readCalibrationLockout, then readHardwareLockout, so
 * register 6911 is read before 6210. A set or unreadable hardware lockout ends the chain with -1.
 * Coroutines are launched in the inherited scope.
 */
package app.hamburger.ui

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import app.ble.connect.ConnectCallbacks
import app.ble2.ActionResult
import app.ble2.BleViewModel
import app.bluetooth.BleConnection
import app.bluetooth.BluetoothService
import app.bluetooth.ParsedResponse
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.device.exception.ReadCommandException
import app.io.files.Logger2
import kotlinx.coroutines.launch

open class PenViewModel : BleViewModel(), ConnectCallbacks {

    /**
     * The two labels are reversed when the connected device's variant is '1', giving ["Pen 2",
     * "Pen 1"]. The list is built once at construction, so a later change of connection does not
     * reorder it.
     */
    @JvmField val pens: List<String> = run {
        val devices = listOf("Pen 1", "Pen 2")
        val device = DataManager.connection.device
        if (device != null && device.variant == '1') {
            devices.reversed()
        } else {
            devices
        }
    }
    @JvmField val bluetoothService: BluetoothService = bleManager
    /**
     * These are Java-visible aliases of the inherited bleManager and scope.
     */
    @JvmField val coroutineScope = scope
    @JvmField val loggedIn = UiLiveData<ActionResult>()
    @JvmField val loginStatus = UiLiveData<Boolean>()
    @JvmField val scanResult = UiLiveData<Boolean>()
    /**
     * Only readHardwareLockout sets this field.
     */
    @JvmField val lockoutState = UiLiveData<ActionResult>()
    @JvmField val calibrationState = UiLiveData<ActionResult>()
    @JvmField val errorMessage = UiLiveData<String>()

    override fun login(device: BluetoothDevice, pin: String) {
        // launch starts the job right away in the default start mode, so the trailing start()
        // finds it already active.
        scope.launch {
            PenLoginTask(device, this@PenViewModel, pin)
        }.start()
    }

    override fun forgotPassword(device: BluetoothDevice) {
    }

    /** After the re-login: writes the restore-setting option (DelayedPenScan). */
    fun startRestoreSetting() {
        // Returns without waiting, and the result arrives later in scanResult.
        scope.launch { DelayedPenScan(this@PenViewModel) }
    }

    override fun cancel() {
    }

    /**
     * Hardware lockout reader (command 6911)
     */
    suspend fun readHardwareLockout(): Int {
        // Returns 1 when a two-byte reply ends in 1, and also sets lockoutState to true. Returns 0
        // when it ends in 0, setting lockoutState to false, or when the reply is neither two bytes
        // nor error pattern D. Returns -1 for any other second byte or for pattern D. Read and
        // index errors are logged, reported and rethrown as a new ReadCommandException.
        return try {
            val response = bleManager.readRegisterValue(6911, 1)

            when {
                response.data.size == 2 -> {
                    if (response.data[1] == 1.toByte()) {
                        lockoutState.value = ActionResult(true)
                        1
                    } else if (response.data[1] == 0.toByte()) {
                        lockoutState.value = ActionResult(false)
                        0
                    } else {
                        -1
                    }
                }
                response.data == ProtocolConstants.ERROR_CODE_PATTERN_D -> {
                    errorMessage.value = "Something went wrong"
                    -1
                }

                else -> {
                    // A reply of unexpected length counts as not locked. For example, a three-byte
                    // reply returns 0, which lets readCalibrationLockout go on to read 6210.
                    0
                }

            }
        } catch (ex: ReadCommandException) {
            Logger2.error("Exception", "hardware lockout read exception")
            errorMessage.value = "Something went wrong"
            // readCalibrationLockout catches this rethrow, sets errorMessage again and returns -1.
            throw ReadCommandException()
        } catch (ex: IndexOutOfBoundsException) {
            Logger2.error("Exception", "hardware lockout index exception")
            errorMessage.value = "Something went wrong"
            throw ReadCommandException()
        }
    }

    /**
     * Calibration lockout reader [6210]
     */
    suspend fun readCalibrationLockout(enableFlag: Boolean): Int {
        try {
            // If HL is set, no need to read calibration lockout
            if (readHardwareLockout() != 0 || !enableFlag) {
                return -1
            }
            val response = BluetoothService.readRegister(bleManager, 6210)

            if (response != ProtocolConstants.ERROR_CODE_PATTERN_D) {
                val responseCode = DataManager.decodeReadResponse(response)
                return if (responseCode.size > 1 && responseCode != ProtocolConstants.ERROR_CODE_PATTERN_D) {
                    // Byte.toInt is signed, so a second byte of 0xFF gives -1, which callers treat
                    // the same as a skipped read.
                    responseCode[1].toInt()
                } else {
                    errorMessage.value = "Something went wrong"
                    return -1
                }
            } else {
                errorMessage.value = "Something went wrong"
            }
            return -1
        } catch (ex: ReadCommandException) {
            Logger2.error("Exception", "Calibration lockout read exception")
            errorMessage.value = "Something went wrong"
            return -1
        }
    }

    companion object {

        /**
         * Check if there are any previous calibration locks in place and handle them appropriately
         */
        /** The lockout reads SignUp's mode -1 starts (= startLockoutCheck). */
        @JvmStatic
        fun loadData(viewModel: PenViewModel) = startLockoutCheck(viewModel)

        @JvmStatic
        fun startLockoutCheck(viewModel: PenViewModel) {
            // Returns without waiting. Results arrive through calibrationState, lockoutState or
            // errorMessage, and nothing is published for a -1 status.
            viewModel.scope.launch {
                CalibrationLockoutReader(viewModel, true)
            }
        }

        /**
         * Handle Pen login command response
         */
        fun handleLoginResponse(viewModel: PenViewModel, response: ParsedResponse) {
            Logger2.debug("Login response data " + response.data)
            // The transactionId, not the data, selects the branch: 3 is a login reply judged by
            // its data, and 6 triggers a status query.
            val responseCode = response.transactionId
            val loginState = viewModel.loginStatus

            when (responseCode) {
                // Login response
                3 -> {
                    // Success needs exactly two bytes ending in 1. For example, [0, 1] gives true,
                    // while [0, 2] or [0, 1, 0] gives false.
                    if (response.data.size == 2 && response.data[1] == 1.toByte()) {
                        loginState.value = true
                    } else {
                        loginState.value = false
                    }
                }
                // Re-login response
                6 -> {
                    // PenReloginTask feeds its reply back into this method, so each reply with id
                    // 6 launches another status query.
                    viewModel.scope.launch {
                        PenReloginTask(viewModel)
                    }
                }
                else -> {
                    // For any other id, error pattern E is reported through loggedIn as success,
                    // and anything else as a failed login.
                    if ((response.data == ProtocolConstants.ERROR_CODE_PATTERN_E)) {
                        viewModel.loggedIn.value = ActionResult(true)
                    } else {
                        loginState.value = false
                    }
                    // The session is cleared for both outcomes of this branch, but not for ids 3
                    // or 6.
                    BleConnection.setSession(null)
                }
            }
        }
    }
}
