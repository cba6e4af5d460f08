/*
 * Builds the configuration file for the connected device and downloads it, posting failures to the
 * controller's errorData. The device version taken from folderData at deviceIndex picks the path:
 * if it equals the controller's current version, the file at versionIndex in versionListData is
 * sent unchanged; otherwise that file's values are read group by group and merged into the current
 * version's default configuration, which is saved and sent. readEvdeVel fills DataManager's
 * cacheList and cacheMap, which the merge path uses as shared scratch space, so every read is
 * preceded by clearing them.
 */
package app.config.sync

import android.os.Handler
import android.os.Looper
import app.ble.RunnableTask
import app.ble2.ActionResult
import app.ble2.AppPrefs
import app.datamanager.DataManager
import app.devicedata.DeviceDataHelper
import app.device.model.AnalogSlots
import app.device.model.FunctionDataForConfig
import app.device.model.NamedCode
import app.device.model.NamedEntry
import app.download.DownloadResult
import app.handler.ConfigUpdateLambda
import app.io.files.FileUtils
import app.io.files.Logger2
import com.honeywell.easyset.UDCApplication
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope

class ConfigFetchTask(
    private val controller: DownloadConfigViewModel,
    private val fileName: String,
    private val deviceIndex: Int,
    private val versionIndex: Int
) {

    /**
     * Expects folderData and versionListData to already hold ArrayList<String> results; a missing
     * result or an index past the end ends in FileNotFoundException rather than a posted error.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val errorLiveData = controller.errorData
        val hasUdcSupport = DownloadConfigViewModel.checkUdcSupport(controller)
        if (hasUdcSupport) {
            Logger2.getLogger()
            errorLiveData.postValue(ActionResult("FM certified controller cannot support configuration download."))
            return
        }
        // compareVersion result: 1 posts a localized message, 0 continues, and any other value
        // counts as a failed version read, so for example -1 posts the fetch-failed text.
        val versionStatus = DownloadConfigViewModel.compareVersion(controller, fileName)
        if (versionStatus == 1) {
            Logger2.getLogger()
            errorLiveData.postValue(ActionResult(
                (AppPrefs.context.application as UDCApplication).getString(2131820699)
            ))
            return
        } else if (versionStatus != 0) {
            Logger2.getLogger()
            errorLiveData.postValue(ActionResult("Failed to fetch current version of device."))
            return
        }
        val versionData = controller.folderData.value as ActionResult?
        val versionList = versionData?.data as ArrayList<String>?
        val version = versionList?.getOrNull(deviceIndex) ?: throw FileNotFoundException()
        var configToApply: File
        // With different versions the selected file is not sent as it is; its values are moved
        // into the current version's default file, which is overwritten and becomes configToApply.
        if (controller.currentVersion != version) {
            val baseDir = FileUtils.folderPath
            configToApply = FileUtils.getSubFile(
                FileUtils.getSubFile(FileUtils.getVersionFile(controller.currentVersion), "CVT"),
                "default"
            )

            val cfgListData = controller.versionListData
            val cfgData = cfgListData.value as ActionResult?
            val cfgList = cfgData?.data as ArrayList<String>?
            val newVersionFile = cfgList?.getOrNull(versionIndex)
                ?: throw FileNotFoundException()
            // oldConfigList gathers the groups of the current version's default file, while
            // baseDataMap keys the selected file's values by group description for lookup during
            // the merge.
            val oldConfigList = ArrayList<NamedEntry>()
            val baseDataView = ArrayList<FunctionDataForConfig>()
            val baseDataMap = HashMap<String, ArrayList<FunctionDataForConfig>>()
            // readEvdeVel fills DataManager.cacheList and cacheMap. Clearing them first
            // keeps entries from an earlier read out of this one.
            DataManager.cacheList.clear()
            DataManager.cacheMap.clear()
            // Collect the selected configuration's values per group
            controller.readEvdeVel(version, newVersionFile)
            // Ethernet values come from getEthernetDataFromCvt through a ConfigUpdateLambda that
            // fills ethData, not from cacheMap; baseDataView is cleared first so it holds only
            // those values when copied below. Other groups are passed to getFunctionList with
            // baseDataView.
            for (tank in DataManager.cacheList) {
                if (tank.description == "Ethernet") {
                    baseDataView.clear()
                    val ethData = ArrayList<FunctionDataForConfig>()
                    controller.getEthernetDataFromCvt(
                        ConfigUpdateLambda(
                            controller,
                            7,
                            ethData
                        ) as (Any?) -> Unit
                    )
                    baseDataView.addAll<FunctionDataForConfig>(ethData)
                } else {
                    controller.getFunctionList(tank, baseDataView)
                }
                // Each group gets its own copy, so clearing the cache for the next read leaves
                // baseDataMap intact. Ethernet maps to the gathered values, any other group with no
                // cacheMap entry maps to an empty list, and a repeated description replaces the earlier one.
                val dataList = ArrayList<FunctionDataForConfig>()
                if (tank.description == "Ethernet") {
                    dataList.addAll(baseDataView)
                } else if (DataManager.cacheMap[tank.description] != null) {
                    dataList.addAll(DataManager.cacheMap[tank.description]!! as Collection<FunctionDataForConfig>)
                }
                baseDataMap.put(tank.description, dataList)
            }
            // Carry the collected values over into the current version's default configuration and save it
            repeat(2) {
                DataManager.cacheList.clear()
                DataManager.cacheMap.clear()
                controller.readEvdeVel(controller.currentVersion, "default")
                oldConfigList.addAll(DataManager.cacheList)
                for (cacheTank in oldConfigList) {
                    // targetDataList ends up holding this group's cacheMap entry, or nothing when
                    // there is none; the Ethernet group instead takes ethData from
                    // getEthernetDataFromCvt.
                    val targetDataList = ArrayList<FunctionDataForConfig>()
                    if (cacheTank.description != "Ethernet") {
                        controller.getFunctionList(cacheTank, targetDataList)
                        targetDataList.clear()
                        if (DataManager.cacheMap[cacheTank.description] != null) {
                            targetDataList.addAll(DataManager.cacheMap[cacheTank.description]!! as Collection<FunctionDataForConfig>)
                        }
                    } else {
                        targetDataList.clear()
                        val ethData = ArrayList<FunctionDataForConfig>()
                        controller.getEthernetDataFromCvt(
                            ConfigUpdateLambda(
                                controller,
                                7,
                                ethData
                            ) as (Any?) -> Unit
                        )
                        targetDataList.addAll<FunctionDataForConfig>(ethData)
                    }
                    // Groups with an empty description skip the merge and setListData; a group
                    // absent from baseDataMap still has its unmerged values passed to setListData.
                    if (cacheTank.description.length > 0) {
                        val dataList2 =
                            baseDataMap[cacheTank.description]
                        if (dataList2 != null) {
                            if (cacheTank.description == "Ethernet") {
                                // Ethernet items are matched by descriptiveName, and only IP
                                // Address, Subnet Mask and Default Gateway are parsed into the
                                // three slots; writeEthernetData runs once per Ethernet group,
                                // whether or not any name matched.
                                val slots = AnalogSlots()
                                for (newItem in targetDataList) {
                                    val baseItem =
                                        dataList2.find { it!!.descriptiveName == newItem!!.descriptiveName }
                                    if (baseItem != null) {
                                        if (baseItem.descriptiveName == "IP Address") {
                                            slots.first.value = DeviceDataHelper.parseIpAddress(
                                                baseItem.stringData.text
                                            )
                                        } else if (baseItem.descriptiveName == "Subnet Mask") {
                                            slots.second.value = DeviceDataHelper.parseIpAddress(
                                                baseItem.stringData.text
                                            )
                                        } else if (baseItem.descriptiveName == "Default Gateway") {
                                            slots.third.value = DeviceDataHelper.parseIpAddress(
                                                baseItem.stringData.text
                                            )
                                        }
                                    }
                                }
                                DataManager.writeEthernetData(slots)
                            } else {
                                // Other items are matched by functionAsciiName, and the value is
                                // copied by kind: analog value, digital selection, or string text.
                                for (newItem in targetDataList) {
                                    val baseItem = dataList2.find { item -> item.functionAsciiName == newItem.functionAsciiName }
                                    if (baseItem != null) {
                                        if (baseItem.isAnalog) {
                                            newItem.analogData.setValue(baseItem.analogData.value)
                                        } else if (!baseItem.isString) {
                                            // Digital values are matched by option name first, so
                                            // a selection survives renumbering: if the base's
                                            // enumeratedList is "High" and the new options list
                                            // "High" as number 2, then 2 is selected; with no name
                                            // match the base's raw value is selected.
                                            val matchedOption = newItem.digitalData.options.find { (it as NamedCode).name == baseItem.digitalData.enumeratedList } as NamedCode?
                                            if (matchedOption != null) newItem.digitalData.select(matchedOption.enumeratedNumber)
                                            else newItem.digitalData.select(baseItem.digitalData.value)
                                        } else {
                                            newItem.stringData.setValue(baseItem.stringData.text)
                                        }
                                    }
                                }
                            }
                        }
                        // Hands the merged list for this group to DataManager under the current
                        // version before the next group is processed.
                        DeviceDataHelper.setListData(DataManager, targetDataList, controller.currentVersion)
                    }
                }
                val baseDir2 = FileUtils.folderPath
                FileUtils.saveData(
                    DataManager.tankList,
                    configToApply,
                    true
                )
            }
            // Posted only after both passes have saved, setting versionData to true before the
            // download starts.
            controller.versionData.postValue(ActionResult(true))
        } else {
            // With the same version, the file at versionIndex under this version's CVT subfolder
            // is downloaded unchanged.
            val baseDir3 = FileUtils.folderPath
            val versionFile = FileUtils.getVersionFile(version)
            val versionCompareData = FileUtils.getSubFile(versionFile, "CVT")
            val versionCompareListData = controller.versionListData
            val versionCVTData = versionCompareListData.value as ActionResult?
            val versionCVTList = versionCVTData?.data as ArrayList<String>?
            val versionCTDFile = if ((versionCVTData == null || versionCVTList == null)) null else versionCVTList.getOrNull(versionIndex)
            if (versionCTDFile == null) throw FileNotFoundException()
            configToApply = FileUtils.getSubFile(versionCompareData, versionCTDFile)
        }
        val status = controller.executeDownload(configToApply, "")
        if (status == DownloadResult.DOWNLOAD_SUCCESS) {
            // On success RunnableTask 11 is posted to the main looper after 3000 ms; on the
            // FM-version status the same resource string as in ConfigDownloadTask is posted.
            Handler(Looper.getMainLooper()).postDelayed(
                RunnableTask(11, controller), 3000)
        } else if (status == DownloadResult.DOWNLOAD_FM_VERSION) {
            errorLiveData.postValue(ActionResult(
                (AppPrefs.context.application as UDCApplication).getString(2131820732)
            ))
        } else {
            errorLiveData.postValue(ActionResult(
                (AppPrefs.context.application as UDCApplication).getString(2131820700)
            ))
        }
    }

}
