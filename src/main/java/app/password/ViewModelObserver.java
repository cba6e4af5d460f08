/*
 * Turns each SignUpFragment stream emission into UI changes, chosen by kind. An ActionResult is
 * unwrapped to its data first, the loading dialog closes on every emission, and nothing more
 * happens once the binding is null, as after the view is gone. Results of the verify and change
 * steps enable or disable the buttons that lead to the next step, while a lockout or an error
 * message shows a dialog.
 */
package app.password;

import app.ble2.ActionResult;
import app.ble2.BluetoothFragment;
import app.ui.binding.EditFormBinding;

import com.honeywell.easyset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * SignUpFragment's stream observers, one kind per stream: 1 the change result, 4 the verify result,
 * 5 the connection, 6 the hardware lockout, 8 the calibration lockout, 9 an error message; the
 * other streams only close the progress dialog.
 */
public final class ViewModelObserver implements Function1<Object, Object> {
    public final int kind;
    public final SignUpFragment owner;

    public ViewModelObserver(SignUpFragment signUpFragment, int kind) {
        this.owner = signUpFragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SignUpFragment fragment = this.owner;
        Object data = value instanceof ActionResult ? ((ActionResult) value).data : value;
        EditFormBinding binding = (EditFormBinding) fragment.binding;
        // Dismissed before the null check, so the dialog closes even when the view has already
        // been torn down.
        fragment.loadingDialog.dismissProgress();
        if (binding == null) {
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 1:
                // Boolean.TRUE.equals treats null or non-Boolean data as failure. On success the
                // dialog callback of kind 1 disconnects and finishes the activity; on failure
                // submit is turned back on so the user can try again.
                if (Boolean.TRUE.equals(data)) {
                    BluetoothFragment.showDialog(fragment, fragment.getString(R.string.password_changed_relogin), fragment.getString(R.string.password_success_title), false, new DialogCallback(fragment, 1), null, null, 112);
                } else {
                    binding.submitButton.setEnabled(true);
                    BluetoothFragment.showDialog(fragment, fragment.getString(R.string.title_failure), fragment.getString(R.string.password_change_failed_title), false, null, null, null, 120);
                }
                break;
            case 4:
                // A verified password locks the verify field and opens submit; a wrong one turns
                // verify back on and marks the field with an error.
                if (Boolean.TRUE.equals(data)) {
                    binding.verifyInput.setEnabled(false);
                    binding.submitButton.setEnabled(true);
                } else {
                    binding.verifyButton.setEnabled(true);
                    binding.verifyInput.setError(fragment.getString(R.string.password_incorrect));
                }
                break;
            case 5:
                // Only a false value calls onBluetoothReady; true or any other value changes
                // nothing.
                if (Boolean.FALSE.equals(data)) {
                    fragment.onBluetoothReady();
                }
                break;
            case 6:
                if (Boolean.TRUE.equals(data)) {
                    binding.submitButton.setEnabled(false);
                    binding.verifyButton.setEnabled(false);
                    BluetoothFragment.showDialog(fragment, fragment.getString(R.string.Lockout_error_title), fragment.getString(R.string.message), false, new DialogCallback(fragment, 0), null, null, 112);
                }
                break;
            case 9:
                BluetoothFragment.showDialog(fragment, String.valueOf(data), fragment.getString(R.string.message), false, null, null, null, 120);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
