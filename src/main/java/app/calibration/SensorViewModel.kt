/*
 * Holds the calibration screen's state for four inputs and reads or writes the device registers
 * behind it through the inherited bluetoothService. fetchSensorName and fetchCalibrationIndex each
 * read one register chosen by input number, decode the reply and return a name or an index. They
 * use "" and -1 to mean failure and also report failures through errorMessage. buildSensorReadings
 * assembles a register-6408 write whose selected option encodes both input and mode, and the
 * top-level status updaters use it. The constructor points the service's callback at this instance
 * and sets its timeout.
 */
package app.calibration

import androidx.lifecycle.z_2
import app.device.exception.ReadCommandException
import app.bluetooth.ResponseUtil
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.devicedata.DeviceDataHelper
import app.device.model.FunctionDataForConfig
import app.device.model.SelectableOptions
import app.hamburger.ui.PenViewModel

class SensorViewModel
    : PenViewModel() {

    @JvmField
    val inputLabels =
        arrayListOf(
            "Input 1",
            "Input 2",
            "Input 3",
            "Input 4"
        )

    @JvmField
    val typeLabels =
        arrayListOf(
            "Factory",
            "Field"
        )

    @JvmField
    val sensorNameLive =
        z_2<String>()

    // Holds range limits for the current sensor type from DeviceDataHelper.getRangeLimits, or a
    // pair of empty strings when the type could not be read.
    @JvmField
    val sensorTypeLive =
        z_2<Pair<String, String>>()

    // Fed by loadSensorName with an index read from the device, and by fetchCalibration with the
    // caller's index after a successful write.
    @JvmField
    val calibrationIndexLive =
        z_2<Int>()

    // Receives the calibration-response check from updateAltModeStatus, while statusLive receives
    // the same check from updateModeStatus.
    @JvmField
    val enabledLive =
        z_2<Boolean>()

    @JvmField
    val statusLive =
        z_2<Boolean>()

    // Every request made through this view model's service uses this callback and a timeout of
    // 60000 ms (60 s).
    init {
        bluetoothService.callback =
            this
        bluetoothService.timeoutMs =
            60000L
    }

    // Returns the device's calibration type for the input. It returns -1 when not ready, when the
    // reply is the error pattern or too short, or when the read throws, and each failure after the
    // readiness check also sets errorMessage.
    suspend fun fetchCalibrationIndex(
        sensorType: Int
    ): Int {

        if (!isReady()) return -1

        return try {
            // Register holding the calibration type of the selected input
            val start =
                when (sensorType) {

                    // Inputs 1–3 are 8 registers apart (6263, 6271, 6279); any other value,
                    // including 0, falls through to 6151.
                    1 -> 6263

                    2 -> 6271

                    3 -> 6279

                    else -> 6151
                }

            val response =
                bluetoothService
                    .readRegister(
                        start.toShort()
                    )

            // The raw reply is compared with the error pattern before decoding, so DataManager
            // never receives it.
            if (
                response ==
                ProtocolConstants
                    .ERROR_CODE_PATTERN_D
            ) {
                errorMessage.f(
                    "Unable to fetch calibration type"
                )
                return -1
            }

            val decoded =
                DataManager
                    .decodeReadResponse(
                        response
                    )

            // The value sits at index 1 of the decoded reply, so a reply with fewer than two
            // elements counts as a failure.
            if (
                decoded.size > 1
            ) {
                // Narrowing to Byte keeps the low 8 bits as a signed value, so a decoded 200
                // becomes -56.
                return (decoded[1] as Number)
                    .toByte()
                    .toInt()
            }

            errorMessage.f(
                "Unable to fetch calibration type"
            )

            -1

        } catch (_: ReadCommandException) {
            errorMessage.f(
                "Unable to fetch calibration type"
            )
            -1
        }
    }

    // Returns the input's type name and passes its range limits to sensorTypeLive. On not-ready, a
    // short reply or a ReadCommandException it returns "" and resets sensorTypeLive to an empty
    // pair. The error-pattern branch returns "" without touching sensorTypeLive.
    suspend fun fetchSensorName(
        sensorType: Int
    ): String {

        if (!isReady()) {
            sensorTypeLive.f(
                Pair("", "")
            )
            return ""
        }

        return try {
            // Register holding the sensor type of the selected input
            val start =
                when (sensorType) {

                    // Each register here is 3 below its counterpart in fetchCalibrationIndex (6260
                    // vs 6263), with the same 8-register step between inputs 1–3.
                    1 -> 6260

                    2 -> 6268

                    3 -> 6276

                    else -> 6148
                }

            val response =
                bluetoothService
                    .readRegister(
                        start.toShort()
                    )

            if (
                response ==
                ProtocolConstants
                    .ERROR_CODE_PATTERN_D
            ) {
                errorMessage.f(
                    "Unable to fetch sensor type"
                )
                ""
            } else {

                val decoded =
                    DataManager
                        .decodeReadResponse(
                            response
                        )

                if (
                    decoded.size > 1
                ) {
                    // Uses the same signed-byte narrowing as fetchCalibrationIndex, and this
                    // single type value drives both the range limits and the returned name.
                    val type =
                        (decoded[1] as Number)
                            .toByte()
                            .toInt()

                    sensorTypeLive.f(
                        DeviceDataHelper
                            .getRangeLimits(
                                type
                            )
                    )

                    DeviceDataHelper
                        .getInputTypeName(
                            type
                        )
                } else {
                    errorMessage.f(
                        "Unable to fetch sensor type"
                    )
                    sensorTypeLive.f(
                        Pair("", "")
                    )
                    ""
                }
            }
        } catch (_: ReadCommandException) {
            errorMessage.f(
                "Unable to fetch sensor type"
            )
            sensorTypeLive.f(
                Pair("", "")
            )
            ""
        }
    }

    companion object {
        /**
         * Creates a write to register 6408 that selects one option: with alt, sensorType 0–3
         * selects 1–4; without alt it selects 5–8. For example, input 2 without alt selects 7. A
         * sensorType outside 0–3 selects nothing, yet the request is still built.
         */
        fun buildSensorReadings(
            vm: SensorViewModel,
            sensorType: Int,
            alt: Boolean,
        ): ArrayList<Byte> {
            val functionData =
                FunctionDataForConfig().apply {

                    registerNumber =
                        6408

                    isAnalog =
                        false

                    isString =
                        false

                    digitalData =
                        SelectableOptions()
                }

            functionData
                .let {
                    if (alt) {
                        when (sensorType) {

                            0 -> {
                                // digitalData was assigned in the apply block just above, so these
                                // non-null assertions cannot fail.
                                it.digitalData!!.select(
                                    1
                                )
                            }

                            1 -> {
                                it.digitalData!!.select(
                                    2
                                )
                            }

                            2 -> {
                                it.digitalData!!.select(
                                    3
                                )
                            }

                            3 -> {
                                it.digitalData!!.select(
                                    4
                                )
                            }
                        }
                    } else {
                        when (sensorType) {

                            0 -> {
                                it.digitalData!!.select(
                                    5
                                )
                            }

                            1 -> {
                                it.digitalData!!.select(
                                    6
                                )
                            }

                            2 -> {
                                it.digitalData!!.select(
                                    7
                                )
                            }

                            3 -> {
                                it.digitalData!!.select(
                                    8
                                )
                            }
                        }
                    }
                }
            // Passes the configured functionData with false as the second argument, as
            // fetchCalibration does for its own write.
            return ResponseUtil.buildWriteRequest(
                functionData,
                false
            )
        }
    }
}
