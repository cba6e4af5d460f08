package app.calibration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.dialog.AlertDialogBuilder;

import com.honeywell.easyset.R;

import kotlin.jvm.functions.Function0;

/**
 * The Zero/Span confirmation (layout dialog_calibration): title, message and description, the
 * input's gauge, a cancel button with the given text and the set-position button, which runs
 * onConfirm. The builder holds the dialog as it holds its alerts.
 */
public final class CalibrationDialog {
    private CalibrationDialog() {
    }

    public static View show(AlertDialogBuilder builder, Context context, String title, String message, String description, Function0 onConfirm, String cancelText) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_calibration, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.dialog_message)).setText(message + "\n" + description);
        TextView cancel = view.findViewById(R.id.dialog_cancel);
        cancel.setText(cancelText);
        if (builder.dialog != null) {
            builder.dialog.dismiss();
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(builder.cancelable).show();
        builder.dialog = dialog;
        cancel.setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.dialog_set_position).setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.invoke();
        });
        return view;
    }
}
