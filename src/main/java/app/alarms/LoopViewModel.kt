package app.alarms

import androidx.lifecycle.z_2
import app.ble2.BleViewModel
import app.device.model.DeviceStatus
import app.device.model.ShortValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Behind LoopActivity: lists the loops of the maintenance directory (block 0x7B00) and reads the
 * selected loop's data block (0x7B10 loop 1, 0x7B11 loop 2).
 */
class LoopViewModel : BleViewModel() {
    val groupsLiveData = z_2<MutableList<String>>()
    val loopDataLiveData = z_2<DeviceStatus>()

    suspend fun requestFileData(fileNumber: Short): ArrayList<Byte> =
        bleManager.readRegisterBlocks(ShortValue(fileNumber), null)

    fun loadLoops() {
        scope.launch { withContext(Dispatchers.Main) { getLoopDataList(this@LoopViewModel) } }
    }

    /** "LOOP 2" reads block 0x7B11; any other loop name reads loop 1's block 0x7B10. */
    fun select(loopName: String) {
        val fileNumber: Short = if (loopName == "LOOP 2") 0x7B11 else 0x7B10
        scope.launch { withContext(Dispatchers.Main) { getLoopData(this@LoopViewModel, fileNumber) } }
    }
}
