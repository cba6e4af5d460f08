/*
 * Reacts to values delivered to the fragment, with kind choosing one of four branches. Kinds 0 to
 * 2 take a list of strings and rebuild the fragment's type, model or file rows as one-entry maps
 * under the fragment's key fields, the row form the popups in EvdeVelClickListener display. Kinds
 * 1 and 2 also disable the open button for an empty list. When BleConnection holds a remembered
 * name and a non-empty lastSent, they find the matching row and show it as selected. Any other
 * kind shows a string-resource message. Every branch returns Unit.
 */
package app.evdevel;

import evdevel.EvdeVelFragment;
import androidx.viewbinding.ViewBinding;

import app.bluetooth.BleConnection;
import app.ble2.BluetoothFragment;
import app.ui.binding.FragmentEvdeVelBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigListObserver implements Function1 {
    /**
     * Branch selector in invoke: 0 type names, 1 model names, 2 file names, any other value a
     * message.
     */
    public final int kind;
    /**
     * Fragment whose row lists, selection fields and binding are read and written. Branches that
     * touch the binding need the fragment's view to exist, since checkNotNull throws on a null
     * binding.
     */
    public final EvdeVelFragment fragment;

    public ConfigListObserver(EvdeVelFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 0 to 2 cast the value to ArrayList and each element to String. Any other type
        // throws ClassCastException.
        switch (kind) {
            case 0:
                {
                    // Device type names arrived: rebuild the type dropdown rows
                    ArrayList it = (ArrayList) value;
                    EvdeVelFragment fragment = this.fragment;
                    ArrayList typeRows = fragment.selectedFiles;
                    // Clearing first makes each delivery replace the rows rather than append.
                    // Duplicate names in the input become duplicate rows.
                    typeRows.clear();
                    Iterator iterator = it.iterator();
                    while (iterator.hasNext()) {
                        String item = (String) iterator.next();
                        Pair[] pairs = new Pair[1];
                        // Each name becomes a map with a single entry. For example, input [A, B]
                        // yields [{deviceTypeKey: A}, {deviceTypeKey: B}], so row positions match
                        // input order and the type popup's tap positions map back to it.
                        pairs[0] = new Pair(fragment.deviceTypeKey, item);
                        HashMap map = MapsKt.hashMapOf(pairs);
                        typeRows.add(map);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Model names arrived: rebuild the rows and preselect the model stored in the connection
                    ArrayList it = (ArrayList) value;
                    EvdeVelFragment fragment = this.fragment;
                    ArrayList modelRows = fragment.devices;
                    modelRows.clear();
                    Iterator iterator = it.iterator();
                    while (iterator.hasNext()) {
                        String item = (String) iterator.next();
                        ArrayList currentRows = fragment.devices;
                        Pair[] pairs = new Pair[1];
                        pairs[0] = new Pair(fragment.deviceModelKey, item);
                        HashMap map = MapsKt.hashMapOf(pairs);
                        currentRows.add(map);
                    }
                    // Only the open button is disabled for an empty list. The export button and
                    // the model text keep whatever state they had.
                    if (it.isEmpty()) {
                        ViewBinding emptyBinding = fragment.binding;
                        Intrinsics.checkNotNull(emptyBinding);
                        ((FragmentEvdeVelBinding) emptyBinding).openButton.setEnabled(false);
                    }
                    // Preselection needs both lastError and lastSent to be non-empty. Otherwise
                    // the rows are rebuilt and nothing is selected.
                    String conn = BleConnection.lastError;
                    if (conn == null || conn.length() == 0) {
                        return Unit.INSTANCE;
                    }
                    String lastSent = BleConnection.lastSent;
                    if (lastSent == null || lastSent.length() <= 0) {
                        return Unit.INSTANCE;
                    }
                    // Linear search for the first row whose model value equals lastError, leaving
                    // index at -1 when no row matches. For example, rows [X, Y] with lastError Y
                    // give index 1.
                    int index = 0;
                    Iterator rowIterator = fragment.devices.iterator();
                    while (true) {
                        if (!rowIterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        HashMap map = (HashMap) rowIterator.next();
                        if (Intrinsics.areEqual(map.get(fragment.deviceModelKey), BleConnection.lastError)) {
                            break;
                        }
                        index++;
                    }
                    // A match becomes the model popup's highlighted position. The view model is
                    // asked to select it under the current type index, the same call a user tap
                    // makes in DropdownItemClickListener.
                    if (index != -1) {
                        fragment.lastPosition = index;
                        fragment.getViewModel().selectDeviceModel(fragment.selectedIndex, index);
                    }
                    if (index != -1) {
                        ViewBinding modelBinding = fragment.binding;
                        Intrinsics.checkNotNull(modelBinding);
                        FragmentEvdeVelBinding fragmentBinding = (FragmentEvdeVelBinding) modelBinding;
                        HashMap map = (HashMap) fragment.devices.get(index);
                        // The text comes from the matched row, which equals lastError because of
                        // the match.
                        fragmentBinding.modelDropdown.setText((CharSequence) map.get(fragment.deviceModelKey));
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // File names arrived: rebuild the rows and preselect the file stored in the connection
                    ArrayList it = (ArrayList) value;
                    EvdeVelFragment fragment = this.fragment;
                    ArrayList fileRows = fragment.fileList;
                    fileRows.clear();
                    Iterator iterator = it.iterator();
                    while (iterator.hasNext()) {
                        String item = (String) iterator.next();
                        ArrayList currentRows = fragment.fileList;
                        Pair[] pairs = new Pair[1];
                        pairs[0] = new Pair(fragment.fileKey, item);
                        HashMap map = MapsKt.hashMapOf(pairs);
                        currentRows.add(map);
                    }
                    if (it.isEmpty()) {
                        ViewBinding emptyBinding = fragment.binding;
                        Intrinsics.checkNotNull(emptyBinding);
                        ((FragmentEvdeVelBinding) emptyBinding).openButton.setEnabled(false);
                    }
                    // Files use lastReceived as the remembered name, and lastSent must also be
                    // non-empty before any row is searched.
                    String conn = BleConnection.lastReceived;
                    if (conn == null || conn.length() <= 0) {
                        return Unit.INSTANCE;
                    }
                    String lastSent = BleConnection.lastSent;
                    if (lastSent == null || lastSent.length() <= 0) {
                        return Unit.INSTANCE;
                    }
                    int index = 0;
                    Iterator rowIterator = fragment.fileList.iterator();
                    while (true) {
                        if (!rowIterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        HashMap map = (HashMap) rowIterator.next();
                        if (Intrinsics.areEqual(map.get(fragment.fileKey), BleConnection.lastReceived)) {
                            break;
                        }
                        index++;
                    }
                    // A match fills the file text and enables both open and export, the same
                    // visible state a tap in the file popup produces.
                    if (index != -1) {
                        ViewBinding fileBinding = fragment.binding;
                        Intrinsics.checkNotNull(fileBinding);
                        FragmentEvdeVelBinding fragmentBinding = (FragmentEvdeVelBinding) fileBinding;
                        HashMap map = (HashMap) fragment.fileList.get(index);
                        fragmentBinding.fileDropdown.setText((CharSequence) map.get(fragment.fileKey));
                        fragmentBinding.openButton.setEnabled(true);
                        fragmentBinding.exportButton.setEnabled(true);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    EvdeVelFragment fragment = this.fragment;
                    String getString = fragment.getString(2131820890);
                    // The message comes from a string resource. It is passed through
                    // BluetoothFragment's Kotlin default-argument helper, where the trailing int
                    // tells the helper which later parameters take their defaults.
                    BluetoothFragment.showMessage$default(fragment, getString, "", true, null, null, null, 120);
                    return Unit.INSTANCE;
                }
        }
    }
}
