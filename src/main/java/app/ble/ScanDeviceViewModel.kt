/*
 * Holds the state behind a screen that lists scanned BLE devices, connects to one, logs in and
 * reads its identity registers, and publishes outcomes through z_2 fields. scanResults is the
 * shared list: each lookup finds the active row by matching every entry's address against
 * bleManager.bleDevice, changes that row's bondState, then republishes the list through
 * deviceList. Link changes arrive in updateConnectionStatus, and reply statuses arrive in
 * onDeviceStatus, which hands them to a coroutine flow or to handleConnectResult. connectAndFetch
 * reads block 0x7010, then fetchVersion, then for one device name fetchFirmwareVersion, and it
 * disconnects at the first failure.
 */
package app.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import androidx.lifecycle.z_2
import app.ble.connect.ConnectCallbacks
import app.ble2.ActionResult
import app.ble2.AppPrefs
import app.ble2.BleViewModel
import app.bluetooth.BleConnection
import app.bluetooth.ParsedResponse
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.device.model.ItemList
import app.device.model.NameHolder
import app.device.model.ShortValue
import app.device.exception.ReadCommandException
import app.io.files.Logger2
import app.parser.processBufferByRange
import app.ble.model.BleDevice
import app.util.BinaryUtils
import com.honeywell.easyset.UDCApplication
import kotlinx.coroutines.launch

/**
 * Implements ConnectCallbacks through login, forgotPassword and cancel, which start or abort the
 * connection flows below.
 */
class ScanDeviceViewModel : BleViewModel(), ConnectCallbacks {
    val loading = z_2<ActionResult>()
    @JvmField val errorMessage = z_2<ActionResult>()
    @JvmField val operationResult = z_2<ActionResult>()
    @JvmField val disconnectedState = z_2<Unit>()
    @JvmField val retryState = z_2<ActionResult>()
    val scanState = z_2<ActionResult>()
    @JvmField val deviceList = z_2<java.util.ArrayList<BleDevice>>()
    @JvmField var isBusy: Boolean = false
    @JvmField val deviceAddresses = arrayListOf<BluetoothDevice>()
    @JvmField val connectState = z_2<ActionResult>()
    @JvmField val deviceDetails = z_2<ActionResult>()
    @JvmField val scanResults = arrayListOf<BleDevice>()
    /**
     * Holds -1 until updateConnectionStatus sets it to the row found for the active device, or
     * back to -1 when no row matches.
     */
    private var selectedIndex: Int = -1
    @JvmField var firmwareVersion = ""
    @JvmField val disconnectResult = z_2<ActionResult>()
    @JvmField val pairResult = z_2<ActionResult>()
    @JvmField val statusText = z_2<ActionResult>()
    @JvmField val disconnectedEvent = z_2<Unit>()
    @JvmField val statusMessage = z_2<ActionResult>()
    @JvmField val connectedResult = z_2<ActionResult>()
    @JvmField val fetchStatus = z_2<ActionResult>()
    val reconnectState = z_2<ActionResult>()
    @JvmField val versionCheck = z_2<ActionResult>()
    @JvmField var scanTimeoutSeconds = 30
    /**
     * This getter reads bleManager again on every access, while service keeps the reference taken
     * at construction.
     */
    val bluetoothService get() = bleManager
    @JvmField val service: app.bluetooth.BluetoothService = bleManager
    @JvmField val connectEvent = z_2<ActionResult>()
    @JvmField val disconnectEvent = z_2<ActionResult>()

    /** Disconnect button of a logged-in row. */
    fun disconnect() {
        // handleDisconnect runs first so the row still matches bleManager.bleDevice when it resets
        // bondState and clears the session; only then is the link closed.
        handleDisconnect()
        BleConnection.disconnect()
    }

    /** The confirmed forgot-password request (FragmentAction 2). */
    fun startForgotPassword() {
        // The flow runs in scope, so this returns before the request completes.
        scope.launch { forgotPasswordFlow() }
    }

    /** After a scan: keeps the session's device listed. */
    fun updateScanResults() {
        addScannedDevice()
    }

    /**
     * Handles the status update received from the BLE device.
     * Status 6 is processed in a coroutine; any other status goes to [handleConnectResult].
     *
     * @param parsed The parsed BLE response containing device status data.
     */
    fun onDeviceStatus(parsed: ParsedResponse) {
        // Transaction id 0x06 goes to sessionResetFlow, which gets the launched coroutine's scope
        // as its second argument.
        val isSessionReset = parsed.transactionId == 0x06
        if (isSessionReset) {
            scope.launch {
                sessionResetFlow(parsed, this)
            }
        } else {
            handleConnectResult(parsed)
        }
    }

    override fun login(device: BluetoothDevice, password: String) {
        // Login runs asynchronously in scope, and deviceLoginFlow receives that coroutine scope
        // together with the device and password.
        scope.launch {
            deviceLoginFlow(this, device, password)
        }.start()
    }

    override fun forgotPassword(device: BluetoothDevice) {
        // The device argument is not used; the only effect is a true ActionResult passed to
        // connectedResult.f.
        connectedResult.f(ActionResult(true))
    }

    override fun cancel() {
        // Unlike disconnect, this resets the row and the session without calling
        // BleConnection.disconnect.
        handleDisconnect()
    }

    /**
     * Orchestrates the full device connection and data retrieval flow.
     * Fetches version information, determines device type, and conditionally retrieves firmware details.
     */
    suspend fun connectAndFetch() {
        try {
            var fileStream = bleManager.readRegisterBlocks(ShortValue(0x7010),null)
            // An error-pattern reply stops the flow before any parsing, and the device is then
            // disconnected.
            if (fileStream == ProtocolConstants.ERROR_CODE_PATTERN_D) {
                BleConnection.disconnect()
                operationResult.f(ActionResult(false))
                return
            }
            DataManager.processBuffer7000Range(0x7010, fileStream)
            // If parsing yields no items, there is no name to identify the device, so the flow
            // fails the same way.
            if(DataManager.deviceInfo.items.isEmpty()){
                BleConnection.disconnect()
                operationResult.f(ActionResult(false))
                return
            }
            val name= (DataManager.deviceInfo.items[0] as NameHolder).name
            // Splitting "ABCv1.2 R3" on "v" or " R" gives ["ABC", "1.2", "3"], so deviceName
            // becomes "ABC" and defaultValue becomes "1.2"; a name without "v" yields one part and
            // is rejected below.
            val versionParts = name.split("v", " R", limit = 4)

            // Validate the parsed version string to ensure it has at least two parts
            if (versionParts.isEmpty() || versionParts.size < 2) {
                BleConnection.disconnect()
                operationResult.f(ActionResult(false))
                return
            }

            DataManager.deviceName = versionParts[0].trim()
            DataManager.defaultValue = versionParts[1].trim()
            BleConnection.lastName =DataManager.deviceName
            // lastVersion keeps the full unsplit name, while lastName keeps only the trimmed part
            // before "v".
            BleConnection.lastVersion = (DataManager.deviceInfo.items[0] as NameHolder).name
            // The version label is built but not stored anywhere
            "Current Version:  V" + versionParts[1]
            // Block 0x7c30 must parse before detectDeviceType runs, and an error reply there also
            // disconnects.
            if (!fetchVersion()) {
                BleConnection.disconnect()
                operationResult.f(ActionResult(false))
                return
            }
            DataManager.detectDeviceType()
            // This compares against the name stored just above. Only a "DRC900C" reads the
            // optional second and third items (About shows them) and the firmware value, and a
            // firmware read failure disconnects.
            if (BleConnection.lastName == "DRC900C") {
                // The size checks let a device that reports only one item skip these optional
                // fields.
                if(DataManager.deviceInfo.items.size>1) {
                    DataManager.emptyValue = (DataManager.deviceInfo.items[1] as NameHolder).name
                }
                if(DataManager.deviceInfo.items.size>2) {
                    DataManager.lastValue = (DataManager.deviceInfo.items[2] as NameHolder).name
                }
                if (!fetchFirmwareVersion()) {
                    BleConnection.disconnect()
                    operationResult.f(ActionResult(false))
                    return
                }
            }
            // With no matching row, the flow returns without publishing any result and without
            // disconnecting.
            val index= scanResults.indexOfFirst { it.address.address == bleManager.bleDevice }
            if (index == -1) {
                return
            }
            // A bondState of 1000 marks the row as logged in; handleDisconnect and
            // updateConnectionStatus later set it back to 0.
            scanResults[index].bondState = 1000
            BleConnection.setSession(scanResults[index])
            deviceList.f(scanResults)
            operationResult.f(ActionResult(true))
            return
        }catch (e: ReadCommandException){}
        BleConnection.disconnect()
        operationResult.f(ActionResult(false))
    }

    /**
     * Reads register block 0x7C30 and stores the parsed values in [DataManager].
     * @return False if the device answered with an error pattern, true otherwise.
     */
    suspend fun fetchVersion(): Boolean {
        val fileStream = bleManager.readRegisterBlocks(ShortValue(0x7c30),null)

        if (fileStream == ProtocolConstants.ERROR_CODE_PATTERN_D) {
            return false
        }
        // networkConfig is replaced with an empty ItemList only after a good reply, so an error
        // reply leaves the previous values in place.
        DataManager.networkConfig = ItemList()
        processBufferByRange(
            DataManager,
            0x7c30,
            fileStream,
            false
        )
        return true
    }

    /**
     * Adds the currently configured session device to the front of the scanned device list
     * if it is not already present.
     * @return True if the device was added.
     */
    fun addScannedDevice(): Boolean {
        if (BleConnection.isConfigured()) {
            // The membership check uses BleDevice equality, so calling this repeatedly adds the
            // session device only once.
            if (!scanResults.contains(BleConnection.session)) {
                scanResults.add(0, BleConnection.session!!)
                deviceAddresses.add(BleConnection.session!!.address)
                return true
            }
        }
        return false
    }

    /**
     * Fetches the device firmware version using a hardcoded register address.
     * Converts the response to a float and updates DataManager.
     */
    suspend fun fetchFirmwareVersion(): Boolean {
        // The reply counts as failed when its transactionId is 131; any other id is decoded.
        val result = bleManager.readRegisterValue(0x1BEE, 2)
        if (result.transactionId == 131) {
            return false
        }
        val data = result.data
        val value = BinaryUtils.bytesToFloat(data)
        // The float is truncated toward zero before it becomes text, so 3.7 is stored as "3".
        val version = value.toInt().toString()
        DataManager.lastName = version
        return true
    }

    /**
     * Marks the connected device as disconnected in the scan results,
     * releases the BLE session and updates the UI state.
     */
    internal fun handleDisconnect() {
        Logger2.debug("ScanDeviceViewModel", "handleDisconnect")
        val index = scanResults.indexOfFirst { it.address.address == bleManager.bleDevice }
        // When no row matches, nothing is released and deviceList is not republished.
        if (index != -1) {
            bleManager.releaseSession()
            scanResults[index].bondState = 0
            BleConnection.setSession(null)
            deviceList.f(scanResults)
        }

    }

    fun handleConnectResult(parsed: ParsedResponse) {
        val index = scanResults.indexOfFirst { it.address.address == bleManager.bleDevice }
        // Pattern E reports success on disconnectResult and drops the session; pattern F reports 1
        // on pairResult and keeps the session.
        if (parsed.data == ProtocolConstants.ERROR_CODE_PATTERN_E) {
            disconnectResult.f(ActionResult(true))
            bleManager.releaseSession()
            BleConnection.setSession(null)
            return

        } else if (parsed.data == ProtocolConstants.ERROR_CODE_PATTERN_F) {
            pairResult.f(ActionResult(1))
            return
        }
         // Any other reply republishes the list, reports false on operationResult and releases the
         // session.
         deviceList.f(scanResults)
        operationResult.f(ActionResult(false))
        bleManager.releaseSession()
        BleConnection.setSession(null)
    }

    fun updateConnectionStatus(connectionState: Int, device: BluetoothDevice) {
        Logger2.info("updateBlueToothConnection, status: $connectionState, device: $device")
        // The row is looked up by bleManager.bleDevice; the device argument is only logged.
        val index = scanResults.indexOfFirst { it.address.address == bleManager.bleDevice }
        this.selectedIndex = index

        if (index > -1) {
            when (connectionState) {
                0 -> {
                    scanResults[index].bondState = 0
                    disconnectedState.f(Unit)
                    statusText.f(ActionResult("Disconnected"))
                }

                1 -> scanResults[index].bondState = 1

                2 -> {
                    try {
                        // The bond receiver is unregistered through the application context, and
                        // Android throws IllegalArgumentException when it was not registered,
                        // which is logged and ignored.
                        val unregisterPromptAction = AppPrefs.context
                        val context: Context =
                            unregisterPromptAction.application as UDCApplication
                        context.unregisterReceiver(BleConnection.bondReceiver)
                    } catch (e: IllegalArgumentException) {
                        Logger2.error("Exception", "Receiver not registered")
                    }

                    // The follow-up step runs only when no session is set yet, so a device that is
                    // already logged in is not fetched again.
                    if (BleConnection.session == null) {
                        statusText.f(ActionResult("Success"))
                        // selectedIndex was just set to index, which is above -1 here, so this is
                        // the active row.
                        val bluetoothDevice = scanResults[selectedIndex]
                        val name = bluetoothDevice.address.name
                        // Names with this prefix go through fetchPasswordStatus in a coroutine,
                        // and all other devices go straight to deviceDetails.
                        if (name?.startsWith("DRC") == true) {
                            fetchStatus.f(ActionResult("Fetching data..."))
                            scope.launch {
                                fetchPasswordStatus(this@ScanDeviceViewModel,bluetoothDevice)
                            }.start()
                        } else {
                            deviceDetails.f(ActionResult(bluetoothDevice))
                        }
                    }
                }

                3 -> scanResults[index].bondState = 3

                10 -> {
                    scanResults[index].bondState = 0
                    disconnectedEvent.f(Unit)
                    disconnectedState.f(Unit)
                    statusText.f(ActionResult("Disconnected"))
                }
            }
        }
        // The list is republished on every call, even when no row matched or the state was not one
        // of 0, 1, 2, 3 or 10.
        deviceList.f(scanResults)
    }

}
