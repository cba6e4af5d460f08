package app.calibration;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dialog.AlertDialogBuilder;

import kotlin.jvm.functions.Function0;

/** The Zero/Span confirmation: message and description, the confirm button runs onConfirm. */
public final class CalibrationDialog {
    private CalibrationDialog() {
    }

    public static View show(AlertDialogBuilder builder, Context context, String title, String message, String description, Function0 onConfirm, String confirmText) {
        AlertDialog dialog = builder.show(context, title, message + "\n" + description, confirmText, onConfirm, "Cancel", null);
        return dialog.getWindow().getDecorView();
    }
}
