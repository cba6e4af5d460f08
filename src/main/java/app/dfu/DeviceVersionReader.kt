/*
 * Reads one register block from the device, loads it into DataManager's device settings, and
 * builds a display string from the first majorVersion entry, adding the second entry as the
 * version when it is present. The result is posted to finishLiveData. A failed read or a path-like
 * name is posted to errorMessageLiveData instead, and nothing further happens.
 */
package app.dfu

import app.constants.ProtocolConstants
import app.datamanager.DataManager
import app.device.model.ShortValue
import app.io.files.Logger2

class DeviceVersionReader(
    private val dfu: FirmwareUpgradeViewModel
)  {
    suspend operator fun invoke() {
        val addr: Short = 28688
        val deviceData = dfu.bleManager.readRegisterBlocks(ShortValue(addr),null)

        // Only a reply equal to ERROR_RESPONSE counts as a failure; any other reply is processed.
        val isValid =  deviceData != ProtocolConstants.ERROR_RESPONSE

        if (!isValid) {
            dfu.errorMessageLiveData.value="Something went wrong, while reading device version"
            return
        }

       // This must run before majorVersion is read below, because those values come from the
       // buffer parsed here.
       DataManager.processBuffer7000Range(addr, deviceData)

        // 1. Check Major Version
        val majorVer = DataManager.deviceSettings.majorVersion[0].name

        if (majorVer.startsWith("../") || majorVer.startsWith("./")) {
            // 2. Handle Invalid Filename
            // "File name format is not proper."
            Logger2.error(dfu.tag,"Wrong format deviceType")
            dfu.errorMessageLiveData.value="File name format is not proper."
            return
        }

        // 3. Process Valid Version
        if (DataManager.deviceSettings.majorVersion.size == 2) {
            // The version is set only when there are exactly two entries; otherwise dfu.version
            // keeps its earlier value, which step 5 still appends.
            dfu.version= DataManager.deviceSettings.majorVersion[1].name
            val vTag = dfu.version.uppercase()
        }

        // 4. Clean and Format Model Name
        val rawModel = majorVer
        val cleanedModel = if (rawModel.isNotEmpty()) {
            rawModel.replace(DataManager.modelName, "")
                .uppercase()
                .replace('\u0000', ' ')
                .trim()
        } else rawModel

        // 5. Append Version String (if available)
        val modelText =
            if (dfu.version.isNotEmpty()) cleanedModel + " \n \n AI-Card Version : " + dfu.version
            else cleanedModel

        dfu.finishLiveData.value = modelText
    }
}
