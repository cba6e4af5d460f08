/*
 * Watches PasswordDialogFragment's password fields, switching on action. Action 0 submits a login
 * through ConnectCallbacks as soon as the text reaches four characters, reading the password from
 * passwordEditText. Any other action only swaps which login button is shown: loginButton for 5 to
 * 16 characters, and disabledLoginButton otherwise.
 */
package app.ble.connect;

import app.ble2.BleViewModel;

import android.bluetooth.BluetoothDevice;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import kotlin.jvm.internal.Intrinsics;

public final class LoginTextWatcher implements TextWatcher {
   public final int action;
   public final PasswordDialogFragment fragment;

   public LoginTextWatcher(PasswordDialogFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   private final void ignoreBeforeChange(int start, int count, int after, CharSequence text) {
   }

   private final void ignoreTextChange(int start, int before, int count, CharSequence text) {
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      switch (this.action) {
         case 0:
            // A null editable throws here, before the length check.
            Intrinsics.checkNotNullParameter(editable, "s");
            // A four-character password submits the login right away
            if (editable.length() == 4) {
               PasswordDialogFragment fragment = this.fragment;
               BleViewModel callbacks = fragment.viewBinding;
               if (callbacks != null) {
                  BluetoothDevice device = fragment.bleDeviceModel.device;
                  AppCompatEditText passwordEditText = fragment.passwordEditText;
                  // If passwordEditText was never set, this throws
                  // UninitializedPropertyAccessException instead of submitting.
                  if (passwordEditText == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("passwordEditText");
                     throw null;
                  }

                  ((ConnectCallbacks) callbacks).login(device, String.valueOf(passwordEditText.getText()));
               }
            }
            return;
         default:
            // A null editable leaves both buttons as they are.
            if (editable != null) {
               int length = editable.length();
               PasswordDialogFragment fragment = this.fragment;
               // The lower bound 5 is inclusive and 17 is exclusive. With 4 characters the login
               // stays disabled, 5 or 16 enable it, and 17 disables it again.
               if (5 <= length && length < 17) {
                  View button = fragment.disabledLoginButton;
                  if (button == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("disabledLoginButton");
                     throw null;
                  }

                  // Visibility 4 (INVISIBLE) keeps the disabled button's space in the layout. The
                  // else branch hides loginButton with 8 (GONE), so the two states can lay out
                  // differently.
                  button.setVisibility(4);
                  button = fragment.loginButton;
                  if (button == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("loginButton");
                     throw null;
                  }

                  button.setVisibility(0);
               } else {
                  View button = fragment.disabledLoginButton;
                  if (button == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("disabledLoginButton");
                     throw null;
                  }

                  button.setVisibility(0);
                  button = fragment.loginButton;
                  if (button == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("loginButton");
                     throw null;
                  }

                  button.setVisibility(8);
               }
            }
            return;
      }

   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
      // Only action 0 passes s to Intrinsics.checkNotNullParameter; neither action changes any state here.
      switch (this.action) {
         case 0:
            Intrinsics.checkNotNullParameter(text, "s");
            return;
         default:
            return;
      }

   }

   /**
    * As in beforeTextChanged, nothing changes here; only action 0 checks its text for null.
    */
   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      switch (this.action) {
         case 0:
            Intrinsics.checkNotNullParameter(text, "s");
            return;
         default:
            return;
      }

   }
}
