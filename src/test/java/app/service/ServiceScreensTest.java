package app.service;

import static app.service.ServiceTestSupport.await;
import static app.service.ServiceTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;

import app.ble2.AppPrefs;
import app.bluetooth.BleConnection;
import app.bluetooth.ControllerSession;
import app.calibration.CalibrationFragment;
import app.pelvadex.ChartOperationFragment;
import app.ui.binding.ButtonRowBinding;
import app.ui.binding.FragmentPenalignmentBinding;

import bralevo.PenAlignmentFragment;

import com.honeywell.easyset.R;
import com.honeywell.easyset.UDCApplication;
import com.honeywell.easyset.calibration.CalibrationActivity;
import com.honeywell.easyset.chartoperation.ChartOperationActivity;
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

/** Calibration, pen alignment, step test and chart rotation against the simulated controller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class ServiceScreensTest {
    private SimulatedController controller;

    @Before
    public void login() throws Exception {
        AppPrefs.crcEnabled = true;
        controller = new SimulatedController(SimulatedController.Model.DRC900C, "drcpass1", "1.2", true);
        ControllerSession.login(controller, "drcpass1");
    }

    @After
    public void disconnect() {
        BleConnection.disconnect();
        idle();
    }

    @Test
    public void calibrationZeroThenSpanWrite6408() throws Exception {
        CalibrationActivity activity = Robolectric.buildActivity(CalibrationActivity.class).setup().get();
        CalibrationFragment fragment = (CalibrationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.calibrationFragment);
        await("lockout read done", () -> fragment.dialogHelper.progressDialog == null || !fragment.dialogHelper.progressDialog.isShowing());
        ((FragmentCalibrationBinding) fragment.binding).zeroButton.performClick();
        idle();
        fragment.dialogHelper.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Input 1: Zero is option 1; its success opens the Span dialog, whose confirm writes 5.
        await("zero written", () -> Integer.valueOf(1).equals(controller.item(6408)));
        await("span dialog", () -> fragment.dialogHelper.dialog != null && fragment.dialogHelper.dialog.isShowing());
        fragment.dialogHelper.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("span written", () -> Integer.valueOf(5).equals(controller.item(6408)));
    }

    @Test
    public void penAlignmentSelectsPenAndAlignsWrite6456() throws Exception {
        PenAlignmentActivity activity = Robolectric.buildActivity(PenAlignmentActivity.class).setup().get();
        PenAlignmentFragment fragment = activity.penAlignmentFragment;
        await("lockout read done", () -> fragment.penAlignmentEnabled);
        FragmentPenalignmentBinding binding = (FragmentPenalignmentBinding) fragment.binding;
        // The pen pop-up's row 1 (Pen 1) writes code 2; the up arrow then writes 8.
        new bralevo.BraleVoItemClickListener(new android.widget.ListPopupWindow(activity), fragment, 0).onItemClick(null, null, 1, 1);
        await("pen 1 selected (code 2)", () -> Integer.valueOf(2).equals(controller.item(6456)));
        new bralevo.BraleVoItemClickListener(new android.widget.ListPopupWindow(activity), fragment, 1).onItemClick(null, null, 1, 1);
        await("alignment type 1 (code 4)", () -> Integer.valueOf(4).equals(controller.item(6456)));
        binding.penArrow.performClick();
        await("pen up (code 8)", () -> Integer.valueOf(8).equals(controller.item(6456)));
    }

    @Test
    public void stepTestStartWrites6157() throws Exception {
        ChartOperationFragment fragment = open("STEP_TEST");
        fragment.selectedPen = 1;
        ((ButtonRowBinding) fragment.binding).secondaryBtn.performClick();
        await("step test pen 1", () -> Integer.valueOf(1).equals(controller.item(6157)));
        ((ButtonRowBinding) fragment.binding).startStopBtn.performClick();
        await("step test stop (4)", () -> Integer.valueOf(4).equals(controller.item(6157)));
    }

    @Test
    public void chartRotationStartStopWrites6457() throws Exception {
        ChartOperationFragment fragment = open("CHART_ROTATION");
        ((ButtonRowBinding) fragment.binding).secondaryBtn.performClick();
        await("rotation start", () -> Integer.valueOf(1).equals(controller.item(6457)));
        ((ButtonRowBinding) fragment.binding).startStopBtn.performClick();
        await("rotation stop", () -> Integer.valueOf(0).equals(controller.item(6457)));
    }

    @Test
    public void chartRotationRefusedInHardwareLockout() throws Exception {
        controller.putRegister(SimulatedController.REG_HW_LOCKOUT, 1);
        ChartOperationFragment fragment = open("CHART_ROTATION");
        await("lockout dialog", () -> fragment.getDialogBuilder().dialog != null && fragment.getDialogBuilder().dialog.isShowing());
        fragment.getDialogBuilder().dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(controller.item(6457));
        assertFalse(BleConnection.isConfigured() && !fragment.requireActivity().isFinishing());
    }

    @Test
    public void calibrationRefusedWhenNotConnected() throws Exception {
        BleConnection.disconnect();
        idle();
        CalibrationActivity activity = Robolectric.buildActivity(CalibrationActivity.class).setup().get();
        CalibrationFragment fragment = (CalibrationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.calibrationFragment);
        ((FragmentCalibrationBinding) fragment.binding).zeroButton.performClick();
        idle();
        assertNull(controller.item(6408));
        assertEquals(activity.getString(2131820885), String.valueOf(fragment.getDialogBuilder().dialog == null ? "" : shownMessage(fragment.getDialogBuilder().dialog)));
    }

    private ChartOperationFragment open(String type) throws Exception {
        Intent intent = new Intent().putExtra("OPERATION_TYPE", type);
        ChartOperationActivity activity = Robolectric.buildActivity(ChartOperationActivity.class, intent).setup().get();
        ChartOperationFragment fragment = (ChartOperationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.id_main);
        await("lockout read done", () -> fragment.viewModel.lockoutState.getValue() != null);
        return fragment;
    }

    private static CharSequence shownMessage(androidx.appcompat.app.AlertDialog dialog) {
        android.widget.TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText();
    }
}
