/*
 * Hosts a screen that lists one configuration group of a connected controller, with its parameters
 * shown through a ParameterListAdapter, and saves the edits made to it. onCreate reads the UDC
 * type, controller type, config type and title from the launching intent, then subscribes
 * ConfigObserver instances, each tagged with an integer, to the LiveData of the two view models.
 * Those observers, the delayed EditConfigRunnable and the click listeners call back into the
 * public members here. loadFunctionData chooses how to fetch the selected group,
 * getUpdatedFunctionList compares the edited items with the view model's function cache, and
 * saveConfiguration checks those changes and sends them down one of three save paths. When a load
 * or save stops early, the code here dismisses progressController and clears the saving flag
 * together.
 */
package com.honeywell.easyset.dashboard.commonConfig.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import app.ble.UiUpdateHandler
import app.ble2.BluetoothActivity
import app.ble2.ObserverWrapper
import app.config.ParameterListAdapter
import app.config.listeners.ConfigApplyCallback
import app.config.listeners.ConfigObserver
import app.config.listeners.EditConfigActionCallable
import app.config.listeners.EditConfigClickListener
import app.config.listeners.EditConfigRunnable
import app.configuration.ConfigurationViewModel
import app.configuration.DigitalValueLookup
import app.configuration.saveEthernetData
import app.constants.ParameterTables
import app.datamanager.DataManager
import devicemessage.ResultCode
import app.device.model.AnalogSlots
import app.device.model.DeviceType
import app.device.model.FunctionDataForConfig
import app.device.model.NamedEntry
import app.dialog.AlertDialogBuilder
import app.hamburger.ui.FunctionObserverAdapter
import app.io.files.Logger2
import app.savefile.SaveFileDialogFragment
import app.ui.binding.ListPageBinding
import app.viewmodel.FunctionViewModel
import app.util.BinaryUtils
import com.honeywell.easyset.R
import app.enums.ConfigTypeEnum
import app.item.ExpandableItem

@Suppress("DEPRECATION")
class EditConfigParamActivity : BluetoothActivity() {

    lateinit var binding: ListPageBinding
    /**
     * True while a load or save is in progress; each early exit in this class sets it back to
     * false alongside dismissing progressController.
     */
    @JvmField var saving = false
    /**
     * The explicit getEthernetDataValue() below would clash with this property's generated JVM
     * getter, so the getter is renamed. The property must be assigned before the Ethernet save
     * branch reads it, or lateinit access throws.
     */
    @get:JvmName("ethernetDataValueSlots")
    lateinit var ethernetDataValue: AnalogSlots
    lateinit var adapter: ParameterListAdapter
    @JvmField var isFunctionUpdated = false

    @get:JvmName("configViewModelLazy")
    private val configViewModel by viewModels<ConfigurationViewModel>()
    @get:JvmName("functionViewModelLazy")
    private val functionViewModel by viewModels<FunctionViewModel>()
    @JvmField var controllerInfo: DeviceType = DeviceType()
    /**
     * Read by updateProgressVisibility: 1 shows the progress view, and any other value hides it.
     */
    @JvmField var viewMode: Int = DEFAULT_INDEX

    @JvmField val progressController = AlertDialogBuilder(10, false)

    lateinit var selectedConfig: NamedEntry
    lateinit var configTypeEnum: ConfigTypeEnum

    var helper: SaveFileDialogFragment? = null

    @JvmField var hasPendingSave = false
    var saveRequested = false
    @JvmField var isConfirmed = false


    /**
     * Runs once the Bluetooth link is usable. It refreshes the model name and closes any open
     * progress dialog. configTypeEnum must already be set here, or the lateinit read throws. In
     * ONLINE mode the user is told an online session is running, and the secondary button is
     * disabled.
     */
    override fun onBluetoothReady() {
        val newName = DataManager.getDeviceModel()
        binding.deviceModel.text = newName

        binding.header.trailingIcon.visibility = View.GONE
        progressController.dismiss()
        saving = false
        if (configTypeEnum == ConfigTypeEnum.ONLINE) {
            showAlertDialog(getString(R.string.online_in_progress), "")
            binding.secondaryButton.isEnabled = false
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Posts EditConfigRunnable on the main looper 10 ms after resume, so it runs after the
        // resume pass has finished rather than inside it.
        Handler(Looper.getMainLooper()).postDelayed( EditConfigRunnable(this, 0), 10L)
    }

    override fun onResume() {
        super.onResume()
        val newName = DataManager.getDeviceModel()
        binding.deviceModel.text = newName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListPageBinding.inflate(layoutInflater)

        // The UDC type has to be stored on the view model before the DeviceType is built a few
        // lines below, because that constructor reads it from there.
        intent.getStringExtra("SELECTED_UDC_TYPE")?.let {
            configViewModel.udcType = it
        }
        // If the extra is missing, the controller type defaults to 0.
        val byte: Byte = intent.extras?.getByte("CONTROLLER_TYPE") ?: 0
        setContentView(binding.root)
        controllerInfo = DeviceType(configViewModel.udcType, byte)

        binding.firstLabel.setTextColor(resources.getColor(R.color.h10_listText, null))
        binding.valueLabel.setTextColor(resources.getColor(R.color.h10_listText, null))

        adapter = ParameterListAdapter(configViewModel)
        binding.recyclerView.adapter = adapter
        // Each LiveData gets its own ConfigObserver bound to this activity, told apart by its
        // integer tag. The observers follow this activity's lifecycle.
        functionViewModel.status.observe(this, ObserverWrapper(0, ConfigObserver(this, 8)))
        functionViewModel.resultLiveData.observe(this, ObserverWrapper(0, ConfigObserver(this, 11)))
        functionViewModel.cvtReady.observe(this, FunctionObserverAdapter(ConfigObserver(this, 12), 9))
        configViewModel.functionQueryLiveData.observe(this, FunctionObserverAdapter(ConfigObserver(this, 13), 9))
        configViewModel.cvtDataLiveData.observe(this, ObserverWrapper(0, ConfigObserver(this, 0)))
        configViewModel.onlineSaveLiveData.observe(this, ObserverWrapper(0, ConfigObserver(this, 1)))
        configViewModel.errorLiveData.observe(this, ObserverWrapper(0, ConfigObserver(this, 2)))
        configViewModel.lockoutLiveData.observe(this, ObserverWrapper(0, ConfigObserver(this, 3)))
        configViewModel.configLiveData.observe(this, ObserverWrapper(0, ConfigObserver(this, 4)))
        configViewModel.ethernetLiveData.observe(this, ObserverWrapper(0, ConfigObserver(this, 5)))

        // The save-result stream is watched only when the launching intent marks the session as
        // ONLINE. Any other config type, or a missing extra, skips it.
        if (intent.extras?.get("CONFIG_TYPE") != null && intent.extras?.get("CONFIG_TYPE") as ConfigTypeEnum == ConfigTypeEnum.ONLINE) {
            configViewModel.saveResultLiveData.observe(this, ObserverWrapper(0, ConfigObserver(this, 9)))
        }
        // cvtReady is observed on both view models, each with its own tag.
        configViewModel.cvtReady.observe(this, FunctionObserverAdapter(ConfigObserver(this, 10), 9))

        val deviecModel = DataManager.getDeviceModel()
        binding.deviceModel.text = deviecModel

        binding.header.backButton.setOnClickListener(EditConfigClickListener(this, 1))

        val title = intent.getStringExtra("TITLE")
        if (title != null) {
            binding.header.tvTitle.setText(title)
            // The primary button (Save As) appears only under the OFFLINE list's title.
            // With no title given, the title falls back to the configuration string and the button stays
            // hidden.
            binding.primaryButton.visibility = if (title == getString(R.string.create_new_file)) View.VISIBLE else View.GONE
        } else {
            binding.header.tvTitle.setText(getString(R.string.configuration))
            binding.primaryButton.visibility = View.GONE
        }

        binding.header.background.setBackgroundColor(getColor(R.color.color_333333))
        binding.header.trailingIcon.visibility = View.GONE

        binding.secondaryButton.setOnClickListener(EditConfigClickListener(this, 2))
        binding.primaryButton.setOnClickListener(EditConfigClickListener(this, 3))
    }

    /**
     * Dispatches on the selected group. Ethernet is matched by description, A TUNE and
     * CONTRL/CNTRL2 by name, and those groups load through dedicated lookups. The lookups use
     * fallback labels when the parameter tables have no entry.
     */
    fun loadFunctionData() {
        Logger2.log("getFunctionData: ${selectedConfig.description}")
        when {
            selectedConfig.description == "Ethernet" -> {
                configViewModel.getEthernetDataFromCvt(ConfigObserver(this, 6))
            }

            selectedConfig.name == "A TUNE" -> {
                DataManager.loadGroupData(
                    DigitalValueLookup(
                        UiUpdateHandler(1, ConfigApplyCallback(this, selectedConfig, 0)),
                        ParameterTables.getMenuSections().get("ALGOR ") ?: "Algorithms",
                        0,
                        ParameterTables.getControlParams().get("CTLALG")
                            ?: "Control Algorithm",
                    )
                )
            }
            (selectedConfig.name == "CONTRL" || selectedConfig.name == "CNTRL2") -> {
                DataManager.loadGroupData(
                    DigitalValueLookup(
                        UiUpdateHandler(2, ConfigApplyCallback(this, selectedConfig, 1)),
                        ParameterTables.getMenuSections().get("INPUT2") ?: "Input 2",
                        34,
                        ParameterTables.getInputParams().get("IN2TYP") ?: "Input 2 Type",
                    )
                )
            }
            // fetchFunctionList is called only when none of the branches above match. Its call is
            // the request itself; on DM_FAILED the progress is cleared and a disconnect alert is
            // shown, and any other result is left to the observers.
            configViewModel.fetchFunctionList(selectedConfig) == ResultCode.DM_FAILED -> {
                progressController.dismiss()
                saving = false
                progressController.clear()
                showAlertDialog(
                    getString(R.string.get_slot_failed_msg), getString(R.string.device_disconnect_message),
                    positiveBtnClick = EditConfigActionCallable(this, 0)
                )
            }
        }
    }

    // Collects the parameters whose edited value differs from the cached device value.
    fun getUpdatedFunctionList(): ArrayList<FunctionDataForConfig> {
        val updatedList = ArrayList<FunctionDataForConfig>()

        val oldList = adapter.items

        for (item in oldList) {
            // Every adapter item must be an ExpandableItem; any other type throws
            // ClassCastException.
            val expandable = (item as ExpandableItem)
            val data = expandable.item

            if (data.isAnalog) {
                Logger2.log("analog data is ${data.analogData.value} ")
                // The cache must hold an entry for every listed descriptiveName, or the !! throws.
                val cachedValue = configViewModel.getFunctionCache()[data.descriptiveName]
                val cachedFloat = cachedValue!!.toFloatOrNull()
                val currentValue = data.analogData.value

                // A cached value that does not parse as a float counts as changed. For example,
                // cache "25.0" with value 25.0 is unchanged, and cache "n/a" is always included.
                if (cachedFloat == null || cachedFloat != currentValue) {
                    updatedList.add(data)
                }

            } else if (data.isString) {

                Logger2.log("string value is ${data.stringData.name}")

                val cached = configViewModel.getFunctionCache()[data.descriptiveName]!!
                val currentString = data.stringData.name
                if (cached != currentString) {
                    updatedList.add(data)
                }
            } else {

                Logger2.log("digital data ${data.descriptiveName} is${configViewModel.getFunctionCache()[data.descriptiveName]} : ${expandable.selectedIndex}")

                val cached = configViewModel.getFunctionCache()[data.descriptiveName]!!
                // Digital values are compared as the selected index against the cached text parsed
                // as a byte. Cache "3" with selectedIndex 3 is unchanged, while selectedIndex 5 is
                // added. Cache "-1" with index -1 also counts as unchanged.
                val cachedByte = cached.toByteOrNull()
                val currentByte = expandable.selectedIndex.toByte()

                if (cachedByte == null || cachedByte != currentByte) {
                    // Before a changed item is added, digitalData.select is called with its own
                    // code, except when nothing is selected (index -1).
                    if (expandable.selectedIndex != -1) {
                        data.digitalData.select(data.digitalData.code)
                    }
                    updatedList.add(data)
                }
            }
        }
        return updatedList
    }

    fun updateProgressVisibility() {
        if (viewMode == 1) {
            binding.progressView.visibility = View.VISIBLE
        } else {
            binding.progressView.visibility = View.GONE
        }
    }

    fun getFunctionViewModel(): FunctionViewModel = functionViewModel
    fun getConfigViewModel(): ConfigurationViewModel = configViewModel
    fun getEthernetDataValue(): AnalogSlots = ethernetDataValue

    fun saveConfiguration(configType: ConfigTypeEnum, name: String, isOverwrite: Boolean) {
        Logger2.log("invokeSaveConfiguration: ${selectedConfig.description}")

        // Only changed items are checked. One analog value outside its minimum..maximum aborts the
        // whole save with a dialog, before anything is sent.
        val dataToBeSaved = getUpdatedFunctionList()
        for (data in dataToBeSaved) {
            if (data.isAnalog) {
                val analog = data.analogData
                val value = analog.value
                if (value < analog.minimum || value > analog.maximum) {
                    progressController.dismiss()
                    saving = false
                    showAlertDialog(getString(R.string.invalid_setup), getString(R.string.setup_within_range))
                    return
                }
            }
        }
        Logger2.log("getUpdatedFunctionList: $dataToBeSaved")

        // The Ethernet branch sends the whole ethernetDataValue, overwriting only the slots whose
        // entries changed. Changed entries with other names are ignored here.
        if (selectedConfig.description == "Ethernet") {
            for (data in dataToBeSaved) {
                if (data.descriptiveName == "IP Address") {
                    getEthernetDataValue().first.value = parseIpBytes(data.stringData.name)
                } else if (data.descriptiveName == "Subnet Mask") {
                    getEthernetDataValue().second.value = parseIpBytes(data.stringData.name)
                } else if (data.descriptiveName == "Default Gateway") {
                    getEthernetDataValue().third.value = parseIpBytes(data.stringData.name)
                }
            }
            Logger2.log("Ethernet: ${getEthernetDataValue()}")

            configViewModel.saveEthernetData(
                getEthernetDataValue(),
                intent.getStringExtra("SELECTED_UDC_TYPE") as String,
                configType,
                name,
                isOverwrite
            )
        } else if ((intent.getStringExtra("SELECTED_UDC_TYPE") as String).contains("DRC900C", false)) {
            configViewModel.saveConfigurationForDRC900C(
                configType,
                dataToBeSaved,
                intent.getStringExtra("SELECTED_UDC_TYPE") as String,
                name,
                isOverwrite
            )
        } else {
            configViewModel.saveConfiguration(
                configType,
                dataToBeSaved,
                intent.getStringExtra("SELECTED_UDC_TYPE") as String,
                name,
                isOverwrite
            )
        }
    }

    /**
     * Result code 200 with the IS_FUNCTION_UPDATED flag is set only when a function was updated.
     * Otherwise the result is left untouched before finishing.
     */
    override fun finish() {
        Logger2.log("finish: $isFunctionUpdated")
        if (isFunctionUpdated) {
            setResult(200, Intent().putExtra("IS_FUNCTION_UPDATED", true))
        }
        super.finish()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        fun parseIpBytes(ipString: String): ByteArray {
            return ipString.split(".")
                .map {
                    try {
                        it.toUByte().toByte()
                    } catch (e: NumberFormatException) {
                        0.toByte()
                    }
                }
                .toByteArray()
        }

        @JvmStatic
        fun Byte.toUnsignedInt(): Int {
            // For example, -64 gives 192.
            return this.toInt() and 0xFF // converts signed byte to 0..255
        }
    }
}
