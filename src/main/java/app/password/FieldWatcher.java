/*
 * Form text watcher whose mode picks the field it checks: mode 0 gates the verify button on input
 * length, and modes 1 and 2 put a length error on the new or confirm password field. The
 * before-change and on-change callbacks change nothing in any mode.
 */
package app.password;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.EditFormBinding;

public final class FieldWatcher implements TextWatcher {
    /**
     * SignUpFragment creates one watcher each with 0, 1 and 2, for verifyInput, newPasswordInput
     * and confirmPasswordInput.
     */
    public final int mode;
    public final SignUpFragment owner;

    public FieldWatcher(SignUpFragment signUpFragment, int mode) {
        this.mode = mode;
        this.owner = signUpFragment;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
            case 0:
                Z2.h.e(s, "s");
                return;
            case 1:
                Z2.h.e(s, "s");
                return;
            default:
                Z2.h.e(s, "s");
                return;
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                Z2.h.e(s, "s");
                return;
            case 1:
                Z2.h.e(s, "s");
                return;
            default:
                Z2.h.e(s, "s");
                return;
        }
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0:
                Z2.h.e(s, "s");
                // Enabled only for lengths 5 to 16 inclusive: 4 or 17 characters disable the
                // button, and 5 or 16 enable it. The owner's binding is read fresh on every edit.
                if (s.length() < 5 || s.length() > 16) {
                    EditFormBinding editFormBinding = (EditFormBinding) this.owner.binding;
                    Z2.h.b(editFormBinding);
                    editFormBinding.verifyButton.setEnabled(false);
                    return;
                }
                EditFormBinding editFormBinding2 = (EditFormBinding) this.owner.binding;
                Z2.h.b(editFormBinding2);
                editFormBinding2.verifyButton.setEnabled(true);
                return;
            case 1:
                Z2.h.e(s, "newPwd");
                // Because && binds tighter than ||, this reads as (length 1 to 7) or (length above
                // 16). So 0 and 8 to 16 set nothing, while 3 and 17 set the error.
                if (s.length() > 0 && s.length() < 8 || s.length() > 16) {
                    SignUpFragment signUpFragment = this.owner;
                    EditFormBinding editFormBinding3 = (EditFormBinding) signUpFragment.binding;
                    Z2.h.b(editFormBinding3);
                    String s2 = signUpFragment.r().getString(2131820628);
                    editFormBinding3.newPasswordInput.setError(s2);
                    return;
                }
                // Valid lengths return without calling setError, so this watcher leaves any error
                // set earlier on the field as it is.
                return;
            default:
                Z2.h.e(s, "confirmPwd");
                // Same length rule as mode 1, checked on the confirm field's own text only.
                if (s.length() > 0 && s.length() < 8 || s.length() > 16) {
                    SignUpFragment signUpFragment2 = this.owner;
                    EditFormBinding editFormBinding4 = (EditFormBinding) signUpFragment2.binding;
                    Z2.h.b(editFormBinding4);
                    String s3 = signUpFragment2.r().getString(2131820628);
                    editFormBinding4.confirmPasswordInput.setError(s3);
                    return;
                }
                return;
        }
    }
}
