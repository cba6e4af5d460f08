package maintenance;

import K.c_2;

import Z2.d_2;
import Z2.p_2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.N_2;

import app.alarms.MaintenanceViewModel;
import app.ble.RunnableTask;
import app.ble2.BluetoothFragment;
import app.ble2.ObserverWrapper;
import app.devicedata.DeviceDataHelper;
import app.config.listeners.FunctionObserver;
import sequence.ViewModelFactoryLambda;
import app.viewmodelfactory.ViewModelFactoryAdapter;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

/**
 * The maintenance menu screen. It lists entries from the view model and opens the matching
 * activity when one is tapped.
 */
public final class MaintenanceFragment extends BluetoothFragment {

    public final c_2 viewModel;

    public MaintenanceFragment() {

        super(
                FragmentMaintenanceBindingInflater.INSTANCE
        );

        final N_2 ownerProducer = new N_2( 7, this );
        // LazyThreadSafetyMode.NONE does no locking, so this lazy must be used from one thread
        // only.
        final Lazy codec1 = DeviceDataHelper.createCodec(
                LazyThreadSafetyMode.NONE,
                new N_2( 8, ownerProducer )
        );

        final d_2 clazz = p_2.a( MaintenanceViewModel.class );

        // All three factory pieces share codec1, so they resolve against the same owner.
        ViewModelFactoryLambda factoryLambdaA = new ViewModelFactoryLambda( 3,codec1  );
        ViewModelFactoryLambda factoryLambdaB = new ViewModelFactoryLambda( 4,  codec1 );
        ViewModelFactoryAdapter factoryAdapter = new ViewModelFactoryAdapter( this, 2, codec1 );

        this.viewModel = new c_2(
                clazz,
                factoryLambdaA,
                factoryAdapter,
                factoryLambdaB
        );
    }

    /**
     * Nothing needs doing when Bluetooth becomes ready.
     */
    @Override
    public final void onBluetoothReady() {
    }

    @Override
    public final void onViewCreated( final View view ) {

        Intrinsics.checkNotNullParameter( view, "view" );

        // loopNames feeds the menu list (kind 0), and toastEvent feeds the toast (kind 1).
        final c_2 viewModelLazy = this.viewModel;
        ( (MaintenanceViewModel) viewModelLazy.getValue() ).loopNames.e(
                this.t(),
                new FunctionObserver( new MaintenanceCallback( this, 0 ), 4 )
        );
        ( (MaintenanceViewModel) viewModelLazy.getValue() ).toastEvent.e(
                this.t(),
                new ObserverWrapper( 0, new MaintenanceCallback( this, 1 ) )
        );

        // The task runs 300 ms later on the main thread, after onViewCreated has returned. It is
        // not cancelled here.
        final Handler handler = new Handler( Looper.getMainLooper() );
        final RunnableTask runnable = new RunnableTask( 12, this );
        handler.postDelayed( runnable, 300L );
    }
}
