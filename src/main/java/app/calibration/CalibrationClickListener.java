/*
 * Routes clicks on CalibrationFragment's controls by the kind fixed at construction. Zero and Span
 * open their dialog only when the view model is ready, and otherwise call onBluetoothReady. Back
 * goes through the activity's back dispatcher. Every other kind builds a list pop-up anchored on
 * the view showing the current value, with one map per label under a single key column.
 */
package app.calibration;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListPopupWindow;

import bralevo.PopupScrollHider;

import databinding.FragmentCalibrationBinding;

import ui.list.HighlightAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * CalibrationFragment's controls: 0 Zero, 1 back, 2 the input selector (a pop-up of Input 1 to 4,
 * picked through PopupItemClickListener kind 0), 3 Span, 4 the calibration type (Factory/Field,
 * confirmed through PopupItemClickListener kind 1 and CalibrationTypeSelector).
 */
public final class CalibrationClickListener implements View.OnClickListener {
    public final int kind;
    public final CalibrationFragment fragment;

    public CalibrationClickListener(CalibrationFragment calibrationFragment, int kind) {
        this.fragment = calibrationFragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CalibrationFragment fragment = this.fragment;
        // Only kind 4 takes the calibration-type branch in default, so kind 2 and any unknown kind
        // show the input labels.
        switch (this.kind) {
            case 0:
            case 3:
                if (!fragment.viewModel.isReady()) {
                    fragment.onBluetoothReady();
                } else if (this.kind == 0) {
                    fragment.showZeroCalibrationDialog();
                } else {
                    fragment.showSpanCalibrationDialog();
                }
                return;
            case 1:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                FragmentCalibrationBinding binding = (FragmentCalibrationBinding) fragment.binding;
                boolean types = this.kind == 4;
                String key = types ? "calibrationType" : "channelType";
                ListPopupWindow popup = new ListPopupWindow(fragment.requireContext());
                popup.setAnchorView(types ? binding.modeView : binding.label);
                ArrayList rows = new ArrayList();
                // This stays -1 when no label equals the anchor's current text, and if several
                // labels match, the last match is kept.
                int selected = -1;
                for (Object label : types ? fragment.viewModel.typeLabels : fragment.viewModel.inputLabels) {
                    HashMap row = new HashMap();
                    row.put(key, label);
                    if (label.equals(String.valueOf((types ? binding.modeView : binding.label).getText()))) {
                        selected = rows.size();
                    }
                    rows.add(row);
                }
                popup.setAdapter(new HighlightAdapter(fragment.requireContext(), rows, 2131492958, new String[]{key}, new int[]{2131297097}, selected));
                popup.setOnItemClickListener(types ? new PopupItemClickListener(fragment, popup, rows) : new PopupItemClickListener(fragment, rows, popup, 0));
                // The task is posted before show() and runs 300 ms later, after the pop-up is
                // already showing.
                new Handler(Looper.getMainLooper()).postDelayed(new PopupScrollHider(popup, 4), 300L);
                popup.show();
                return;
        }
    }
}
