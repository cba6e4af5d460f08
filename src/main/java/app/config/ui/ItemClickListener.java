/*
 * Applies a choice made in one of the three picker popups to ConfigVersionFragment, keeping the
 * choices consistent from the top: device type, then device, then file type. Choosing a higher
 * level clears every lower list, index and text, disables download and delete, and asks
 * DownloadConfigViewModel for the next list, which arrives later through DownloadCallback. Every
 * branch ends by dismissing the popup it was given.
 */
package app.config.ui;

import app.io.files.Logger2;

import app.bluetooth.BleConnection;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ActionItemBinding;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 0 is device and 1 is file type; any other value is device type. FragmentClickListener picks
     * these numbers.
     */
    public final int type;
    public final ConfigVersionFragment fragment;
    public final ListPopupWindow popup;

    public ItemClickListener(ConfigVersionFragment configVersionFragment, ListPopupWindow listPopupWindow, int type) {
        this.type = type;
        this.fragment = configVersionFragment;
        this.popup = listPopupWindow;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int which = this.type;
        ListPopupWindow listPopupWindow = this.popup;
        ConfigVersionFragment configVersionFragment = this.fragment;
        switch (which) {
            case 0:
                Intrinsics.checkNotNullParameter(configVersionFragment, "this$0");
                // Picking the same device again only closes the popup, so the loaded file types
                // are kept.
                if (configVersionFragment.selectedDevice != position) {
                    configVersionFragment.selectedDevice = position;
                    // The old list is cleared before it is replaced, so anything still holding a
                    // reference to it also sees it empty.
                    configVersionFragment.fileTypes.clear();
                    configVersionFragment.fileTypes = new ArrayList();
                    configVersionFragment.selectedFileType = -1;
                    ViewBinding viewBinding = configVersionFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((ActionItemBinding) viewBinding).fileTypeView.setText("");
                    ViewBinding viewBinding2 = configVersionFragment.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ((ActionItemBinding) viewBinding2).downloadButton.setEnabled(false);
                    ViewBinding viewBinding3 = configVersionFragment.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ((ActionItemBinding) viewBinding3).deleteButton.setEnabled(false);
                    if (position >= 0) {
                        // Requests files for the chosen device type and device; the answer
                        // rebuilds fileTypes through DownloadCallback branch 5.
                        configVersionFragment.getViewModel().selectDevice(configVersionFragment.selectedDeviceType, configVersionFragment.selectedDevice);
                    }
                    ViewBinding viewBinding4 = configVersionFragment.binding;
                    Intrinsics.checkNotNull(viewBinding4);
                    ActionItemBinding deviceBinding = (ActionItemBinding) viewBinding4;
                    // The row at position is a HashMap, and its text is stored under deviceKey.
                    CharSequence deviceName = (CharSequence) ((HashMap) configVersionFragment.devices.get(position)).get(configVersionFragment.deviceKey);
                    deviceBinding.deviceView.setText(deviceName);
                }
                listPopupWindow.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(configVersionFragment, "this$0");
                // This branch has no change check, and picking a file type never clears other
                // state.
                configVersionFragment.selectedFileType = position;
                ViewBinding viewBinding5 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding5);
                ((ActionItemBinding) viewBinding5).deleteButton.setEnabled(true);
                BleConnection.INSTANCE.getClass();
                // Download also needs BleConnection.session to be non-null, while delete does not;
                // with no session only delete is enabled.
                if (BleConnection.session != null) {
                    ViewBinding viewBinding6 = configVersionFragment.binding;
                    Intrinsics.checkNotNull(viewBinding6);
                    ((ActionItemBinding) viewBinding6).downloadButton.setEnabled(true);
                }
                ViewBinding viewBinding7 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding7);
                ActionItemBinding fileBinding = (ActionItemBinding) viewBinding7;
                CharSequence fileTypeName = (CharSequence) ((HashMap) configVersionFragment.fileTypes.get(position)).get(configVersionFragment.fileTypeKey);
                fileBinding.fileTypeView.setText(fileTypeName);
                ViewBinding viewBinding8 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding8);
                // Logs the text now shown rather than the index.
                Logger2.i("DownloadConfigFragment", "on download screen clicked File Type: " + ((Object) ((ActionItemBinding) viewBinding8).fileTypeView.getText()));
                listPopupWindow.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(configVersionFragment, "this$0");
                // Device-type branch: it runs even when the same type is picked again, so it
                // always resets devices and file types and reloads them.
                configVersionFragment.selectedDeviceType = position;
                configVersionFragment.fileTypes.clear();
                configVersionFragment.fileTypes = new ArrayList();
                configVersionFragment.selectedFileType = -1;
                configVersionFragment.devices.clear();
                configVersionFragment.devices = new ArrayList();
                configVersionFragment.selectedDevice = -1;
                ViewBinding viewBinding9 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding9);
                ((ActionItemBinding) viewBinding9).fileTypeView.setText("");
                ViewBinding viewBinding10 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding10);
                ((ActionItemBinding) viewBinding10).deviceView.setText("");
                ViewBinding viewBinding11 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding11);
                ((ActionItemBinding) viewBinding11).deleteButton.setEnabled(false);
                ViewBinding viewBinding12 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding12);
                ((ActionItemBinding) viewBinding12).downloadButton.setEnabled(false);
                if (position >= 0) {
                    // Requests devices for the new type; they come back through DownloadCallback
                    // branch 2.
                    configVersionFragment.getViewModel().selectDeviceType(configVersionFragment.selectedDeviceType);
                }
                ViewBinding viewBinding13 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding13);
                ActionItemBinding deviceTypeBinding = (ActionItemBinding) viewBinding13;
                // Reads the text under deviceTypeKey from the row at position.
                CharSequence deviceTypeName = (CharSequence) ((HashMap) configVersionFragment.deviceTypes.get(position)).get(configVersionFragment.deviceTypeKey);
                deviceTypeBinding.deviceTypeView.setText(deviceTypeName);
                ViewBinding viewBinding14 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding14);
                Logger2.i("DownloadConfigFragment", "on download screen clicked Device Type: " + ((Object) ((ActionItemBinding) viewBinding14).deviceTypeView.getText()));
                listPopupWindow.dismiss();
                return;
        }
    }
}
