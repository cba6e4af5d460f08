/*
 * Supplies all of OnlineConfigFragment's view-model observers as one class, with the branch fixed
 * by the kind chosen at construction. Kind 0 shows a progress percentage on the bar and label.
 * Kind 1 returns the buttons to idle when a run completes, and kind 2 opens the config list screen
 * once the CVT file is ready. Any other kind asks the user to confirm a file name. Every branch
 * reads fragment.binding when it fires, so the fragment registers these observers against its view
 * lifecycle.
 */
package ui.onlineconfig;


import kotlin.jvm.functions.Function1;

import Z2.h;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.enums.ConfigTypeEnum;
import app.datamanager.DataManager;
import app.dialog.AlertDialogBuilder;
import app.io.files.FileUtils;
import app.ui.binding.FragmentOnlineConfigBinding;
import app.util.BinaryUtils;

import com.honeywell.easyset.dashboard.commonConfig.ui.ConfigListActivity;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import launcher.actions.DeferredAction;
import kotlin.Unit;

/**
 * Observer callbacks of {@link OnlineConfigFragment}, selected by {@link #kind}.
 */
public final class OnlineConfigCallback implements Function1 {
    /**
     * The fragment creates instances with 0, 1, 2 and 3; 3 and any other value fall through to the
     * default branch.
     */
    public final int kind;
    public final OnlineConfigFragment fragment;

    public OnlineConfigCallback(OnlineConfigFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0:
                Object[] args = new Object[1];
                // Kind 0 expects a Double, and a null value throws on unboxing. The int cast
                // truncates, so 42.7 becomes 42 on both the bar and the formatted text.
                Double percent = (Double) p;
                h.e(fragment, "this$0");
                v0.a_2 viewBinding = this.fragment.binding;
                h.b(viewBinding);
                FragmentOnlineConfigBinding b = (FragmentOnlineConfigBinding) viewBinding;
                b.progressBar.setProgress((int) percent.doubleValue());
                v0.a_2 viewBinding2 = this.fragment.binding;
                h.b(viewBinding2);
                FragmentOnlineConfigBinding b2 = (FragmentOnlineConfigBinding) viewBinding2;
                args[0] = (int) percent.doubleValue();
                b2.progressText.setText(fragment.getResources().getString(2131820998, args));
                break;
            case 1:
                // A false completion value only runs the check below and leaves the UI unchanged.
                // A true value zeroes the progress, shows a short toast (duration 0 is
                // Toast.LENGTH_SHORT), enables and shows start, and disables stop so another run
                // can begin.
                if (((Boolean) p).booleanValue()) {
                    h.e(fragment, "this$0");
                    this.fragment.resetProgress();
                    Toast.makeText(this.fragment.requireContext(), this.fragment.getResources().getString(2131820718), 0).show();
                    v0.a_2 viewBinding3 = this.fragment.binding;
                    h.b(viewBinding3);
                    FragmentOnlineConfigBinding b3 = (FragmentOnlineConfigBinding) viewBinding3;
                    b3.startButton.setEnabled(true);
                    v0.a_2 viewBinding4 = this.fragment.binding;
                    h.b(viewBinding4);
                    FragmentOnlineConfigBinding b4 = (FragmentOnlineConfigBinding) viewBinding4;
                    b4.startButton.setVisibility(View.VISIBLE);
                    v0.a_2 viewBinding5 = this.fragment.binding;
                    h.b(viewBinding5);
                    FragmentOnlineConfigBinding b5 = (FragmentOnlineConfigBinding) viewBinding5;
                    b5.stopButton.setEnabled(false);
                    break;
                }
                h.e(fragment, "this$0");
                break;
            case 2:
                // On a true CVT-ready value, stop is disabled first and the view model selects the
                // file "default". The path built is the device's UDC directory, then "CVT", then
                // "default". The CVT folder is created if needed, so the path handed on has an
                // existing parent.
                if (((Boolean) p).booleanValue()) {
                    h.e(fragment, "this$0");
                    v0.a_2 viewBinding6 = this.fragment.binding;
                    h.b(viewBinding6);
                    FragmentOnlineConfigBinding b6 = (FragmentOnlineConfigBinding) viewBinding6;
                    b6.stopButton.setEnabled(false);
                    this.fragment.getConfigState().setSelectedFile("default", true);
                    String str = FileUtils.folderPath;
                    File udcDir = FileUtils.getUdcDirectory(this.fragment.getConfigState().deviceName);
                    File cvtDir = new File(udcDir, "CVT");
                    FileUtils.ensureDirectory(cvtDir);
                    File modifiedConfigFile = new File(cvtDir, "default");
                    // After 100 ms, delayed-task kind 1 resets the buttons and progress. This uses
                    // a fresh Handler, not the fragment's handler, so onDestroyView's
                    // removeCallbacksAndMessages does not cancel it.
                    new Handler().postDelayed(new OnlineConfigDelayedTask(this.fragment, 1), 100);
                    // The extras carry the ONLINE config type, the default file and its name, the
                    // device name, DataManager's controller type and the view model's current
                    // index under HARDWARE_STATUS.
                    Intent intentToStart = new Intent(this.fragment.requireActivity(), ConfigListActivity.class);
                    intentToStart.putExtra("CONFIG_TYPE", ConfigTypeEnum.ONLINE);
                    intentToStart.putExtra("SELECTED_CVT_FILE", modifiedConfigFile);
                    intentToStart.putExtra("SELECTED_UDC_TYPE", this.fragment.getConfigState().deviceName);
                    intentToStart.putExtra("SELECTED_FILE_NAME", "default");
                    DataManager.INSTANCE.getClass();
                    intentToStart.putExtra("CONTROLLER_TYPE", DataManager.controllerType);
                    intentToStart.putExtra("HARDWARE_STATUS", this.fragment.getConfigState().getCurrentIndex());
                    this.fragment.startActivity(intentToStart);
                    break;
                }
                h.e(fragment, "this$0");
                break;
            default:
                // The default branch expects a non-null String file name.
                String newFileName = (String) p;
                h.e(fragment, "this$0");
                h.e(newFileName, "fileName");
                AlertDialogBuilder builder = new AlertDialogBuilder(10, false);
                Context requireContext = fragment.requireContext();
                String title = fragment.getString(2131821041);
                h.d(title, "getString(...)");
                String message = fragment.getString(2131820895);
                h.d(message, "getString(...)");
                String positiveText = fragment.getString(2131820590);
                h.d(positiveText, "getString(...)");
                // The action holds the fragment and the file name, and it goes to the dialog next
                // to the positive button label.
                DeferredAction action = new DeferredAction(fragment, newFileName, 4);
                String negativeText = fragment.getString(2131820586);
                AlertDialogBuilder.show(builder, requireContext, title, message, positiveText, action, negativeText, 64);
                // getActivity is null once the fragment is detached, and in that case hiding the
                // keyboard is skipped.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    BinaryUtils.hideKeyboard(activity);
                    break;
                }
                break;
        }
        // Every branch returns Unit, including the ones that ignore a false value.
        return Unit.INSTANCE;
    }
}
