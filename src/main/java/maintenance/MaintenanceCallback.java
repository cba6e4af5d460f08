/*
 * Callback used by MaintenanceFragment, with kind choosing the job. Kind 0 puts a received list
 * into a new ItemAdapter on the fragment's recycler view. Kind 1 shows a long toast when given
 * true. Any other kind maps a label string to an activity Intent. Each adapter built by kind 0
 * gets a new kind 2 callback, so strings the adapter passes back reach the label branch.
 */
package maintenance;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import app.ble.ItemAdapter;

import b0.x_2;

import com.honeywell.easyset.dashboard.maintenance.ui.CommunicationAndStatusActivity;
import com.honeywell.easyset.dashboard.maintenance.ui.LoopActivity;
import com.honeywell.easyset.databinding.FragmentMaintenanceBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MaintenanceCallback implements Function1 {

    /**
     * The fragment registers 0 and 1; 2, like any other value, takes the String branch.
     */
    public final int kind;
    public final MaintenanceFragment owner;

    public MaintenanceCallback( final MaintenanceFragment owner, final int kind ) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke ( final Object p1 ) {

        switch ( this.kind ) {


            case 0: {

                final ArrayList it = (ArrayList) p1;
                final MaintenanceFragment maintenanceFragment = this.owner;
                Intrinsics.checkNotNullParameter( maintenanceFragment, "this$0" );
                Intrinsics.checkNotNull( it );

                // A fresh adapter and callback are built for every list delivered, replacing the
                // previous adapter.
                final MaintenanceCallback callback = new MaintenanceCallback( maintenanceFragment, 2 );
                final ItemAdapter adapter = new ItemAdapter( it, callback );

                final ViewBinding binding = maintenanceFragment.binding;
                // A null binding fails this check, so this branch needs the fragment's binding to
                // be set.
                Intrinsics.checkNotNull( binding );
                ( (FragmentMaintenanceBinding) binding ).recyclerView.setAdapter( adapter );
                return Unit.INSTANCE;
            }


            case 1: {

                final boolean it = (Boolean) p1;
                final x_2 basePairingFragment = this.owner;
                Intrinsics.checkNotNullParameter( basePairingFragment, "this$0" );

                // false does nothing; the message text comes from a string resource.
                if ( it ) {

                    Toast.makeText(
                            basePairingFragment.V(),
                            basePairingFragment.r().getString( 2131820718 ),
                            Toast.LENGTH_LONG
                    ).show();
                }

                return Unit.INSTANCE;
            }

            default: {

                final String it = (String) p1;
                final x_2 basePairingFragment = this.owner;
                Intrinsics.checkNotNullParameter( basePairingFragment, "this$0" );
                // A null label fails here, before the switch, which would otherwise throw on null.
                Intrinsics.checkNotNullParameter( it, "it" );

                // Labels must match exactly; any other string, including one that differs only in
                // case, falls through and does nothing.
                switch ( it ) {

                    case "Loop Data": {

                        final Context context = basePairingFragment.V();
                        basePairingFragment.a0(
                                new Intent( context, LoopActivity.class )
                        );

                        break;
                    }

                    case "Status Data": {

                        final Context context = basePairingFragment.V();
                        // Status Data and Communication Status target the same activity and differ
                        // only in the short "from" extra they put.
                        final Intent intent = new Intent( context, CommunicationAndStatusActivity.class );
                        intent.putExtra( "from", (short) 31744 );
                        basePairingFragment.a0( intent );

                        break;
                    }

                    case "Communication Status": {

                        final Context context = basePairingFragment.V();
                        final Intent intent = new Intent( context, CommunicationAndStatusActivity.class );
                        intent.putExtra( "from", (short) 31728 );
                        basePairingFragment.a0( intent );

                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
