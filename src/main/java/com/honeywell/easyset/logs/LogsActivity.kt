/*
 * Shows a screen for choosing and exporting log files: local logs read from a logs folder, plus a
 * device logs section that appears only for one device model. onCreate inflates the layout and
 * checks every required view before binding. It then fills each spinner from its source and
 * attaches this activity as their shared selection handler. onItemSelected enables each export
 * button only for a real entry, keeping the last positions in fields. shareLogFile hands a file to
 * another app through the system share chooser.
 */
package com.honeywell.easyset.logs

import app.ui.binding.PanelBinding
import app.ui.binding.RelativeHeaderBinding
import app.ble2.BluetoothActivity
import app.datamanager.DataManager
import app.device.logs.DeviceLogViewModel
import app.device.logs.LogsClickListener
import app.dialog.AlertDialogBuilder
import app.io.files.FileUtils

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import com.honeywell.easyset.R
import com.honeywell.easyset.ui.button.PrimaryButton
import com.honeywell.easyset.ui.textview.BoldTextview
import com.honeywell.easyset.ui.textview.MediumTextView

import java.io.File

class LogsActivity : BluetoothActivity(), AdapterView.OnItemSelectedListener {

    companion object {
        const val NONE = 0
    }

    /**
     * These hold the last spinner positions seen by onItemSelected; 0 means the Select
     * placeholder.
     */
    @JvmField var lastLogsPosition: Int = 0
    @JvmField var lastDeviceLogsPosition: Int = 0
    lateinit var viewmodel: DeviceLogViewModel
    lateinit var binding: PanelBinding
    lateinit var logsSpinner: AppCompatSpinner
    /**
     * This is assigned only in the device-model branch of onCreate, together with
     * deviceLogsExportBtn.
     */
    lateinit var deviceLogsSpinner: AppCompatSpinner
    lateinit var exportBtn: PrimaryButton
    lateinit var deviceLogsExportBtn: PrimaryButton
    /**
     * These are the display names for the local logs spinner. Index 0 holds the Select
     * placeholder, so spinner position i names logFiles[i - 1].
     */
    val logFileNames: ArrayList<String> = arrayListOf()
    @JvmField var logFiles = arrayListOf<File>()
    /**
     * This is filled from the view model's categories, and the adapter shows each item through its
     * toString().
     */
    var deviceLogFiles = arrayListOf<Any>()
    @JvmField val pool = AlertDialogBuilder(10, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_logs, null, false)
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.logs_header)
        // Every view of the layout is required; the first missing one is reported
        var missingId = when {
            ViewBindings.findChildViewById<PrimaryButton>(view, R.id.export_btn) == null -> R.id.export_btn
            ViewBindings.findChildViewById<PrimaryButton>(view, R.id.export_device_logs_btn) == null -> R.id.export_device_logs_btn
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.device_logs_lay) == null -> R.id.device_logs_lay
            ViewBindings.findChildViewById<MediumTextView>(view, R.id.device_logs_text) == null -> R.id.device_logs_text
            ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.device_logs_spinner) == null -> R.id.device_logs_spinner
            ViewBindings.findChildViewById<BoldTextview>(view, R.id.logs_device_title) == null -> R.id.logs_device_title
            headerView == null -> R.id.logs_header
            else -> 0
        }
        // The header binding is created only after the first group passes, which guarantees
        // headerView is non-null for the assertion below.
        var header: RelativeHeaderBinding? = null
        if (missingId == 0) {
            header = RelativeHeaderBinding.bind(headerView!!)
            missingId = when {
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.logs_device_container) == null -> R.id.logs_device_container
                ViewBindings.findChildViewById<BoldTextview>(view, R.id.logs_local_title) == null -> R.id.logs_local_title
                ViewBindings.findChildViewById<View>(view, R.id.separator_device_logs) == null -> R.id.separator_device_logs
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.logs_local_container) == null -> R.id.logs_local_container
                ViewBindings.findChildViewById<MediumTextView>(view, R.id.logs_text) == null -> R.id.logs_text
                ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.logs_spinner) == null -> R.id.logs_spinner
                else -> 0
            }
        }
        // The message carries the full resource name of the first missing ID rather than its
        // number.
        if (missingId != 0) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val layout = view as ConstraintLayout
        // header is non-null here, because missingId can only be 0 after the second group was
        // checked.
        binding = PanelBinding(layout, header!!, 0)
        setContentView(layout)
        viewmodel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[DeviceLogViewModel::class]
        ((binding.extra as RelativeHeaderBinding).title as BoldTextview).text = getString(R.string.string_MenuLogs)
        ((binding.extra as RelativeHeaderBinding).icon as ImageView).setOnClickListener(LogsClickListener(this, 0))
        logsSpinner = requireViewById(R.id.logs_spinner)
        this.exportBtn = requireViewById(R.id.export_btn)
        exportBtn.setOnClickListener(LogsClickListener(this, 1))
        logsSpinner.onItemSelectedListener = this
        // These are the files in the logs folder under FileUtils.getFolderPath(); their order sets
        // the spinner order.
        logFiles = FileUtils.listFiles2(File(FileUtils.getFolderPath(), "logs"))
        // The placeholder goes in before the file names, so position 0 never maps to a file.
        logFileNames.add(0, "Select")

        for (file in logFiles) {
            logFileNames.add(file.name)
        }
        val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, logFileNames)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        logsSpinner.adapter = arrayAdapter
        val findViewById = requireViewById<ConstraintLayout>(R.id.device_logs_lay)
        val findViewById2 = requireViewById<View>(R.id.separator_device_logs)
        viewmodel
        // Only this model gets the device logs section. For every other model, the section and its
        // separator are hidden, and the device spinner and button stay unassigned.
        if (DataManager.current.deviceModel == "DRC900C") {
            // 0 is View.VISIBLE.
            findViewById.visibility = 0
            deviceLogsSpinner = requireViewById(R.id.device_logs_spinner)
            this.deviceLogsExportBtn = requireViewById(R.id.export_device_logs_btn)
            deviceLogsExportBtn.setOnClickListener(LogsClickListener(this, 2))
            deviceLogsSpinner.onItemSelectedListener = this
            deviceLogFiles = viewmodel.categories
            val arrayAdapter2 =
                ArrayAdapter(this, android.R.layout.simple_spinner_item, deviceLogFiles)
            arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            deviceLogsSpinner.adapter = arrayAdapter2
            // Returning here skips the hiding below, so the separator stays visible.
            return
        }
        // 8 is View.GONE, so the hidden views take no layout space.
        findViewById.visibility = 8
        findViewById2.visibility = 8
    }

    /**
     * Both spinners share this handler, and adapterView tells which one changed.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, j: Long) {
        if (adapterView == logsSpinner) {
            // Position 0 is the placeholder and disables export. Any other position enables it
            // only if it differs from the last one recorded; for example, with last 0, picking 3
            // enables export and stores 3.
            if (i != 0) {
                exportBtn.isEnabled = i != lastLogsPosition
            } else {
                exportBtn.isEnabled = false
            }
            lastLogsPosition = i
        } else if (adapterView == deviceLogsSpinner) {
            if (i != 0) {
                deviceLogsExportBtn.isEnabled = i != lastDeviceLogsPosition
            } else {
                deviceLogsExportBtn.isEnabled = false
            }
            lastDeviceLogsPosition = i
        }
    }

    /**
     * Nothing changes here, so each button keeps its current state.
     */
    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

    /**
     * This overrides the base class hook, and here it only shows an alert built from the app name
     * and the connection-established message.
     */
    override fun onBluetoothReady() {
        val str = getString(R.string.string_App_Name_EASY_SET)
        val str2 = getString(R.string.bluetooth_connection_established)
        showAlertDialog(str2, str)
    }

    /**
     * Sends the file to an app the user picks. FileProvider.getUriForFile needs a provider
     * registered under the package name plus ".provider" whose paths cover the file; otherwise it
     * throws IllegalArgumentException.
     */
    fun shareLogFile(file: File) {
        val intent = Intent("android.intent.action.SEND")
        intent.type = "*/*"
        intent.putExtra(
            "android.intent.extra.STREAM", FileProvider.getUriForFile(
                this,
                applicationContext?.packageName + ".provider", file
            )
        )
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
        // content URI.
        intent.addFlags(1)
        intent.putExtra("android.intent.extra.SUBJECT", file.name)
        // The chooser is titled with the file name, which is also sent as the subject.
        startActivity(Intent.createChooser(intent, file.name))
    }
}
