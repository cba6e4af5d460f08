/*
 * Reads fixed register addresses over BLE and decodes each reply through DataManager into labels,
 * units, option enums or alarm records, and holds the live data the loader fills. When a reply
 * equals ERROR_CODE_PATTERN_D, the unit, enum and alarm reads return empty results instead of
 * decoding.
 */
package app.alarms

import androidx.lifecycle.z_2
import app.ble2.BleViewModel
import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.device.model.AlarmsData
import app.device.model.Enums
import app.device.model.ShortValue

class AlarmsRepository : BleViewModel() {

    @JvmField val alarmsLiveData = z_2<MutableList<AlarmListItem>>()

    suspend fun fetchLabels(): MutableList<Any> {
        // Unlike the other reads, this reply is passed to decodeBuffer with no error-pattern
        // check.
        val raw = requestRecord(29680)
        return DataManager.decodeBuffer(raw)
    }

    suspend fun fetchUnits(): MutableList<out Any> {
        val raw = requestRecord(31520)
        return if (raw == ProtocolConstants.ERROR_CODE_PATTERN_D) {
            mutableListOf()
        } else {
            (DataManager.decodeMaintenanceData(31520, raw) as Enums).values
        }
    }

    suspend fun fetchEnums(): MutableList<out Any> {
        val raw = requestRecord(31521)
        return if (raw == ProtocolConstants.ERROR_CODE_PATTERN_D) {
            mutableListOf()
        } else {
            // An empty reply also yields an empty list here, so the decoder is not called.
            if (raw.size > 0) {
                (DataManager.decodeMaintenanceData(31521, raw) as Enums).values
            } else mutableListOf()
        }
    }

    suspend fun fetchAlarms(): AlarmsData {
        val raw = requestRecord(31522)
        return if (raw == ProtocolConstants.ERROR_CODE_PATTERN_D) {
            AlarmsData()
        } else {
            // The result is cast to AlarmsData, so a decode of a different type throws
            // ClassCastException.
            DataManager.decodeMaintenanceData(31522, raw) as AlarmsData
        }
    }

    /**
     * Callers pass Int literals such as 31522, which fit in Short because they are below 32767.
     */
    suspend fun requestRecord(address: Short): MutableList<Byte> {
        return bleManager.readRegisterBlocks(ShortValue(address), null)
    }
}
