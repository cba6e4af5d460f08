/*
 * Builds the DOWNLOAD tab from an ActionItemBinding. On view creation it disables Download and
 * Delete, wires the device type, file type and device pickers and both buttons to click listeners,
 * and subscribes DownloadCallback instances to the view model's LiveData. Each list, check,
 * progress, state and result update then reaches the fragment through those callbacks. The popup
 * lists and selected indices are public state that the callbacks and listeners share. When the
 * Bluetooth link changes, it disables Download, closes the progress dialog and shows an alert.
 */
package app.config.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.ble2.ActionResult;
import app.ble2.BluetoothFragment;
import app.ble2.ObserverWrapper;
import app.config.ActionClickListener;
import app.config.sync.DownloadConfigViewModel;
import app.dialog.AlertDialogBuilder;
import app.ui.binding.ActionItemBinding;

import java.util.ArrayList;

/**
 * DOWNLOAD tab: pick a stored device type, model and configuration file, then send the file to the
 * connected controller (Download) or delete it (Delete).
 */
public final class ConfigVersionFragment extends BluetoothFragment {
    // Popup rows: one map per row, keyed by the key of its list
    public ArrayList deviceTypes = new ArrayList();
    public ArrayList devices = new ArrayList();
    public ArrayList fileTypes = new ArrayList();
    public final String deviceTypeKey = "deviceType";
    public final String deviceKey = "device";
    public final String fileTypeKey = "fileType";
    /**
     * Each index starts at -1, which is outside any list, so no row is selected at first.
     */
    public int selectedDeviceType = -1;
    public int selectedDevice = -1;
    public int selectedFileType = -1;
    public final AlertDialogBuilder progressDialog = new AlertDialogBuilder(10, false);
    /**
     * This is another name for the same dialog object, so showing or dismissing through either
     * field acts on one dialog.
     */
    public final AlertDialogBuilder progressHelper = progressDialog;
    private DownloadConfigViewModel viewModel;

    public ConfigVersionFragment() {
        super((inflater, parent, attach) -> ActionItemBinding.inflate(inflater, parent, attach));
    }

    /**
     * Created on first use and then cached, so every caller, including getDownloadViewModel, gets
     * the one instance scoped to this fragment.
     */
    public final DownloadConfigViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(DownloadConfigViewModel.class);
        }
        return viewModel;
    }

    public final DownloadConfigViewModel getDownloadViewModel() {
        return getViewModel();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActionItemBinding actionItemBinding = (ActionItemBinding) this.binding;
        // Both buttons start disabled, and nothing in this method enables them.
        actionItemBinding.downloadButton.setEnabled(false);
        actionItemBinding.deleteButton.setEnabled(false);
        actionItemBinding.deviceTypeView.setOnClickListener(new FragmentClickListener(this, 0));
        actionItemBinding.fileTypeView.setOnClickListener(new FragmentClickListener(this, 1));
        actionItemBinding.deviceView.setOnClickListener(new FragmentClickListener(this, 2));
        actionItemBinding.deleteButton.setOnClickListener(new FragmentClickListener(this, 3));
        actionItemBinding.downloadButton.setOnClickListener(new ActionClickListener(this, 1, actionItemBinding));
        DownloadConfigViewModel model = getViewModel();
        // DownloadCallback kinds: 4 device types, 2 models, 5 files, 3 pre-download check,
        // 1 match status, 0 finished, any other a failure message.
        model.folderData.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new DownloadCallback(this, 4)));
        model.deviceData.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new DownloadCallback(this, 2)));
        model.versionListData.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new DownloadCallback(this, 5)));
        // Unlike the other observers, this one calls DownloadCallback kind 3 directly on every
        // message and creates a new callback for each delivery.
        model.configFileMessage.observe(getViewLifecycleOwner(), message -> new DownloadCallback(this, 3).invoke(message));
        model.progressData.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new DownloadCallback(this, 1)));
        model.stateData.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new DownloadCallback(this, 0)));
        // Kind 6 is not one of the listed kinds, so results, errors and file-load outcomes all
        // take the failure-message path.
        model.resultData.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new DownloadCallback(this, 6)));
        model.errorData.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new DownloadCallback(this, 6)));
        model.fileLoadResult.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new DownloadCallback(this, 6)));
    }

    @Override
    public final void onBluetoothReady() {
        ActionItemBinding actionItemBinding = (ActionItemBinding) this.binding;
        // The binding is checked for null because this can run when no view exists, unlike
        // onViewCreated, which reads it unchecked.
        if (actionItemBinding != null) {
            actionItemBinding.downloadButton.setEnabled(false);
        }
        progressDialog.dismiss();
        showAlertDialog(getString(2131820670), getString(2131820778), false, null, null, null, getString(0x7f110124));
    }
}
