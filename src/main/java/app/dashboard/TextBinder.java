/*
 * Routes one value into the dashboard views of a fragment. A single class serves many one-argument
 * functions: the int type fixed at construction picks the branch that invoke runs. String branches
 * write text into one row view of the fragment's FragmentDashboardBinding. Integer branches
 * recolor one row view, using one color resource for 0 and another for any other value or null.
 * The Boolean branch reloads the view model and resets text colors when the value is false. Every
 * branch reads the fragment's binding field when it runs, so it acts on the binding the fragment
 * holds at that moment, not at construction.
 */
package app.dashboard;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;
import Z2.h;
import app.ble2.BluetoothFragment;
import app.ui.binding.FragmentDashboardBinding;
import kotlin.Unit;

/**
 * Its only state is two final fields, so one instance can be invoked any number of times with the
 * same routing.
 */
public final class TextBinder implements Function1 {
    /**
     * Chooses the branch and the expected argument class. 0 takes a Boolean; 6, 7, 9, 10, 11 and
     * 13 take an Integer; every other value takes a String.
     */
    public final int type;

    /**
     * The fragment whose binding, view model and statusLiveData the branches use; it is fixed for
     * the life of this object.
     */
    public final AlarmFragment fragment;

    /**
     * type is not range-checked here. Any value outside 0 to 19 is accepted and later routed to
     * the default branch.
     */
    public TextBinder(AlarmFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * obj is cast to the class its branch expects, so a value of another class throws
     * ClassCastException. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        // color is assigned and read only in the branches that set a text color: 4, 6, 7, 9, 10,
        // 11 and 13.
        int color;
        // Text targets are 1 row1First, 16 row1Second, default row1Value, 15 row2First, 19
        // row2Second, 14 row2Value, 18 row3First, 3 row3Second, 17 row3Value, 5 row4Value, 8
        // row5Value, 12 row6Value, 4 row7First and 2 row7Value. Color targets are 6 row4First, 7
        // row4Second, 9 row5First, 11 row5Second, 10 row6First and 13 row6Second.
        switch (this.type) {
            case 0:
                Boolean it = (Boolean) obj;
                AlarmFragment alarmFragment = this.fragment;
                h.e(alarmFragment, "this$0");
                // Only false does anything, and the reload runs before the colors are reset; true
                // returns at once. A null Boolean throws NullPointerException on booleanValue.
                if (!it.booleanValue()) {
                    alarmFragment.getViewModel().reload();
                    alarmFragment.setTextColors();
                }
                return Unit.INSTANCE;
            case 1:
                String it2 = (String) obj;
                BluetoothFragment bluetoothFragment = this.fragment;
                h.e(bluetoothFragment, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding = (FragmentDashboardBinding) bluetoothFragment.binding;
                h.b(fragmentDashboardBinding);
                // toString on a String gives back the same text, but a null value throws
                // NullPointerException here. Branches that hand the value straight to setText
                // avoid that call.
                fragmentDashboardBinding.row1First.setText(it2.toString());
                return Unit.INSTANCE;
            case 2:
                String it3 = (String) obj;
                BluetoothFragment bluetoothFragment2 = this.fragment;
                h.e(bluetoothFragment2, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding2 = (FragmentDashboardBinding) bluetoothFragment2.binding;
                h.b(fragmentDashboardBinding2);
                // The value goes to setText unchanged, with no conversion step.
                fragmentDashboardBinding2.row7Value.setText(it3);
                return Unit.INSTANCE;
            case 3:
                String it4 = (String) obj;
                BluetoothFragment bluetoothFragment3 = this.fragment;
                h.e(bluetoothFragment3, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding3 = (FragmentDashboardBinding) bluetoothFragment3.binding;
                h.b(fragmentDashboardBinding3);
                fragmentDashboardBinding3.row3Second.setText(it4);
                return Unit.INSTANCE;
            case 4:
                String it5 = (String) obj;
                AlarmFragment alarmFragment2 = this.fragment;
                h.e(alarmFragment2, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding4 = (FragmentDashboardBinding) alarmFragment2.binding;
                h.b(fragmentDashboardBinding4);
                // Case 4 sets the text and also resets row7First's color on every call. It uses
                // the same resource the Integer branches choose for zero.
                fragmentDashboardBinding4.row7First.setText(it5);
                // The binding is fetched again for the color step, and each fetch reads the
                // fragment's field at that moment.
                FragmentDashboardBinding fragmentDashboardBinding5 = (FragmentDashboardBinding) alarmFragment2.binding;
                h.b(fragmentDashboardBinding5);
                color = alarmFragment2.r().getColor(2131034145, null);
                fragmentDashboardBinding5.row7First.setTextColor(color);
                return Unit.INSTANCE;
            case 5:
                String it6 = (String) obj;
                BluetoothFragment bluetoothFragment4 = this.fragment;
                h.e(bluetoothFragment4, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding6 = (FragmentDashboardBinding) bluetoothFragment4.binding;
                h.b(fragmentDashboardBinding6);
                fragmentDashboardBinding6.row4Value.setText(it6);
                return Unit.INSTANCE;
            case 6:
                Integer it7 = (Integer) obj;
                AlarmFragment alarmFragment3 = this.fragment;
                h.e(alarmFragment3, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding7 = (FragmentDashboardBinding) alarmFragment3.binding;
                h.b(fragmentDashboardBinding7);
                // Zero picks the first color resource; null or any non-zero value picks the
                // second. For example, 0 gives 2131034145, while 3 or null gives 2131034915.
                if (it7 != null && it7.intValue() == 0) {
                    Resources resources2 = alarmFragment3.r();
                    color = resources2.getColor(2131034145);
                } else {
                    Resources resources3 = alarmFragment3.r();
                    color = resources3.getColor(2131034915, null);
                }
                fragmentDashboardBinding7.row4First.setTextColor(color);
                return Unit.INSTANCE;
            case 7:
                Integer it8 = (Integer) obj;
                AlarmFragment alarmFragment4 = this.fragment;
                h.e(alarmFragment4, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding8 = (FragmentDashboardBinding) alarmFragment4.binding;
                h.b(fragmentDashboardBinding8);
                // Same zero test as case 6, applied to row4Second.
                if (it8 != null && it8.intValue() == 0) {
                    Resources resources4 = alarmFragment4.r();
                    color = resources4.getColor(2131034145);
                } else {
                    Resources resources5 = alarmFragment4.r();
                    color = resources5.getColor(2131034915);
                }
                fragmentDashboardBinding8.row4Second.setTextColor(color);
                return Unit.INSTANCE;
            case 8:
                String it9 = (String) obj;
                BluetoothFragment bluetoothFragment5 = this.fragment;
                h.e(bluetoothFragment5, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding9 = (FragmentDashboardBinding) bluetoothFragment5.binding;
                h.b(fragmentDashboardBinding9);
                fragmentDashboardBinding9.row5Value.setText(it9);
                return Unit.INSTANCE;
            case 9:
                Integer it10 = (Integer) obj;
                AlarmFragment alarmFragment5 = this.fragment;
                h.e(alarmFragment5, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding10 = (FragmentDashboardBinding) alarmFragment5.binding;
                h.b(fragmentDashboardBinding10);
                // Same zero test as case 6, applied to row5First.
                if (it10 != null && it10.intValue() == 0) {
                    Resources resources6 = alarmFragment5.r();
                    color = resources6.getColor(2131034145);
                } else {
                    Resources resources7 = alarmFragment5.r();
                    color = resources7.getColor(2131034915);
                }
                fragmentDashboardBinding10.row5First.setTextColor(color);
                return Unit.INSTANCE;
            case 10:
                Integer it11 = (Integer) obj;
                AlarmFragment alarmFragment6 = this.fragment;
                h.e(alarmFragment6, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding11 = (FragmentDashboardBinding) alarmFragment6.binding;
                h.b(fragmentDashboardBinding11);
                // Same zero test as case 6, applied to row6First.
                if (it11 != null && it11.intValue() == 0) {
                    Resources resources8 = alarmFragment6.r();
                    color = resources8.getColor(2131034145);
                } else {
                    Resources resources9 = alarmFragment6.r();
                    color = resources9.getColor(2131034915);
                }
                fragmentDashboardBinding11.row6First.setTextColor(color);
                return Unit.INSTANCE;
            case 11:
                Integer it12 = (Integer) obj;
                AlarmFragment alarmFragment7 = this.fragment;
                h.e(alarmFragment7, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding12 = (FragmentDashboardBinding) alarmFragment7.binding;
                h.b(fragmentDashboardBinding12);
                // Same zero test as case 6, applied to row5Second.
                if (it12 != null && it12.intValue() == 0) {
                    Resources resources10 = alarmFragment7.r();
                    color = resources10.getColor(2131034145);
                } else {
                    Resources resources11 = alarmFragment7.r();
                    color = resources11.getColor(2131034915);
                }
                fragmentDashboardBinding12.row5Second.setTextColor(color);
                return Unit.INSTANCE;
            case 12:
                String it13 = (String) obj;
                BluetoothFragment bluetoothFragment6 = this.fragment;
                h.e(bluetoothFragment6, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding13 = (FragmentDashboardBinding) bluetoothFragment6.binding;
                h.b(fragmentDashboardBinding13);
                fragmentDashboardBinding13.row6Value.setText(it13);
                return Unit.INSTANCE;
            case 13:
                Integer it14 = (Integer) obj;
                AlarmFragment alarmFragment8 = this.fragment;
                h.e(alarmFragment8, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding14 = (FragmentDashboardBinding) alarmFragment8.binding;
                h.b(fragmentDashboardBinding14);
                // Same zero test as case 6, applied to row6Second.
                if (it14 != null && it14.intValue() == 0) {
                    Resources resources12 = alarmFragment8.r();
                    color = resources12.getColor(2131034145);
                } else {
                    Resources resources13 = alarmFragment8.r();
                    color = resources13.getColor(2131034915);
                }
                fragmentDashboardBinding14.row6Second.setTextColor(color);
                return Unit.INSTANCE;
            case 14:
                String it15 = (String) obj;
                BluetoothFragment bluetoothFragment7 = this.fragment;
                h.e(bluetoothFragment7, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding15 = (FragmentDashboardBinding) bluetoothFragment7.binding;
                h.b(fragmentDashboardBinding15);
                fragmentDashboardBinding15.row2Value.setText(it15);
                return Unit.INSTANCE;
            case 15:
                String it16 = (String) obj;
                BluetoothFragment bluetoothFragment8 = this.fragment;
                h.e(bluetoothFragment8, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding16 = (FragmentDashboardBinding) bluetoothFragment8.binding;
                h.b(fragmentDashboardBinding16);
                fragmentDashboardBinding16.row2First.setText(it16.toString());
                return Unit.INSTANCE;
            case 16:
                String it17 = (String) obj;
                BluetoothFragment bluetoothFragment9 = this.fragment;
                h.e(bluetoothFragment9, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding17 = (FragmentDashboardBinding) bluetoothFragment9.binding;
                h.b(fragmentDashboardBinding17);
                fragmentDashboardBinding17.row1Second.setText(it17.toString());
                return Unit.INSTANCE;
            case 17:
                String it18 = (String) obj;
                AlarmFragment alarmFragment9 = this.fragment;
                h.e(alarmFragment9, "this$0");
                // Case 17 is the only String branch that also passes the value to the fragment's
                // statusLiveData through f before it fills row3Value.
                alarmFragment9.statusLiveData.f(it18);
                FragmentDashboardBinding fragmentDashboardBinding18 = (FragmentDashboardBinding) alarmFragment9.binding;
                h.b(fragmentDashboardBinding18);
                fragmentDashboardBinding18.row3Value.setText(it18);
                return Unit.INSTANCE;
            case 18:
                String it19 = (String) obj;
                BluetoothFragment bluetoothFragment10 = this.fragment;
                h.e(bluetoothFragment10, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding19 = (FragmentDashboardBinding) bluetoothFragment10.binding;
                h.b(fragmentDashboardBinding19);
                // As in cases 1, 15, 16 and 19, the extra toString makes a null value throw
                // NullPointerException here.
                fragmentDashboardBinding19.row3First.setText(it19.toString());
                return Unit.INSTANCE;
            case 19:
                String it20 = (String) obj;
                BluetoothFragment bluetoothFragment11 = this.fragment;
                h.e(bluetoothFragment11, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding20 = (FragmentDashboardBinding) bluetoothFragment11.binding;
                h.b(fragmentDashboardBinding20);
                fragmentDashboardBinding20.row2Second.setText(it20.toString());
                return Unit.INSTANCE;
            // Catches every type other than 0 to 19, including negatives, and writes the String to
            // row1Value. For example, type 20 or -1 lands here.
            default:
                String it21 = (String) obj;
                BluetoothFragment bluetoothFragment12 = this.fragment;
                h.e(bluetoothFragment12, "this$0");
                FragmentDashboardBinding fragmentDashboardBinding21 = (FragmentDashboardBinding) bluetoothFragment12.binding;
                h.b(fragmentDashboardBinding21);
                fragmentDashboardBinding21.row1Value.setText(it21);
                return Unit.INSTANCE;
        }
    }
}
