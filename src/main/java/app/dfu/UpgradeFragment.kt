/*
 * Connects the firmware upgrade screen's buttons to FirmwareUpgradeViewModel and shows its
 * LiveData in the views. The cancel button has two jobs: while bin/FOTA.bin exists it deletes that
 * file in the view model's scope, otherwise it opens a chooser for local binary files. Upgrade
 * locks both buttons and hands the view model DfuState.FILE_READ. After that, the progress, result
 * and message LiveData drive the views. A main-thread handler queues the task posted after each
 * message and on completion, and is emptied when the view goes away.
 */
package app.dfu

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ble.ResultDispatcher
import app.ble.RunnableTask
import app.ble.UiUpdateHandler
import app.ble2.BluetoothFragment
import app.constants.DfuState
import app.dialog.AlertDialogBuilder
import app.io.files.FileUtils
import app.ui.binding.ProgressBinding
import com.honeywell.easyset.R
import kotlinx.coroutines.launch
import java.io.File

/**
 * Firmware upgrade screen: shows the controller model and the version of the stored FOTA.bin,
 * picks a new .bin (Select; Cancel drops the one held) and sends it to the controller (Upgrade).
 */
class UpgradeFragment : BluetoothFragment({ inflater, container, attach -> ProgressBinding.inflate(inflater, container, attach) }) {

    // Assigned in onViewCreated before any button or observer can use it; reading it earlier
    // throws.
    lateinit var viewModel: FirmwareUpgradeViewModel

    @JvmField
    val alertDialog = AlertDialogBuilder(10, false)

    // Bound to the main looper so posted tasks touch views on the UI thread.
    private val handler = Handler(Looper.getMainLooper())

    // The picked file is copied to bin/FOTA.bin by ResultDispatcher's default branch.
    private val filePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ResultDispatcher(7, this).onActivityResult(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its coroutines outlive a recreated view.
        viewModel = ViewModelProvider(this)[FirmwareUpgradeViewModel::class.java]
        val progressBinding = binding as ProgressBinding
        (progressBinding.header.icon as ImageView).setOnClickListener { requireActivity().finish() }
        progressBinding.cancelButton.setOnClickListener {
            // An existing FOTA.bin means a file is already held, so the tap discards it instead of
            // picking another.
            if (firmwareFile().exists()) {
                viewModel.viewModelScope.launch { DeleteFirmwareFileAction(viewModel, null).invokeSuspend(Unit) }
                return@setOnClickListener
            }
            // Only local content typed as binary is offered; filePicker's callback handles the
            // chosen file.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "application/octet-stream"
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            filePicker.launch(intent)
        }
        progressBinding.actionButton.setOnClickListener {
            // Both buttons are locked first, so the file cannot be deleted or replaced while it is
            // read.
            progressBinding.actionButton.isEnabled = false
            progressBinding.cancelButton.isEnabled = false
            viewModel.handleDfuState(DfuState.FILE_READ)
        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) { UiUpdateHandler(5, progressBinding).invoke(it) }
        viewModel.finishLiveData.observe(viewLifecycleOwner) { progressBinding.message.text = it.toString() }
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            progressBinding.statusText.text = it.toString()
            // After each result the label follows the file: Cancel while FOTA.bin exists, "Select
            // file" once it is gone.
            progressBinding.cancelButton.text = if (firmwareFile().exists()) getString(R.string.action_cancel) else "Select file"
        }
        // These three LiveData share one path: any value becomes alert text through toString().
        viewModel.uiEventLiveData.observe(viewLifecycleOwner) { showMessage(it.toString()) }
        viewModel.stateLiveData.observe(viewLifecycleOwner) { showMessage(it.toString()) }
        viewModel.flagLiveData.observe(viewLifecycleOwner) { showMessage(it.toString()) }
        // A null error is skipped, so clearing the value shows no alert.
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) { if (it != null) showMessage(it) }
        // Completion shows no alert; it only queues the same task that showMessage queues.
        viewModel.completeLiveData.observe(viewLifecycleOwner) { handler.post(RunnableTask(17, this)) }
        // Launched after the observers are attached, so their results reach the views through
        // them.
        viewModel.viewModelScope.launch { DeviceVersionReader(viewModel)() }
        viewModel.viewModelScope.launch { ReadFirmwareVersionAction(viewModel, null).invokeSuspend(Unit) }
    }

    // Built anew on each call, so every check sees whether the file exists now.
    private fun firmwareFile() = File(FileUtils.getFolderFile("bin"), "FOTA.bin")

    private fun showMessage(message: String) {
        showAlertDialog(message, getString(R.string.string_App_Name_EASY_SET), false)
        // The task is posted rather than run, so it runs after the alert call returns.
        handler.post(RunnableTask(17, this))
    }

    override fun onDestroyView() {
        // Drops queued tasks so none runs against the destroyed view's binding.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onBluetoothReady() {
        val progressBinding = binding as ProgressBinding
        progressBinding.actionButton.isEnabled = false
        showAlertDialog(getString(R.string.bluetooth_connection_established), getString(R.string.string_App_Name_EASY_SET), false)
    }
}
