/*
 * Handles clicks on the fragment's buttons and dropdowns, with kind choosing the action: 0 opens
 * the configuration list for the selected file, 1 launches a file picker, 2 exports the selected
 * file for sharing, 3 and 4 open the type and file popups, and any other kind opens the model
 * popup. Open and export resolve a File through ConfigViewModel.findCvtFile from the type and file
 * texts and do nothing when it is null. Both turn the model dropdown text into a controller code
 * through two reverse lookups over ProtocolConstants maps. Each popup lists one of the fragment's
 * row lists, highlights the current index and passes taps to DropdownItemClickListener.
 */
package app.evdevel;

import evdevel.EvdeVelFragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListPopupWindow;

import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import ui.list.HighlightAdapter;
import app.enums.ConfigTypeEnum;
import app.devicedata.DeviceDataHelper;
import app.device.model.DeviceType;
import app.constants.ProtocolConstants;
import app.ui.binding.FragmentEvdeVelBinding;
import app.io.files.FileUtils;
import app.io.files.Logger2;
import config.ConfigViewModel;

import com.honeywell.easyset.dashboard.commonConfig.ui.ConfigListActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class EvdeVelClickListener implements View.OnClickListener {
    public final int kind;
    public final EvdeVelFragment fragment;

    public EvdeVelClickListener(EvdeVelFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Stays null unless the export branch finds an application context. It then holds the
        // package name used to build the FileProvider authority.
        String string = null;
        EvdeVelFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    // Open the configuration list for the selected CVT file
                    Logger2.i("EvdeVelFragment", "offline groups opened");
                    fragment.getViewModel();
                    String deviceTypeText = fragment.getDeviceTypeText();
                    String fileName = fragment.getSelectedFileName();
                    File file = ConfigViewModel.findCvtFile(deviceTypeText, fileName);
                    // Nothing happens when no CVT file matches the selected type and file name.
                    if (file != null) {
                        Context activity = fragment.requireActivity();
                        // The file travels as a Serializable extra. The type text and file name
                        // are read again from the fragment rather than reused from the lookup
                        // above.
                        Intent intent = new Intent(activity, ConfigListActivity.class);
                        intent.putExtra("CONFIG_TYPE", ConfigTypeEnum.OFFLINE);
                        intent.putExtra("SELECTED_CVT_FILE", file);
                        intent.putExtra("SELECTED_UDC_TYPE", fragment.getDeviceTypeText());
                        intent.putExtra("SELECTED_FILE_NAME", fragment.getSelectedFileName());
                        // Look up the loop version key whose name is shown in the model dropdown
                        Iterator loopIterator = ProtocolConstants.loopVersionNames.entrySet().iterator();
                        Object loopEntry;
                        // Finds the first entry whose value equals the model text, leaving
                        // loopEntry null when none matches. For example, with an entry k to n and
                        // model text n, fileLoop becomes k. The binding is re-read for each entry.
                        while (true) {
                            if (!loopIterator.hasNext()) {
                                loopEntry = null;
                                break;
                            }
                            loopEntry = loopIterator.next();
                            Object loopName = ((Map.Entry) loopEntry).getValue();
                            ViewBinding modelBinding = fragment.binding;
                            Intrinsics.checkNotNull(modelBinding);
                            if (Intrinsics.areEqual(loopName, ((FragmentEvdeVelBinding) modelBinding).modelDropdown.getText().toString())) {
                                break;
                            }
                        }
                        Map.Entry it = (Map.Entry) loopEntry;
                        String fileLoop = it != null ? (String) it.getKey() : null;
                        // Look up the controller code that maps to that key
                        Iterator codeIterator = ProtocolConstants.codeNames.entrySet().iterator();
                        Object codeEntry;
                        // Second reverse lookup: the first entry whose value equals fileLoop gives
                        // the controller code as its key. With a null fileLoop, only an entry with
                        // a null value could match.
                        while (true) {
                            if (!codeIterator.hasNext()) {
                                codeEntry = null;
                                break;
                            }
                            codeEntry = codeIterator.next();
                            if (Intrinsics.areEqual(((Map.Entry) codeEntry).getValue(), fileLoop)) {
                                break;
                            }
                        }
                        Map.Entry it2 = (Map.Entry) codeEntry;
                        // The Byte key, or null when nothing matched, is sent through the
                        // Serializable overload of putExtra.
                        intent.putExtra("CONTROLLER_TYPE", (Serializable) (it2 != null ? (Byte) it2.getKey() : null));
                        fragment.startActivity(intent);
                    }
                    return;
                }
            case 1:
                {
                    Logger2.i("EvdeVel", "Import cvt clicked");
                    // OPENABLE limits choices to content that can be opened as a stream,
                    // LOCAL_ONLY asks for on-device content, and the octet-stream type allows
                    // arbitrary binary files. The result goes to the callback filePickerLauncher
                    // was registered with.
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
                    intent.setType("application/octet-stream");
                    fragment.filePickerLauncher.launch(intent);
                    return;
                }
            case 2:
                {
                    // Export: pack template and CVT data into a file in the cache and share it
                    fragment.getViewModel();
                    String deviceTypeText = fragment.getDeviceTypeText();
                    String fileName = fragment.getSelectedFileName();
                    File file = ConfigViewModel.findCvtFile(deviceTypeText, fileName);
                    if (file != null) {
                        Context context = fragment.getContext();
                        File externalCacheDir;
                        String path;
                        if (context != null && (externalCacheDir = context.getExternalCacheDir()) != null) {
                            path = externalCacheDir.getPath();
                        } else {
                            path = null;
                        }
                        // The export copy goes in the external cache directory, named after the
                        // found file with its extension replaced. For example, a.bin becomes
                        // <cache>/a.cvt.
                        File path2 = new File(path + "/" + FilesKt.getNameWithoutExtension(file) + ".cvt");
                        Iterator loopIterator = ProtocolConstants.loopVersionNames.entrySet().iterator();
                        Object loopEntry;
                        while (true) {
                            if (!loopIterator.hasNext()) {
                                loopEntry = null;
                                break;
                            }
                            loopEntry = loopIterator.next();
                            Object loopName = ((Map.Entry) loopEntry).getValue();
                            ViewBinding modelBinding = fragment.binding;
                            Intrinsics.checkNotNull(modelBinding);
                            if (Intrinsics.areEqual(loopName, ((FragmentEvdeVelBinding) modelBinding).modelDropdown.getText().toString())) {
                                break;
                            }
                        }
                        Map.Entry it3 = (Map.Entry) loopEntry;
                        String fileLoop2 = it3 != null ? (String) it3.getKey() : null;
                        String str = FileUtils.folderPath;
                        String deviceTypeName = fragment.getDeviceTypeText();
                        Iterator codeIterator = ProtocolConstants.codeNames.entrySet().iterator();
                        Object codeEntry;
                        while (true) {
                            if (!codeIterator.hasNext()) {
                                codeEntry = null;
                                break;
                            }
                            codeEntry = codeIterator.next();
                            if (Intrinsics.areEqual(((Map.Entry) codeEntry).getValue(), fileLoop2)) {
                                break;
                            }
                        }
                        Map.Entry it4 = (Map.Entry) codeEntry;
                        // The controller code is narrowed with byteValue, and 0 is used when no
                        // code matched the model text.
                        DeviceType deviceType = new DeviceType(deviceTypeName, it4 != null ? ((Number) it4.getKey()).byteValue() : (byte) 0);
                        String cvt = fragment.getSelectedFileName();
                        File configureDir = FileUtils.getDeviceFile(deviceType);
                        File templateDir = new File(configureDir, "template");
                        // The template is the file named "3" inside the template folder of the
                        // device's directory from FileUtils.getDeviceFile.
                        File templateFile = new File(templateDir, "3");
                        File versionDir = FileUtils.getVersionFile(deviceTypeName);
                        File tempCvtDir2 = new File(versionDir, "CVT");
                        // The CVT file is looked up by the file dropdown text inside the CVT
                        // folder of the type's version directory.
                        File cvtFile = new File(tempCvtDir2, cvt);
                        // Both files are read into byte lists through readVerifiedBytes with true,
                        // and their sizes become the header counts.
                        List templateList = DeviceDataHelper.readVerifiedBytes(templateFile, true);
                        List cvtList = DeviceDataHelper.readVerifiedBytes(cvtFile, true);
                        // Layout: template size, CVT size (4 bytes each), template, CVT, device type name
                        ArrayList uploadData = new ArrayList();
                        // Each count is written as 4 bytes by numberToBytes. For example, a
                        // 100-byte template and a 50-byte CVT give 8 header bytes, then 150 data
                        // bytes, then the type name. The name has no length prefix and runs to the
                        // end of the file.
                        uploadData.addAll(ArraysKt.toCollection(DeviceDataHelper.numberToBytes(templateList.size(), 4), new ArrayList()));
                        uploadData.addAll(ArraysKt.toCollection(DeviceDataHelper.numberToBytes(cvtList.size(), 4), new ArrayList()));
                        uploadData.addAll(templateList);
                        uploadData.addAll(cvtList);
                        // The type name is encoded as UTF-8, so its byte count can exceed its
                        // character count.
                        byte[] typeNameBytes = deviceTypeName.getBytes(Charsets.UTF_8);
                        uploadData.addAll(ArraysKt.toCollection(typeNameBytes, new ArrayList()));
                        FileUtils.saveData(uploadData, path2, false);
                        fragment.pendingTempCleanup = true;
                        Intent intent = new Intent("android.intent.action.SEND");
                        Context providerContext = fragment.requireContext();
                        Context ctx = fragment.getContext();
                        if (ctx != null) {
                            Context applicationContext = ctx.getApplicationContext();
                            if (applicationContext != null) {
                                string = applicationContext.getPackageName();
                            }
                        }
                        // The authority is the package name plus ".provider". getUriForFile throws
                        // IllegalArgumentException unless a FileProvider with that authority is
                        // declared and its paths cover the cache directory.
                        Uri uri = FileProvider.getUriForFile(providerContext, string + ".provider", path2);
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.setDataAndType(uri, "application/octet-stream");
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the receiving
                        // app read the content URI.
                        intent.addFlags(1);
                        intent.putExtra("android.intent.extra.SUBJECT", path2.getName());
                        Logger2.i("EvdeVelFragment", "export CVT clicked " + path2.getName());
                        // The chooser shows the export file's name as its title, and the same name
                        // goes out as the share subject.
                        fragment.startActivity(Intent.createChooser(intent, path2.getName()));
                    }
                    return;
                }
            case 3:
                {
                    // Device type dropdown
                    Context ctxt = fragment.requireContext();
                    ListPopupWindow popup = new ListPopupWindow(ctxt);
                    ViewBinding anchorBinding = fragment.binding;
                    Intrinsics.checkNotNull(anchorBinding);
                    popup.setAnchorView(((FragmentEvdeVelBinding) anchorBinding).typeDropdown);
                    // setHeight takes pixels, so the popup is 200 px tall whatever the screen
                    // density.
                    popup.setHeight(200);
                    // The adapter shows each row's value under deviceTypeKey in the view with the
                    // given id of the item layout, and receives selectedIndex as the current index
                    // to highlight.
                    HighlightAdapter adapter = new HighlightAdapter(fragment.requireContext(), fragment.selectedFiles, 2131492959, new String[]{fragment.deviceTypeKey}, new int[]{2131297097}, fragment.selectedIndex);
                    popup.setAdapter(adapter);
                    // Kind 2 lands in DropdownItemClickListener's type branch, its default case.
                    popup.setOnItemClickListener(new DropdownItemClickListener(fragment, popup, 2));
                    popup.show();
                    return;
                }
            case 4:
                {
                    // File dropdown
                    Context ctxt = fragment.requireContext();
                    ListPopupWindow popup = new ListPopupWindow(ctxt);
                    ViewBinding anchorBinding = fragment.binding;
                    Intrinsics.checkNotNull(anchorBinding);
                    popup.setAnchorView(((FragmentEvdeVelBinding) anchorBinding).fileDropdown);
                    popup.setHeight(200);
                    HighlightAdapter adapter = new HighlightAdapter(fragment.requireContext(), fragment.fileList, 2131492959, new String[]{fragment.fileKey}, new int[]{2131297097}, fragment.lastIndex);
                    popup.setAdapter(adapter);
                    // Kind 1 selects the file branch, and lastIndex above sets the highlighted
                    // row.
                    popup.setOnItemClickListener(new DropdownItemClickListener(fragment, popup, 1));
                    popup.show();
                    return;
                }
            default:
                {
                    // Model dropdown
                    Context ctxt = fragment.requireContext();
                    ListPopupWindow popup = new ListPopupWindow(ctxt);
                    ViewBinding anchorBinding = fragment.binding;
                    Intrinsics.checkNotNull(anchorBinding);
                    popup.setAnchorView(((FragmentEvdeVelBinding) anchorBinding).modelDropdown);
                    popup.setHeight(200);
                    HighlightAdapter adapter = new HighlightAdapter(fragment.requireContext(), fragment.devices, 2131492959, new String[]{fragment.deviceModelKey}, new int[]{2131297097}, fragment.lastPosition);
                    popup.setAdapter(adapter);
                    // Kind 0 selects the model branch, and lastPosition above sets the highlighted
                    // row.
                    popup.setOnItemClickListener(new DropdownItemClickListener(fragment, popup, 0));
                    popup.show();
                    return;
                }
        }
    }
}
