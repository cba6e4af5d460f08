/*
 * Drives a Bluetooth-backed screen: it connects a ConfigViewModel's four LiveData streams and six
 * button or dropdown clicks to handler objects, each built with this fragment and an index that
 * picks its behavior. The view model is created lazily and scoped to this fragment's own store. On
 * resume, a flagged temp folder is deleted, and a delayed refresh runs when both static
 * BleConnection strings hold text. onDestroy clears those strings.
 */
package evdevel;

import fileops.FileHelper;

import kotlin.jvm.internal.Reflection;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ble.ResultDispatcher;
import app.ble2.BluetoothFragment;
import app.ble2.ObserverWrapper;
import app.bluetooth.BleConnection;
import app.io.files.FileUtils;
import app.remote.ViewRefreshTask;
import app.ui.binding.FragmentEvdeVelBinding;
import app.evdevel.BindingInflaterFunction;
import app.evdevel.ConfigListObserver;
import app.evdevel.EvdeVelClickListener;

import app.dialog.AlertDialogBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.ViewModelLazy;



import config.ConfigViewModel;

import java.io.File;
import java.util.ArrayList;

public final class EvdeVelFragment extends BluetoothFragment {
    public final ViewModelLazy viewModelLazy;
    public final AlertDialogBuilder deviceTypeHolder = new AlertDialogBuilder(10, false);
    public final AlertDialogBuilder deviceModelHolder = new AlertDialogBuilder(10, false);
    public final String deviceTypeKey = "deviceType";
    public final String fileKey = "file";
    public final String deviceModelKey = "deviceModel";
    public final ArrayList selectedFiles = new ArrayList();
    /**
     * Registration has to happen while the fragment is being constructed, so it is a field
     * initializer. Results go to ResultDispatcher, built with index 6 and this fragment.
     */
    public final ActivityResultLauncher filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(6, this));
    /**
     * Starts at -1, which is not a valid list index.
     */
    public int selectedIndex = -1;
    public ArrayList fileList = new ArrayList();
    public ArrayList devices = new ArrayList();
    /**
     * When true, the next onResume deletes the temp folder and resets the flag, so the cleanup
     * runs once each time it is set.
     */
    public boolean pendingTempCleanup;
    public int lastIndex = -1;
    public int lastPosition = -1;

    public EvdeVelFragment() {
        super(BindingInflaterFunction.INFLATER);
        kotlin.jvm.functions.Function0 ownerFactory = () -> this;
        // NONE skips synchronization, so the first access must come from a single thread. The
        // owner is this fragment, not its activity.
        Lazy codec = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerFactory.invoke());
        // The store, factory and creation extras are resolved only on the first getValue call,
        // made through getViewModel.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConfigViewModel.class), () -> ((ViewModelStoreOwner) codec.getValue()).getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());
    }

    @Override
    public final void onDestroy() {
         super.onDestroy();
         // Clearing these statics stops a later instance's onResume from scheduling a refresh
         // based on values left from this screen.
         BleConnection.lastSent = null;
         BleConnection.lastReceived = null;
    }

    @Override
    public final void onResume() {
         super.onResume();
         if (this.pendingTempCleanup) {
              FileHelper.deleteRecursively(new File(FileUtils.getFolderPath(), "temp"));
              this.pendingTempCleanup = false;
         }
         BleConnection connection = BleConnection.INSTANCE;
         // Both strings must be non-null and non-empty. For example, if lastReceived is "", no
         // refresh is scheduled.
         if (BleConnection.lastReceived != null && BleConnection.lastReceived.length() > 0 && BleConnection.lastSent != null && BleConnection.lastSent.length() > 0) {
              // Posting to the main looper runs ViewRefreshTask on the UI thread after 1000 ms.
              new Handler(Looper.getMainLooper()).postDelayed(new ViewRefreshTask(this, connection, 13, false), 1000L);
         }
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
         ConfigViewModel vm = getViewModel();
         // Observers are bound to the view lifecycle, so they detach when the view is destroyed.
         // Indices 0 to 3 select each stream's handling.
         vm.listData.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new ConfigListObserver(this, 0)));
         vm.statusData.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new ConfigListObserver(this, 1)));
         vm.fileData.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new ConfigListObserver(this, 2)));
         vm.resultData.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new ConfigListObserver(this, 3)));
         FragmentEvdeVelBinding binding = (FragmentEvdeVelBinding) this.binding;
         // Indices 0 to 5 select which action EvdeVelClickListener performs.
         binding.openButton.setOnClickListener(new EvdeVelClickListener(this, 0));
         binding.importButton.setOnClickListener(new EvdeVelClickListener(this, 1));
         binding.exportButton.setOnClickListener(new EvdeVelClickListener(this, 2));
         binding.typeDropdown.setOnClickListener(new EvdeVelClickListener(this, 3));
         binding.fileDropdown.setOnClickListener(new EvdeVelClickListener(this, 4));
         binding.modelDropdown.setOnClickListener(new EvdeVelClickListener(this, 5));
    }

    /**
     * The first call needs the fragment to be attached, because the store and default factory come
     * from it.
     */
    public final ConfigViewModel getViewModel() {
         return (ConfigViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onBluetoothReady() {
    }

    /**
     * Reads the dropdown's text as currently displayed, so the view binding must exist.
     */
    public final String getDeviceTypeText() {
         return ((FragmentEvdeVelBinding) binding).typeDropdown.getText().toString();
    }

    public final String getSelectedFileName() {
         return ((FragmentEvdeVelBinding) binding).fileDropdown.getText().toString();
    }

}
