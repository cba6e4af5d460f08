/*
 * Shows the groups of a device configuration loaded from a .cvt file named in the launching
 * intent, in either offline (new file) or online (edit saved file) mode. onCreate reads the device
 * details and the file from the extras, subscribes numbered ConfigListObserver instances to the
 * view model's LiveData and installs the list adapter. onResume then reads CONFIG_TYPE, sets up
 * the header for that mode and starts the configuration with the file. onBackPressed and
 * onBluetoothReady read configTypeEnum, so they depend on onResume having assigned it first. In
 * online mode, isDirty or functionUpdated turns a back press into a save dialog.
 */
package com.honeywell.easyset.dashboard.commonConfig.ui

import app.config.GroupListAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.ble2.BluetoothActivity
import app.ble2.ObserverWrapper
import app.bluetooth.BleConnection
import com.honeywell.easyset.R
import app.enums.ConfigTypeEnum
import app.ble.ResultDispatcher
import app.config.listeners.ConfigListClickListener
import app.config.listeners.ConfigListDialogCallback
import app.config.listeners.ConfigListFinishAction
import app.config.listeners.ConfigListObserver
import app.config.listeners.FunctionObserver
import app.datamanager.DataManager
import app.ui.binding.ListItemBinding
import app.device.model.DeviceType
import app.dialog.AlertDialogBuilder
import app.io.files.Logger
import app.savefile.SaveFileDialogFragment
import app.configuration.ConfigurationViewModel
import java.io.File

class ConfigListActivity : BluetoothActivity() {

    lateinit var binding: ListItemBinding
    lateinit var adapter: GroupListAdapter
    lateinit var configTypeEnum: ConfigTypeEnum
    @JvmField var isDirty = false
    /**
     * Read from the intent in onCreate; if it stays null, onResume shows an alert that finishes
     * the activity instead of starting the configuration.
     */
    @JvmField var cvtFile: File? = null
    @JvmField var saveFileDialog: SaveFileDialogFragment? = null
    @JvmField var isSaveDialogOpen = false
    @JvmField var functionUpdated = false
    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes and keeps its
     * LiveData values across recreation.
     */
    val viewModel: ConfigurationViewModel by viewModels()
    /**
     * One instance is kept and handed to the adapter, unlike the observers created inline in
     * onCreate.
     */
    private val groupSelectedObserver = ConfigListObserver(this, 2)

    @JvmField var deviceType = DeviceType()
    @JvmField val alertDialogBuilder = AlertDialogBuilder(10, false)
    @JvmField val progressLoader = AlertDialogBuilder(10, false)

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches the started state. Only the result code reaches alertDialogBuilder, not
     * the returned data.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            alertDialogBuilder.onActivityResult(context = this, resultCode = result.resultCode)
        }
    /**
     * Each result is handled by a new ResultDispatcher that receives the whole ActivityResult,
     * including its data.
     */
    @JvmField val editConfigLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ResultDispatcher(5, this).onActivityResult(it) }

    @Suppress("deprecation")
    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ListItemBinding.inflate(layoutInflater)

        val ctView = binding.root
        setContentView(ctView)

        // Yields null when the intent has no extras; the elvis operators below turn that into an
        // empty name.
        val deviceName = intent.extras?.getString("SELECTED_UDC_TYPE", "")
        // Defaults to 0 both when the key is missing and when there are no extras at all.
        val controllerType = intent.extras?.getByte("CONTROLLER_TYPE", 0) ?: 0
        viewModel.deviceName = deviceName ?: ""
        deviceType = DeviceType(deviceName ?: "", controllerType)
        // -1 marks a missing HARDWARE_STATUS, for example an intent without extras.
        viewModel.currentIndex =
            intent.extras?.getInt("HARDWARE_STATUS", -1)
                ?: -1

        // From API 33 the typed overload is used. Older versions use the untyped call with a safe
        // cast, so a non-File value becomes null rather than throwing.
        cvtFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            intent.getSerializableExtra("SELECTED_CVT_FILE", File::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("SELECTED_CVT_FILE") as? File
        }

        // Observers bound to this lifecycle receive updates only while the activity is started and
        // are removed on destroy.
        viewModel.cvtDataLiveData.observe(this, ObserverWrapper(0, ConfigListObserver(this, 4)))

        viewModel.cvtSaved.observe(this, ObserverWrapper(0, ConfigListObserver(this, 5)))
        viewModel.cvtReady.observe(this, FunctionObserver(ConfigListObserver(this, 0), 0))
        viewModel.fileLoadResult.observe(this, ObserverWrapper(0, ConfigListObserver(this, 3)))
        viewModel.resultState.observe(this, ObserverWrapper(0, ConfigListObserver(this, 1)))

        // Set again in onResume and onBluetoothReady, so the subtitle follows the current
        // DataManager model.
        binding.subtitle.text = DataManager.instance.deviceModel

        binding.header.backButton.setOnClickListener(ConfigListClickListener(this, 0))
        binding.header.refreshIcon.setOnClickListener(ConfigListClickListener(this, 1))


        val colorBg = getColor(R.color.gray)
        binding.header.headerLayout.setBackgroundColor(colorBg)

        adapter = GroupListAdapter(groupSelectedObserver)
        binding.recyclerView.adapter = adapter
    }

    override fun onBackPressed() {

        when (configTypeEnum) {
            ConfigTypeEnum.ONLINE -> {
                // Unsaved online edits (a started save, or a parameter the edit screen changed)
                // show the save dialog instead of leaving.
                if (isDirty || functionUpdated) {

                    // Built like the action button's dialog in onResume, but with a different
                    // ConfigListFinishAction argument.
                    saveFileDialog = SaveFileDialogFragment(
                        viewModel.deviceName,
                        ConfigListDialogCallback(0, this),
                        ConfigListObserver(this, 3),
                        ConfigListFinishAction(this, 3)
                    )
                    saveFileDialog?.show(supportFragmentManager, "dialog")
                } else {
                    super.onBackPressed()
                }
            }

            else -> super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Without extras, configuration is not started and configTypeEnum stays unassigned.
        if (intent != null && intent.extras != null) {
            // Runs on every resume, including the return from EditConfigParamActivity, so the mode
            // is re-read and the configuration restarted each time. CONFIG_TYPE must hold a
            // ConfigTypeEnum, because the non-null cast throws on null or another type.
            configTypeEnum = intent.extras?.get("CONFIG_TYPE") as ConfigTypeEnum
            // Config types other than OFFLINE and ONLINE leave the header unchanged.
            when (configTypeEnum) {
                ConfigTypeEnum.OFFLINE -> {
                    binding.header.tvTitle.text = getString(R.string.create_new_file)
                    binding.header.actionButton.visibility = View.GONE
                }

                ConfigTypeEnum.ONLINE -> {
                    binding.header.tvTitle.text = getString(R.string.edit_saved_file)
                    // With no BLE session, the action button's visibility and listener are left
                    // untouched.
                    if (BleConnection.session != null) {
                        binding.header.actionButton.visibility = View.VISIBLE
                        binding.header.actionButton.setOnClickListener {
                            // Set before the dialog opens, so even if this dialog is dismissed, a
                            // later back press in online mode still opens the save dialog.
                            isDirty = true

                            saveFileDialog = SaveFileDialogFragment(
                                viewModel.deviceName,
                                ConfigListDialogCallback(0, this),
                                ConfigListObserver(this, 3),
                                ConfigListFinishAction(this, 2)
                            )
                            isSaveDialogOpen = true
                            saveFileDialog?.show(supportFragmentManager, "dialog")
                        }
                    }
                }
            }

            // start the configuration
            Logger.log("Config type: $configTypeEnum")
            // A null file shows an alert whose positive button finishes the activity.
            cvtFile?.let {
                Logger.log("Config file: ${it.name}")
                viewModel.startConfigurationWithFile(configTypeEnum, it, deviceType)
            } ?: showAlertDialog(
                "Invalid .cvt file",
                resources.getString(R.string.cvt_config_message),
                positiveBtnClick = { finish() }
            )
        }

        binding.subtitle.text = DataManager.instance.deviceModel
    }

    override fun onBluetoothReady() {
        binding.subtitle.text = DataManager.instance.deviceModel
        // Runs before the mode check, so it applies in every config type.
        alertDialogBuilder.refresh()
        when (configTypeEnum) {
            ConfigTypeEnum.ONLINE -> {
                // In online mode the save action is hidden, and an alert with an empty message is
                // shown.
                binding.header.actionButton.visibility = View.GONE

                showAlertDialog(
                    getString(R.string.bluetooth_connection_lost),
                    ""
                )

            }


            else -> {

            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_CODE = 0
        const val requestCode = 0
    }
}
