/*
 * Lists the files in the downloads folder and turns a chosen CSV file into a saved device
 * configuration. onCreate fills the shared ParameterTable entries with the folder's files, shows
 * them in a list or posts a delayed action when there are none, and connects the view models'
 * LiveData to DownloadCallback handlers. loadConfigFile loads the device's CVT function groups,
 * parses selectedFile into named groups of rows, reshapes some groups, and maps each row onto a
 * matching function and value. It then saves the result, asks for confirmation about unsupported
 * values, or reports a loop mismatch, posting each outcome with runOnUiThread.
 */
package com.honeywell.easyset.downloads

import app.ble.ItemAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import app.ble2.BluetoothActivity
import app.bluetooth.BleConnection
import com.honeywell.easyset.home.model.GroupDataModel
import app.config.sync.DownloadConfigViewModel
import app.constants.ProtocolConstants
import csv.CsvLoader
import app.datamanager.EventDispatcher
import app.datamanager.DataManager
import app.ui.binding.RecyclerBinding
import app.devicedata.DeviceDataHelper
import app.dialog.AlertDialogBuilder
import app.download.ConfirmRunnable
import app.download.DownloadActionRunnable
import app.download.DownloadCallback
import app.download.ParameterTable
import app.io.files.FileUtils
import app.io.files.Logger2
import app.device.model.DeviceType
import app.device.model.FunctionDataForConfig
import app.device.model.NamedCode
import app.device.model.NamedEntry
import app.ble2.ObserverWrapper
import tasks.ResultRunnable
import app.enums.ConfigTypeEnum
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

class DownloadsActivity : BluetoothActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: RecyclerBinding
    /**
     * Assigned only in onCreate when the downloads folder has files, so it stays uninitialized
     * when the folder is empty.
     */
    lateinit var adapter: ItemAdapter
    /**
     * Read by loadConfigFile as the CSV to import; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedFile: File

    val viewModel: ParameterTable by viewModels()

    val configViewModel: DownloadConfigViewModel by viewModels()

    /**
     * Dismissed in onBluetoothReady before the alert is shown.
     */
    @JvmField val dialogHelper = AlertDialogBuilder(10, false)

    @JvmField var pendingUpdate = false
    @JvmField var pendingPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.header.imageButton.setOnClickListener {
            finish()
        }
        binding.header.tvTitle.text = "Downloaded Files"

        val folderPath = FileUtils.getFolderPath()
        val downloadDir = File(folderPath, "downloads")
        // listFiles returns null when the folder is missing or unreadable; that case becomes an
        // empty list, so the empty branch below runs.
        val listFiles = downloadDir.listFiles()?.toMutableList() ?: arrayListOf()

        val codeMap = viewModel.entries
        // The view model's entries are replaced rather than appended, so they hold only the files
        // found by this scan.
        codeMap.apply {
            clear()
            addAll(listFiles)
        }

        if (listFiles.isNotEmpty()) {
            adapter = ItemAdapter(ArrayList(listFiles), EventDispatcher(2, this))
            binding.recyclerView.adapter = adapter
        } else {
            // With no files, no adapter is set, and the runnable is posted on the main looper
            // after 500 ms.
            Handler(Looper.getMainLooper()).postDelayed(DownloadActionRunnable(this, 2), 500)
        }

        // Each observer is bound to this activity's lifecycle; startLiveData calls its
        // DownloadCallback directly instead of going through ObserverWrapper.
        viewModel.resultData.observe(this, ObserverWrapper(15, DownloadCallback(this, 0)))
        configViewModel.progressData.observe(this, ObserverWrapper(15, DownloadCallback(this, 1)))
        viewModel.startLiveData.observe(this) { DownloadCallback(this, 2).invoke(it) }
        viewModel.errorLiveData.observe(this, ObserverWrapper(15, DownloadCallback(this, 3)))
        configViewModel.lockoutData.observe(this, ObserverWrapper(0, DownloadCallback(this, 4)))
        viewModel.saveResultLiveData.observe(this, ObserverWrapper(0, DownloadCallback(this, 5)))
    }

    override fun onBluetoothReady() {
        dialogHelper.dismiss()
        val message = getString(2131820778)
        val title = getString(2131820885)
        showAlertDialog(message, title)
    }

    /**
     * An empty configTypeName uses CVT/default. A non-empty name selects CVT/<name>, turns on
     * collection of unsupported values, and causes that CVT file to be deleted after a successful
     * save.
     */
    fun loadConfigFile(configTypeName: String) {
        val deviceType = DeviceType(BleConnection.lastVersion, DataManager.deviceCode)
        val deviceFnList = ArrayList<NamedEntry>()
        val rootPath = "documents/config/versions/" + FileUtils.baseName(BleConnection.lastVersion)
        val saveFolder = FileUtils.getNestedFile(rootPath, BleConnection.lastVersion)

        val deviceName = ProtocolConstants.codeNames[DataManager.deviceCode]

        val templatePathA = "$deviceName/template"
        val templateFileA = File(saveFolder, templatePathA)
        // The template checked below is saveFolder/<deviceName>/template/3.
        val templateFileB = File(templateFileA, "3")
        val cvtZipPath = "CVT/default"
        var cvtZipFileA = FileUtils.getSubFile(saveFolder, cvtZipPath)
        // Only the default CVT file's existence is checked here; when it is missing, the runnable
        // is posted and nothing else runs.
        if (!cvtZipFileA.exists()) {
            kotlin.run {
                runOnUiThread(DownloadActionRunnable(this, 0))
            }
            return
        }
        var templateContentA = DeviceDataHelper.readVerifiedBytes(cvtZipFileA, false)
        var templateContentB = DeviceDataHelper.readVerifiedBytes(templateFileB, false)

        // Devices with code 3 or 0 must pass the status check on both byte contents. deviceName!!
        // throws if codeNames has no entry for the code.
        if (DataManager.deviceCode == 3.toByte() || DataManager.deviceCode == 0.toByte()) {
            if (!DataManager.isDeviceStatusValid(templateContentB, templateContentA, deviceName!!)) {
                runOnUiThread(DownloadActionRunnable(this, 1))
                return
            }
        }
        var isOfflineSubmit = false
        if (configTypeName.isNotEmpty()) {
            cvtZipFileA = FileUtils.getSubFile(saveFolder, "CVT/$configTypeName")

            isOfflineSubmit = true
        }

        Logger2.logDebug("DownloadsActivity", "loadCvtAndParse: $cvtZipFileA")
        // deviceFnList is passed in empty; the returned list holds the function groups that CSV
        // sections are matched against below.
        val cvtFnList = viewModel.startConfiguration(ConfigTypeEnum.ONLINE,
            cvtZipFileA,
            deviceFnList,
            deviceType)

        val finalFnList = ArrayList<FunctionDataForConfig>()
        val sourceFile = selectedFile

        // Only lines longer than six characters are kept
        val builder = StringBuilder()
        val reader = BufferedReader(FileReader(File(sourceFile.absolutePath)))
        try {
            var line = reader.readLine()
            while (line != null) {
                if (line.isNotEmpty() && line.length > 6) {
                    builder.append(line)
                    builder.append("\n")
                }
                line = reader.readLine()
            }
        } catch (e: IOException) {
            // The exception is only logged, so parsing continues with whatever lines were read
            // before it.
            Logger2.logDebug("Exception", "Failed to read file " + e.message)
        } finally {
            reader.close()
        }
        Logger2.logDebug("CSVManagerViewModel", "loadAndMapCSVFile: $builder")

        // builder ends with a newline, so lines() yields a trailing empty string that removeAt
        // drops; "abc1234\nxyz7890\n" gives [abc1234, xyz7890, ""] and becomes two rows. An empty
        // builder gives [""] and leaves no rows.
        val lines = ArrayList(builder.lines())
        lines.removeAt(lines.size - 1)
        val size = lines.size
        val csvMap = LinkedHashMap<String, List<GroupDataModel>>()
        var unsupportedList = ""
        // csvMap is always empty at this point, so rows belong to the Device Type and Version
        // group until a row names another group in its first column.
        var groupName = if (csvMap.isEmpty()) "Device Type and Version" else ""
        for (i in 0 until size) {
            // Row 1 is skipped
            if (i != 1) {
                val columns = lines[i].split(",")
                // A blank first column keeps the previous row's group, so a group's name only
                // needs to appear on its first row.
                if (columns[0].isNotEmpty() && !columns[0].isBlank()) {
                    groupName = columns[0].trim()
                }
                // A "LockOut" group is stored as "Security"
                var section = "Security"
                if (!groupName.equals("LockOut", true)) {
                    section = groupName
                }
                var extra = "NIL"
                // Each row in this group replaces the whole list, so only the last such row's
                // second column is kept.
                if (section == "Device Type and Version") {
                    val entries = ArrayList<GroupDataModel>()
                    entries.add(GroupDataModel(columns[1].trim(), "NIL", "NIL", "NIL"))
                    csvMap[section] = entries
                } else if (columns.size > 3 && columns[1].isNotEmpty() && !columns[1].isBlank()) {
                    val entries = if (csvMap[section] != null) {
                        csvMap[section] as ArrayList<GroupDataModel>
                    } else {
                        ArrayList()
                    }
                    // A blank detail or value becomes the text NIL, which is later looked up and
                    // mapped like any other value.
                    val detail = if (columns[2].isNotEmpty() && !columns[2].isBlank()) columns[2] else "NIL"
                    val value = if (columns[3].isNotEmpty() && !columns[3].isBlank()) columns[3] else "NIL"
                    val name: String
                    // With exactly four columns there is no extra column; a fifth column fills
                    // extra only when it is not blank.
                    if (columns.size == 4) {
                        name = if (columns[1].isNotEmpty() && !columns[1].isBlank()) columns[1] else "NIL"
                    } else {
                        name = columns[1]
                        if (columns[4].isNotEmpty() && !columns[4].isBlank()) {
                            extra = columns[4]
                        }
                    }
                    entries.add(GroupDataModel(name.trim(), detail.trim(), value.trim(), extra.trim()))
                    csvMap[section] = entries
                }
                // Carrying section forward means follow-on rows of a LockOut group, whose first
                // column is blank, are also stored under Security.
                groupName = section
            }
        }
        Logger2.logDebug("DashboardViewModel", "parseCsvData: $csvMap")

        // For this model the SetPoints rows are folded into Limit before the split below, so no
        // "SetPoint Loop 2" section is created. A missing "Limit" group is treated as empty here.
        if (DataManager.modelName.equals("UDC2800L") && csvMap.containsKey("SetPoints")) {
            csvMap["Limit"] = csvMap["Limit"].orEmpty() + csvMap.getValue("SetPoints")
            csvMap.remove("SetPoints")
        }
        // A Lockout row in Tuning replaces the whole Security list with that one row, dropping any
        // rows collected from a LockOut group.
        if (csvMap.containsKey("Tuning")) {
            if (csvMap.getValue("Tuning").firstOrNull { it.name == "Lockout" } != null) {
                val securityList = ArrayList<GroupDataModel>()
                securityList.add(csvMap.getValue("Tuning").firstOrNull { it.name == "Lockout" }!!)
                csvMap["Security"] = securityList
            }
        }
        // The prefix test is case-sensitive: a row named "Loop 2 SP" moves to SetPoint Loop 2,
        // while "loop 2 SP" stays in SetPoints.
        if (csvMap.containsKey("SetPoints")) {
            csvMap["SetPoint Loop 2"] = csvMap.getValue("SetPoints").filter { it.name.startsWith("Loop", false) }
            csvMap["SetPoints"] = csvMap.getValue("SetPoints").filter { !it.name.startsWith("Loop", false) }
        }
        val actualValuesMap = CsvLoader.loadMap("ActualValues.csv")
        val functionsMap = CsvLoader.loadMap("Functions.csv")

        // The block yields a message and a code: 0 for a loop mismatch, 1 when unsupported values
        // need confirmation, 2 when the configuration was saved.
        val result = run mapping@{
            if (csvMap["Algorithm"] != null) {
                val pidLoops = csvMap["Algorithm"]?.firstOrNull { it.name == "PID Loops" }
                if (pidLoops != null) {
                    val deviceInfo = DataManager.networkConfig.deviceInfo
                    // A PID Loops row in Algorithm marks the file as dual loop. Both loop checks
                    // are skipped when deviceInfo is null.
                    if (deviceInfo != null && !deviceInfo.isDualLoop) {
                        return@mapping Pair("Dual Loop configurations can not be downloaded into single loop controller.", 0)
                    }
                }
            }
            val pidLoops = csvMap["Algorithm"]?.firstOrNull { it.name == "PID Loops" }
            if (pidLoops == null) {
                val deviceInfo = DataManager.networkConfig.deviceInfo
                if (deviceInfo != null && deviceInfo.isDualLoop) {
                    return@mapping Pair("Single Loop configurations can not be downloaded into dual loop controller.", 0)
                }
            }
            for (entry in csvMap.entries) {
                // A section matches the CVT group whose name equals the codeMap value for the
                // section name, ignoring case. Sections with no codeMap entry never match and are
                // ignored.
                val group = cvtFnList.firstOrNull {
                    it.name.uppercase(Locale.ROOT).equals(viewModel.codeMap[entry.key]?.uppercase(Locale.ROOT))
                }
                if (group != null) {
                    val csvRows = entry.value
                    val groupFunctions = ArrayList<FunctionDataForConfig>()
                    viewModel.getFunctionList(group, groupFunctions)
                    for (row in csvRows) {
                        // The first key is the row name and group code joined by a dollar sign and
                        // uppercased; for example, row Gain 1 in group code TUN looks up GAIN
                        // 1$TUN.
                        var functionName = functionsMap[(row.name + "\$" + group.code).uppercase(Locale.ROOT)]
                        if (functionName.isNullOrBlank()) {
                            // Each function of the group overwrites the lookup, so the last one decides
                            var lookup = functionName
                            for (groupFunction in groupFunctions) {
                                lookup = functionsMap[(row.name + "\$" + groupFunction.functionAsciiName).uppercase(Locale.ROOT)]
                            }
                            // Fallback order: the lookup from the group's last function, then the
                            // uppercased plain row name, then the row name itself.
                            functionName = row.name
                            if (!lookup.isNullOrBlank()) {
                                functionName = lookup
                            } else {
                                val byName = functionsMap[row.name.uppercase(Locale.ROOT)]
                                if (!byName.isNullOrBlank()) {
                                    functionName = byName
                                }
                            }
                        }
                        // Rows whose resolved name matches no function's descriptive name,
                        // ignoring case, are skipped.
                        val matchedFunction = groupFunctions.firstOrNull {
                            it.descriptiveName.uppercase(Locale.ROOT).equals(functionName?.uppercase(Locale.ROOT))
                        }
                        if (matchedFunction != null) {
                            val csvValue = row.value
                            if (matchedFunction.isAnalog) {
                                if (csvValue != null) {
                                    // A value that is not a number, including NIL, leaves the
                                    // analog value unchanged.
                                    val number = csvValue.toFloatOrNull()
                                    if (number != null) {
                                        matchedFunction.analogData.setValue(number)
                                    }
                                }
                            } else if (matchedFunction.isString) {
                                matchedFunction.stringData.setValue(csvValue.trim())
                            } else {
                                val upperValue = csvValue.uppercase(Locale.ROOT).trim()
                                // Only keys containing a dollar sign take part in the two suffixed
                                // lookups; plain keys are tried last against the full map.
                                val suffixedValues = actualValuesMap.filter { it.key.contains("\$", false) }
                                // For value on in group Alarm, the first key tried is ON$ALARM.
                                val groupKey = upperValue + "\$" + group.name
                                val functionKey = (upperValue + "\$" + matchedFunction.descriptiveName).trim()
                                // Lookup order: value with group, value with function, plain value
                                val mappedValue: String? =
                                    if (!suffixedValues[groupKey.uppercase(Locale.ROOT)].isNullOrBlank()) {
                                        suffixedValues[groupKey.uppercase(Locale.ROOT)]
                                    } else if (!suffixedValues[functionKey.uppercase(Locale.ROOT)].isNullOrBlank()) {
                                        suffixedValues[functionKey.uppercase(Locale.ROOT)]
                                    } else if (!actualValuesMap[upperValue.uppercase(Locale.ROOT)].isNullOrBlank()) {
                                        actualValuesMap[upperValue.uppercase(Locale.ROOT)]
                                    } else {
                                        csvValue
                                    }
                                if (mappedValue != null) {
                                    val option = matchedFunction.digitalData.options.firstOrNull {
                                        (it as NamedCode).name.uppercase(Locale.ROOT).equals(mappedValue.uppercase(Locale.ROOT))
                                    } as NamedCode?
                                    if (option != null) {
                                        matchedFunction.digitalData.select(option.enumeratedNumber)
                                    } else {
                                        // An unmatched value selects option 0. It is recorded as
                                        // unsupported only when a named CVT was chosen.
                                        matchedFunction.digitalData.select(0)
                                        if (isOfflineSubmit) {
                                            unsupportedList = unsupportedList + csvValue + "\n"
                                        }
                                    }
                                }
                                Logger2.logDebug("CSVManagerViewModel", "${group.code} -> ${matchedFunction.descriptiveName} -> $mappedValue")
                            }
                            // Every matched function is added whether or not its value was
                            // applied, and a function matched by several rows is added once per
                            // row.
                            finalFnList.add(matchedFunction)
                        }
                    }
                }
            }
            // With the default CVT, unsupportedList stays empty, so this branch always saves.
            if (unsupportedList.isEmpty()) {
                Logger2.logInfo("updatedFunctionList: $finalFnList")

                val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US)
                val currentDate = Calendar.getInstance().time
                val f_FName = sourceFile.nameWithoutExtension
                // The name is the source file's base name, a space, and the current time in
                // dd-MM-yyyy HH:mm form using Locale.US.
                val configName = "$f_FName ${dateFormat.format(currentDate)}"
                var configType = ConfigTypeEnum.OFFLINE
                val hwc = BleConnection.lastVersion
                // Saved with the OFFLINE type under the last connected version, although the
                // functions were loaded with ONLINE.
                viewModel.saveConfiguration(configType, finalFnList, hwc, configName, true)
                Pair(configName, 2)
            } else {
                Pair("Below configurations are not supported or unable to configure,Would you like to continue? \n\n" + unsupportedList, 1)
            }
        }

        when (result.second) {
            0 -> runOnUiThread(ResultRunnable(this, 5, result))
            // The CVT file is passed on in an ObjectRef together with the mapped function list, so
            // the confirmation step can continue with both.
            1 -> runOnUiThread(ConfirmRunnable(this, result, finalFnList, Ref.ObjectRef<File>().also { it.element = cvtZipFileA }))
            // After a save, a named CVT file is deleted; the default one is kept.
            2 -> if (configTypeName.isNotEmpty()) {
                cvtZipFileA.delete()
            }
        }
    }
}
