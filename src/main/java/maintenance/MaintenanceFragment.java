/*
 * Maintenance screen fragment that hands its binding inflater to BluetoothFragment and lazily
 * obtains a MaintenanceViewModel. On view creation it connects the view model's loopNames and
 * toastEvent to MaintenanceCallback kinds 0 and 1. It then schedules a RunnableTask on the main
 * thread.
 */
package maintenance;

import android.os.Bundle;


import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import app.alarms.MaintenanceViewModel;
import app.ble.RunnableTask;
import app.ble2.BluetoothFragment;
import app.ble2.ObserverWrapper;
import app.config.listeners.FunctionObserver;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class MaintenanceFragment extends BluetoothFragment {

    public final ViewModelLazy viewModel;

    public MaintenanceFragment() {

        super(
                FragmentMaintenanceBindingInflater.INSTANCE
        );

        // The view model comes from this fragment's own store and default factory, and is created
        // on the first getValue.
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass( MaintenanceViewModel.class ),
                () -> getViewModelStore(),
                () -> getDefaultViewModelProviderFactory(),
                () -> getDefaultViewModelCreationExtras()
        );
    }

    @Override
    public final void onBluetoothReady() {
    }

    @Override
    public final void onViewCreated( final View view, final Bundle savedInstanceState ) {

        Intrinsics.checkNotNullParameter( view, "view" );

        // Observers use the view lifecycle owner, so they are bound to this view instance rather
        // than to the fragment.
        final ViewModelLazy viewModelLazy = this.viewModel;
        ( (MaintenanceViewModel) viewModelLazy.getValue() ).loopNames.observe(
                this.getViewLifecycleOwner(),
                new FunctionObserver( new MaintenanceCallback( this, 0 ), 4 )
        );
        ( (MaintenanceViewModel) viewModelLazy.getValue() ).toastEvent.observe(
                this.getViewLifecycleOwner(),
                new ObserverWrapper( 0, new MaintenanceCallback( this, 1 ) )
        );

        final Handler handler = new Handler( Looper.getMainLooper() );
        final RunnableTask runnable = new RunnableTask( 12, this );
        // Runs the task 300 ms later on the main looper, after both observers are registered.
        handler.postDelayed( runnable, 300L );
    }
}
