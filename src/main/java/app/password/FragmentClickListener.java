/*
 * Routes each SignUpFragment button tap by kind, reading the fragment's current binding on every
 * click. Kind 0 goes back, kind 2 checks and submits the new password, and every other kind
 * verifies the current password; both network paths disable their button and show a loading dialog
 * before handing off to PasswordTasks, and ViewModelObserver closes that dialog when a result
 * arrives.
 */
package app.password;

import android.view.View;

import app.ui.binding.EditFormBinding;

/**
 * SignUpFragment's buttons: 0 back, 1 and 3 verify the current password (the verify button), 2
 * submit the new password once both fields agree and pass the length rule (8 to 16).
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final SignUpFragment owner;

    public FragmentClickListener(SignUpFragment signUpFragment, int kind) {
        this.owner = signUpFragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SignUpFragment fragment = this.owner;
        EditFormBinding binding = (EditFormBinding) fragment.binding;
        Z2.h.b(binding);
        switch (this.kind) {
            case 0:
                fragment.requireActivity().onBackPressed();
                return;
            case 2:
                String newPassword = String.valueOf(binding.newPasswordInput.getText());
                String confirmPassword = String.valueOf(binding.confirmPasswordInput.getText());
                // Length must be 8 to 16 inclusive: a 7-character entry fails and a 16-character
                // one passes; length is checked before the match, so a short matching pair still
                // shows the length error.
                if (newPassword.length() < 8 || newPassword.length() > 16) {
                    binding.newPasswordInput.setError(fragment.getString(com.honeywell.easyset.R.string.change_password_length_error));
                    return;
                }
                if (!newPassword.equals(confirmPassword)) {
                    binding.confirmPasswordInput.setError(fragment.getString(com.honeywell.easyset.R.string.password_mismatch));
                    return;
                }
                // Disabling submit first stops a second tap from starting another change while one
                // runs; the change observer turns it back on only when the change fails.
                binding.submitButton.setEnabled(false);
                fragment.loadingDialog.show(fragment.requireContext(), "Saving data");
                PasswordTasks.changePassword(fragment.viewModel, newPassword);
                return;
            default:
                binding.verifyButton.setEnabled(false);
                fragment.loadingDialog.show(fragment.requireContext(), "Verifying");
                PasswordTasks.verifyPassword(fragment.viewModel, String.valueOf(binding.verifyInput.getText()));
                return;
        }
    }
}
