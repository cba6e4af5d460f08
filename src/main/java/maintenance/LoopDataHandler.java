/*
 * Callback that turns loop data into list rows for LoopActivity, with the kind fixed at
 * construction choosing the branch. Kind 0 receives loop names and rebuilds the activity's items
 * list, one entry per name keyed by the activity's loopTag. Any other kind receives a DeviceStatus
 * and replaces the rows in the activity's adapter with a text summary of readings, mode, alarm,
 * input, status and output flags. Both branches change the activity's state in place and return
 * Unit.
 */
package maintenance;

import O2.v_2;

import adapters.DeviceListAdapter;
import app.datamanager.DataManager;
import app.device.model.DeviceStatus;
import app.device.model.Flags4;
import app.device.model.Flags7;
import app.device.model.StatusFlags1;
import app.device.model.StatusFlags3;
import app.listitem.KeyValue;

import com.honeywell.easyset.dashboard.maintenance.ui.LoopActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoopDataHandler implements Function1 {

    /**
     * Selects the branch in invoke: 0 for a list of names, any other value for a device status.
     */
    public final int kind;
    public final LoopActivity activity;

    public LoopDataHandler( final LoopActivity activity, final int kind ) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The argument is cast according to kind, so passing the other branch's type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke ( final Object o ) {

        final Unit unit = Unit.INSTANCE;
        final LoopActivity loopActivity = this.activity;

        switch ( this.kind ) {

            case 0: {

                final ArrayList<String> names = (ArrayList<String>) o;
                final int initialValue = LoopActivity.INITIAL_VALUE;
                final ArrayList items = loopActivity.items;
                // Clearing first makes each call replace rather than append, so an empty name list
                // leaves items empty.
                items.clear();

                final Iterator iterator = names.iterator();
                Intrinsics.checkNotNullExpressionValue( iterator, "iterator(...)" );

                while ( iterator.hasNext() ) {

                    final Pair[] pairs = new Pair[1];
                    final Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue( next, "next(...)" );
                    // Each name gets its own one-element pair array, with key loopTag and the name
                    // as value, which is handed to v_2.v0. Its result is what lands in items.
                    pairs[0] = new Pair( loopActivity.loopTag, (String) next );

                    items.add( v_2.v0( pairs ) );
                }
                return unit;
            }

            default: {

                final DeviceStatus status = (DeviceStatus) o;
                final int initialValue = LoopActivity.INITIAL_VALUE;
                final DeviceListAdapter adapter = loopActivity.adapter;

                // A missing adapter throws an uninitialized-property exception instead of
                // returning, both here and in the later check.
                if ( adapter != null ) {

                    // Empties and refreshes the list before anything else, so a null status leaves
                    // an empty list on screen.
                    adapter.items = new ArrayList<>();
                    adapter.refresh();
                    if ( status != null ) {
                        // Rows go in a fixed order: PV, SP, optional Output, Mode, Alarms, Digital
                        // Inputs, Status, Device Type, OP1, OP2, OP3. That gives 10 or 11 rows.
                        final ArrayList list = new ArrayList();
                        list.add( new KeyValue( "PV", String.valueOf( status.reading ) ) );
                        list.add( new KeyValue( "SP", String.valueOf( status.minimum ) ) );
                        // Output, taken from the maximum field, appears only when the status is
                        // not enabled, so an enabled status yields 10 rows.
                        if ( !status.enabled ) {
                            list.add( new KeyValue( "Output", String.valueOf( status.maximum ) ) );
                        }

                        /*
                         * Mode - set
                         */
                        final StatusFlags3 statusFlags3 = status.limits;
                        final String mode;
                        // High limit outranks low limit, and either one replaces the whole
                        // auto/setpoint text.
                        if ( statusFlags3.highLimit ) {
                            mode = "High Limit";
                        }
                        else if ( statusFlags3.lowLimit ) {
                            mode = "Low Limit";
                        }
                        else {
                            final StringBuilder builder = new StringBuilder();
                            // Otherwise the mode is Auto or Manual, then a comma and the setpoint
                            // source, so auto with csp gives "Auto,CSP".
                            if ( statusFlags3.auto ) {
                                builder.append( "Auto" );
                            }
                            else {
                                builder.append( "Manual" );
                            }
                            if ( statusFlags3.csp ) {
                                builder.append( ",CSP" );
                            }
                            else {
                                builder.append( "," );
                                final StringBuilder stringBuilder = new StringBuilder( "LSP" );
                                // The first set flag among lsp1 to lsp4 picks the digit, so manual
                                // with lsp2 and lsp3 set gives "Manual,LSP2". With none of these
                                // flags and no rsp, the text stays "LSP".
                                if ( statusFlags3.lsp1 ) {
                                    stringBuilder.append( "1" );
                                }
                                else if ( statusFlags3.lsp2 ) {
                                    stringBuilder.append( "2" );
                                }
                                else if ( statusFlags3.lsp3 ) {
                                    stringBuilder.append( "3" );
                                }
                                else if ( statusFlags3.lsp4 ) {
                                    stringBuilder.append("4");
                                }
                                else if ( statusFlags3.rsp ) {
                                    // rsp is checked only when no LSP flag is set, and it
                                    // overwrites the whole LSP prefix, giving for example
                                    // "Auto,RSP".
                                    stringBuilder.replace( 0, stringBuilder.length(), "RSP" );
                                }
                                builder.append( stringBuilder );
                            }
                            mode = builder.toString();
                            Intrinsics.checkNotNull( mode );
                        }
                        list.add( new KeyValue( "Mode", mode ) );

                        /*
                         * Alarms - Set
                         */
                        final StatusFlags1 alarm = status.alarm;
                        final String alarms;
                        // Any one of the eight alarm flags makes the row Active; all clear gives
                        // Inactive.
                        if ( !alarm.flagA
                                && !alarm.flagB
                                && !alarm.flagC
                                && !alarm.flagD
                                && !alarm.flagE
                                && !alarm.flagF
                                && !alarm.flagG
                                && !alarm.flagH ) {
                            alarms = "Inactive";
                        }
                        else {
                            alarms = "Active";
                        }
                        list.add( new KeyValue( "Alarms", alarms ) );

                        /*
                         * Digital Inputs
                         */
                        final Flags4 modes = status.modes;
                        final String digitalInputs;
                        // The same rule applies over the four input flags.
                        if ( !modes.flagA
                                && !modes.flagB
                                && !modes.flagC
                                && !modes.flagD ) {
                            digitalInputs = "Inactive";
                        }
                        else {
                            digitalInputs = "Active";
                        }
                        list.add( new KeyValue( "Digital Inputs", digitalInputs ) );

                        /*
                         * Status
                         */
                        final Flags7 flags = status.flags;
                        final String status3;
                        // Any of the seven flags switches the row from OK to Check Status.
                        if ( !flags.flagA
                                && !flags.flagB
                                && !flags.flagC
                                && !flags.flagD
                                && !flags.flagE
                                && !flags.flagF
                                && !flags.flagG ) {
                            status3 = "OK";
                        }
                        else {
                            status3 = "Check Status";
                        }
                        list.add( new KeyValue( "Status", status3 ) );

                        // Device Type comes from the global DataManager current device, not from
                        // the status passed in.
                        list.add( new KeyValue( "Device Type", DataManager.current.getDeviceModel() ) );
                        // Each output row reads its own failure flag from timing: true shows
                        // Failed, false shows OK.
                        list.add( new KeyValue( "OP1", status.timing.op1Failed ? "Failed" : "OK" ) );
                        list.add( new KeyValue( "OP2", status.timing.op2Failed ? "Failed" : "OK" ) );
                        list.add( new KeyValue( "OP3", status.timing.op3Failed ? "Failed" : "OK" ) );

                        // The adapter is read again rather than reusing the earlier reference, and
                        // a null value here also throws.
                        final DeviceListAdapter listAdapter = loopActivity.adapter;
                        if ( listAdapter != null ) {
                            listAdapter.items = list;
                            listAdapter.refresh();
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("loopDataRvAdapter");
                            throw null;
                        }
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("loopDataRvAdapter");
                    throw null;
                }
                return unit;
            }
        }
    }
}
