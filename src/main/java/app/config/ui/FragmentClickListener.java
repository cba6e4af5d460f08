/*
 * Opens a picker popup for device type, file type or device, or asks to confirm deletion,
 * depending on type. Each popup lists the fragment's current rows and gets an ItemClickListener
 * whose type number differs from this one's: device type uses 2, file type 1 and device 0. The
 * chosen row is handled in that listener, so changing a list here needs the matching branch there
 * to change as well.
 */
package app.config.ui;

import app.ble.DeferredAction;

import ui.list.HighlightAdapter;

import app.io.files.Logger2;

import app.ble2.BluetoothFragment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ListPopupWindow;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ActionItemBinding;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * 0 is device type, 1 is file type and 2 is device; any other value is the delete action.
     */
    public final int type;
    public final ConfigVersionFragment fragment;

    public FragmentClickListener(ConfigVersionFragment configVersionFragment, int type) {
        this.type = type;
        this.fragment = configVersionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        ConfigVersionFragment configVersionFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(configVersionFragment, "this$0");
                // A new popup is built on every click and anchored to the picker view;
                // setHeight(200) is in pixels.
                ListPopupWindow listPopupWindow = new ListPopupWindow(configVersionFragment.requireContext());
                ViewBinding viewBinding = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                listPopupWindow.setAnchorView(((ActionItemBinding) viewBinding).deviceTypeView);
                listPopupWindow.setHeight(200);
                // The adapter gets the fragment's current selectedDeviceType (-1 when none), plus
                // the row layout and view ids. Rows are shown from their deviceTypeKey value.
                listPopupWindow.setAdapter(new HighlightAdapter(configVersionFragment.requireContext(), configVersionFragment.deviceTypes, 2131492959, new String[]{configVersionFragment.deviceTypeKey}, new int[]{2131297097}, configVersionFragment.selectedDeviceType));
                // Type 2 reaches ItemClickListener's default branch, which handles device types.
                listPopupWindow.setOnItemClickListener(new ItemClickListener(configVersionFragment, listPopupWindow, 2));
                listPopupWindow.show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(configVersionFragment, "this$0");
                ListPopupWindow listPopupWindow2 = new ListPopupWindow(configVersionFragment.requireContext());
                ViewBinding viewBinding2 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                listPopupWindow2.setAnchorView(((ActionItemBinding) viewBinding2).fileTypeView);
                listPopupWindow2.setHeight(200);
                // Passes selectedFileType, which is -1 after any change of device type or device.
                listPopupWindow2.setAdapter(new HighlightAdapter(configVersionFragment.requireContext(), configVersionFragment.fileTypes, 2131492959, new String[]{configVersionFragment.fileTypeKey}, new int[]{2131297097}, configVersionFragment.selectedFileType));
                listPopupWindow2.setOnItemClickListener(new ItemClickListener(configVersionFragment, listPopupWindow2, 1));
                listPopupWindow2.show();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(configVersionFragment, "this$0");
                ListPopupWindow listPopupWindow3 = new ListPopupWindow(configVersionFragment.requireContext());
                ViewBinding viewBinding3 = configVersionFragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                listPopupWindow3.setAnchorView(((ActionItemBinding) viewBinding3).deviceView);
                listPopupWindow3.setHeight(200);
                listPopupWindow3.setAdapter(new HighlightAdapter(configVersionFragment.requireContext(), configVersionFragment.devices, 2131492959, new String[]{configVersionFragment.deviceKey}, new int[]{2131297097}, configVersionFragment.selectedDevice));
                // Type 0 reaches ItemClickListener's device branch, which ignores a re-pick of the
                // same device.
                listPopupWindow3.setOnItemClickListener(new ItemClickListener(configVersionFragment, listPopupWindow3, 0));
                listPopupWindow3.show();
                return;
            default:
                ConfigVersionFragment configVersionFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(configVersionFragment2, "this$0");
                // Logs the selected indexes before asking; a -1 shows that nothing was chosen at
                // that level.
                Logger2.i("DownloadConfigFragment", "on delete clicked Device Type: " + configVersionFragment2.selectedDeviceType + " File:" + configVersionFragment2.selectedFileType);
                String string = configVersionFragment2.getString(2131820682);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = configVersionFragment2.getString(2131821041);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = configVersionFragment2.getString(2131820589);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = configVersionFragment2.getString(2131820586);
                // No files are touched here. The dialog receives a DeferredAction built with this
                // fragment, along with the resource strings read above.
                BluetoothFragment.showDialog(configVersionFragment2, string, string2, false, new DeferredAction(3, configVersionFragment2), string4, string3, 32);
                return;
        }
    }
}
