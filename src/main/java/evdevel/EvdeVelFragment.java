package evdevel;

import fileops.FileHelper;

import reflection.ClassRefs;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.N_2;

import app.ble.ResultDispatcher;
import app.ble2.BluetoothFragment;
import app.ble2.ObserverWrapper;
import app.bluetooth.BleConnection;
import app.devicedata.DeviceDataHelper;
import files.FileUtils;
import app.remote.ViewRefreshTask;
import databinding.OfflineConfigBinding;

import dialogs.AlertDialogBuilder;

import codec.Codec;
import codec.CodecType;

import viewmodel.LazyViewModelHolder;

import fragmenthost.FilePickerContract;
import fragmenthost.ResultLauncher;

import sequence.ViewModelFactoryLambda;

import vmadapter.ViewModelFactoryAdapter;

import config.ConfigViewModel;

import java.io.File;
import java.util.ArrayList;

public final class EvdeVelFragment extends BluetoothFragment {
    public final LazyViewModelHolder viewModelLazy;
    public final AlertDialogBuilder deviceTypeHolder = new AlertDialogBuilder(10, false);
    public final AlertDialogBuilder deviceModelHolder = new AlertDialogBuilder(10, false);
    public final String deviceTypeKey = "deviceType";
    public final String fileKey = "file";
    public final String deviceModelKey = "deviceModel";
    public final ArrayList selectedFiles = new ArrayList();
    /**
     * Registered during construction, because AndroidX requires result launchers to be registered
     * before the fragment is started.
     */
    public final ResultLauncher filePickerLauncher = (ResultLauncher) registerForActivityResult(new FilePickerContract(2), new ResultDispatcher(6, this));
    /**
     * -1 means no entry has been selected yet.
     */
    public int selectedIndex = -1;
    public ArrayList fileList = new ArrayList();
    public ArrayList devices = new ArrayList();
    public boolean pendingTempCleanup;
    public int lastIndex = -1;
    public int lastPosition = -1;

    public EvdeVelFragment() {
        super(EvdeVelBindingInflater.INSTANCE);
        N_2 ownerFactory = new N_2(9, this);
        Codec codec = DeviceDataHelper.createCodec(CodecType.NONE, new N_2(10, ownerFactory));
        this.viewModelLazy = new LazyViewModelHolder(ClassRefs.kotlinClass(ConfigViewModel.class), new ViewModelFactoryLambda(5, codec), new ViewModelFactoryAdapter(this, 3, codec), new ViewModelFactoryLambda(6, codec));
    }

    @Override
    public final void onDestroy() {
         super.onDestroy();
         // Clearing these shared static values means a later onResume, in this or a new instance,
         // schedules no refresh from an old exchange.
         BleConnection.lastSent = null;
         BleConnection.lastReceived = null;
    }

    @Override
    public final void onResume() {
         super.onResume();
         // The temp folder is deleted at most once each time the flag is set, because the flag is
         // reset right after the deletion.
         if (this.pendingTempCleanup) {
              FileHelper.deleteRecursively(new File(FileUtils.getFolderPath(), "temp"));
              this.pendingTempCleanup = false;
         }
         BleConnection connection = BleConnection.INSTANCE;
         // A refresh is scheduled only when both the last sent and the last received values are
         // non-null and non-empty; it runs on the main thread one second later.
         if (BleConnection.lastReceived != null && BleConnection.lastReceived.length() > 0 && BleConnection.lastSent != null && BleConnection.lastSent.length() > 0) {
              new Handler(Looper.getMainLooper()).postDelayed(new ViewRefreshTask(this, connection, 13, false), 1000L);
         }
    }

    @Override
    public final void onViewCreated(View view) {
         ConfigViewModel vm = getViewModel();
         // Each observer is bound to the view lifecycle, so it is removed when the view is
         // destroyed and added again on the next onViewCreated.
         vm.listData.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new ConfigListObserver(this, 0)));
         vm.statusData.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new ConfigListObserver(this, 1)));
         vm.fileData.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new ConfigListObserver(this, 2)));
         vm.resultData.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new ConfigListObserver(this, 3)));
         OfflineConfigBinding binding = (OfflineConfigBinding) viewBinding;
         binding.selectFileButton.setOnClickListener(new EvdeVelClickListener(this, 0));
         binding.clearButton.setOnClickListener(new EvdeVelClickListener(this, 1));
         binding.backButton.setOnClickListener(new EvdeVelClickListener(this, 2));
         binding.deviceTypeView.setOnClickListener(new EvdeVelClickListener(this, 3));
         binding.deviceModelView.setOnClickListener(new EvdeVelClickListener(this, 4));
         binding.sendButton.setOnClickListener(new EvdeVelClickListener(this, 5));
    }

    public final ConfigViewModel getViewModel() {
         return (ConfigViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onBluetoothReady() {
    }

    public final String getDeviceTypeText() {
         return ((OfflineConfigBinding) viewBinding).deviceTypeView.getText().toString();
    }

    public final String getDeviceModelText() {
         return ((OfflineConfigBinding) viewBinding).deviceModelView.getText().toString();
    }

}
