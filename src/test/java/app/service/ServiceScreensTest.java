/*
 * Runs the service screens reached from the menu against a SimulatedController logged in with
 * drcpass1. Calibration, pen alignment, step test and chart rotation each open from their menu
 * entry and wait for their lockout and status reads. Buttons are then pressed while the test waits
 * for the expected value to land in that screen's controller item. Other tests check that the menu
 * opens no screen when disconnected or when downloads are requested on this model, and that a
 * hardware lockout closes chart rotation without a write.
 */
package app.service;

import static app.service.ServiceTestSupport.await;
import static app.service.ServiceTestSupport.idle;
import static app.service.ServiceTestSupport.pick;
import static app.service.ServiceTestSupport.pressMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ble2.AppPrefs;
import app.bluetooth.BleConnection;
import app.calibration.CalibrationFragment;
import app.pelvadex.ChartOperationFragment;
import app.ui.binding.ButtonRowBinding;
import app.ui.binding.FragmentPenalignmentBinding;

import bralevo.PenAlignmentFragment;

import com.honeywell.easyset.R;
import com.honeywell.easyset.UDCApplication;
import com.honeywell.easyset.calibration.CalibrationActivity;
import com.honeywell.easyset.chartoperation.ChartOperationActivity;
import com.honeywell.easyset.hamburger.HamburgerActivity;
import com.honeywell.easyset.penalignment.PenAlignmentActivity;

import controller.SimulatedController;

import databinding.FragmentCalibrationBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Calibration, pen alignment, step test and chart rotation from the menu, against the simulated controller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class ServiceScreensTest {
    private SimulatedController controller;

    @Before
    public void login() throws Exception {
        AppPrefs.crcEnabled = true;
        // The controller starts as Model.DRC900C with password drcpass1, and the model is what the
        // downloads refusal test below relies on.
        controller = new SimulatedController(SimulatedController.Model.DRC900C, "drcpass1", "1.2", true);
        ServiceTestSupport.login(controller, "drcpass1");
    }

    @After
    public void disconnect() {
        BleConnection.disconnect();
        idle();
    }

    @Test
    public void calibrationZeroThenSpanWrite6408() throws Exception {
        Intent[] started = new Intent[1];
        pressMenu(R.id.menu_calibration, started);
        CalibrationActivity activity = Robolectric.buildActivity(CalibrationActivity.class, started[0]).setup().get();
        CalibrationFragment fragment = (CalibrationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.calibrationFragment);
        // Waits for both the calibration state and the progress dialog to clear, so Zero is
        // pressed only after the opening reads have finished.
        await("lockout read done", () -> fragment.viewModel.calibrationState.getValue() != null && fragment.dialogHelper.progressDialog == null);
        ((FragmentCalibrationBinding) fragment.binding).zeroButton.performClick();
        idle();
        // The Zero press only opens a dialog; clicking its set-position view is what sends the
        // write.
        fragment.calibrationDialogView.findViewById(R.id.dialog_set_position).performClick();
        // Input 1: Zero is option 1; its success opens the Span dialog, whose confirm writes 5.
        await("zero written", () -> Integer.valueOf(1).equals(controller.item(6408)));
        // The same calibrationDialogView field is clicked again next, so the Span dialog must be
        // showing before it holds that dialog's view.
        await("span dialog", () -> fragment.dialogHelper.dialog != null && fragment.dialogHelper.dialog.isShowing());
        fragment.calibrationDialogView.findViewById(R.id.dialog_set_position).performClick();
        await("span written", () -> Integer.valueOf(5).equals(controller.item(6408)));
    }

    @Test
    public void penAlignmentSelectsPenAndAlignsWrite6456() throws Exception {
        Intent[] started = new Intent[1];
        pressMenu(R.id.menu_pen_alignment, started);
        PenAlignmentActivity activity = Robolectric.buildActivity(PenAlignmentActivity.class, started[0]).setup().get();
        // This screen exposes its fragment as an activity field rather than through the fragment
        // manager.
        PenAlignmentFragment fragment = activity.penAlignmentFragment;
        FragmentPenalignmentBinding binding = (FragmentPenalignmentBinding) fragment.binding;
        // Pressing the pen selector waits until the calibration state is read and the loading
        // dialog is gone.
        await("lockout read done", () -> fragment.viewModel.calibrationState.getValue() != null && fragment.loadingDialog.progressDialog == null);
        // The pen list's row 1 (Pen 1) writes code 2, the alignment list's row 1 code 4, the up arrow 8.
        binding.penSelector.performClick();
        pick(1);
        // Also waits for penAlignmentEnabled, so the alignment selector is used only after the pen
        // is accepted.
        await("pen 1 set (code 2)", () -> Integer.valueOf(2).equals(controller.item(6456)) && fragment.penAlignmentEnabled);
        binding.alignmentSelector.performClick();
        pick(1);
        await("alignment type 1 (code 4)", () -> Integer.valueOf(4).equals(controller.item(6456)) && fragment.loadingDialog.progressDialog == null);
        assertEquals("Pen0", String.valueOf(binding.alignTypeText.getText()));
        binding.penArrow.performClick();
        await("pen up (code 8)", () -> Integer.valueOf(8).equals(controller.item(6456)));
        // Save writes 9 and reports the alignment done.
        binding.actionButton.performClick();
        await("saved (code 9)", () -> Integer.valueOf(9).equals(controller.item(6456)));
        await("done dialog", () -> fragment.getDialogBuilder().dialog != null && fragment.getDialogBuilder().dialog.isShowing());
        assertEquals(fragment.getString(R.string.pen_alignment_result_success), shownMessage(fragment.getDialogBuilder().dialog));
    }

    @Test
    public void stepTestStartStopWrites6157() throws Exception {
        // open and awaitStatus wait for the lockout, calibration lockout and status reads before
        // anything is pressed.
        ChartOperationFragment fragment = open(R.id.menu_step_test);
        awaitStatus(fragment);
        ButtonRowBinding binding = (ButtonRowBinding) fragment.binding;
        binding.operationTitle.performClick();
        // pick(1) chooses row 1 in the list that the title press opened.
        pick(1);
        await("pen 1 status read", () -> fragment.progressDialog.progressDialog == null && fragment.selectedPen == 1);
        // The dialog stays null when the pen status read reports idle, so any error dialog fails
        // this check.
        assertNull("the status read as idle, no error shown", fragment.getDialogBuilder().dialog);
        binding.secondaryBtn.performClick();
        await("step test pen 1", () -> Integer.valueOf(1).equals(controller.item(6157)));
        binding.startStopBtn.performClick();
        await("step test stop (4)", () -> Integer.valueOf(4).equals(controller.item(6157)));
    }

    @Test
    public void chartRotationStartStopWrites6457() throws Exception {
        ChartOperationFragment fragment = open(R.id.menu_chart_rotation);
        awaitStatus(fragment);
        ((ButtonRowBinding) fragment.binding).secondaryBtn.performClick();
        await("rotation start", () -> Integer.valueOf(1).equals(controller.item(6457)));
        ((ButtonRowBinding) fragment.binding).startStopBtn.performClick();
        // Stop writes 0 here, whereas the step test's stop writes 4.
        await("rotation stop", () -> Integer.valueOf(0).equals(controller.item(6457)));
    }

    @Test
    public void chartRotationRefusedInHardwareLockout() throws Exception {
        // Set before the screen opens so its first lockout read already sees the hardware lockout.
        controller.putRegister(SimulatedController.REG_HW_LOCKOUT, 1);
        ChartOperationFragment fragment = open(R.id.menu_chart_rotation);
        await("lockout dialog", () -> fragment.getDialogBuilder().dialog != null && fragment.getDialogBuilder().dialog.isShowing());
        assertEquals(fragment.getString(R.string.command_result), shownMessage(fragment.getDialogBuilder().dialog));
        fragment.getDialogBuilder().dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Pressing OK finishes the activity, and item 6457 stays null because no rotation write
        // was sent.
        assertTrue(fragment.requireActivity().isFinishing());
        assertNull(controller.item(6457));
    }

    @Test
    public void menuRefusesCalibrationWhenNotConnected() throws Exception {
        // Disconnects and drains the looper first so the menu finds no configured session.
        BleConnection.disconnect();
        idle();
        Intent[] started = new Intent[1];
        HamburgerActivity menu = pressMenu(R.id.menu_calibration, started);
        // pressMenu leaves started[0] null when the menu starts no activity, and the refusal then
        // shows as the latest dialog.
        assertNull("no screen opens", started[0]);
        assertEquals(menu.getString(R.string.something_went_wrong), shownMessage((AlertDialog) ShadowDialog.getLatestDialog()));
    }

    @Test
    public void menuRefusesDownloadsForADrc() {
        Intent[] started = new Intent[1];
        HamburgerActivity menu = pressMenu(R.id.menu_downloads, started);
        assertNull("no screen opens", started[0]);
        // With a Model.DRC900C controller, the menu refuses downloads with this message.
        assertEquals(menu.getString(R.string.not_available_drc900c), shownMessage((AlertDialog) ShadowDialog.getLatestDialog()));
    }

    /**
     * Opens a chart-operation screen from the given menu entry; step test and chart rotation share
     * ChartOperationActivity and differ only in the intent the menu builds.
     */
    private ChartOperationFragment open(int entryId) throws Exception {
        Intent[] started = new Intent[1];
        pressMenu(entryId, started);
        ChartOperationActivity activity = Robolectric.buildActivity(ChartOperationActivity.class, started[0]).setup().get();
        ChartOperationFragment fragment = (ChartOperationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.id_main);
        await("lockout read done", () -> fragment.viewModel.lockoutState.getValue() != null);
        return fragment;
    }

    /**
     * The second wait after open: the calibration lockout and status reads must both be done and
     * their progress dialog dismissed.
     */
    private static void awaitStatus(ChartOperationFragment fragment) throws InterruptedException {
        await("calibration lockout and status read", () -> fragment.viewModel.calibrationState.getValue() != null && fragment.progressDialog.progressDialog == null);
    }

    private static String shownMessage(AlertDialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        // Returns an empty string rather than null when the dialog has no message view, so
        // assertEquals reports a plain mismatch.
        return message == null ? "" : String.valueOf(message.getText());
    }
}
