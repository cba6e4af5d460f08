/*
 * Routes the password dialog's buttons to the ConnectCallbacks held in the fragment's viewBinding.
 * Action 0 cancels, action 1 asks for a forgotten password, and any other action logs in with the
 * typed text. Each path skips the callback when viewBinding is null.
 */
package app.ble.connect;

import app.ble.model.BleDevice;
import app.ble2.BleViewModel;
import app.io.files.Logger2;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {
   public final int action;
   public final PasswordDialogFragment fragment;

   public DialogButtonClickListener(PasswordDialogFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      PasswordDialogFragment fragment = this.fragment;
      switch (this.action) {
         case 0: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Cancel closes the Dialog before notifying, so it closes even with no callbacks set.
            Dialog dialog = fragment.j0;
            if (dialog != null) {
               dialog.dismiss();
            }

            BleViewModel callbacks = fragment.viewBinding;
            if (callbacks != null) {
               ((ConnectCallbacks) callbacks).cancel();
            }
            return;
         }
         case 1: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Logger2.logInfo("ForgotPWD", "Forgot Pwd clicked");
            BleViewModel callbacks = fragment.viewBinding;
            if (callbacks != null) {
               ((ConnectCallbacks) callbacks).forgotPassword(fragment.bleDeviceModel.device);
            }
            return;
         }
         default: {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            BleDevice deviceModel = fragment.bleDeviceModel;
            // Logged before the callback check, so a login click is recorded even when nothing
            // handles it.
            Logger2.logInfo("Login", "Login clicked for " + deviceModel.device.getName());
            BleViewModel callbacks = fragment.viewBinding;
            if (callbacks != null) {
               AppCompatEditText editText = fragment.alphanumericEditText;
               // If alphanumericEditText was never set, this throws
               // UninitializedPropertyAccessException rather than logging in with some default
               // text.
               if (editText == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("alphnumericEditText");
                  throw null;
               }

               String password = String.valueOf(editText.getText());
               ((ConnectCallbacks) callbacks).login(deviceModel.device, password);
            }
            return;
         }
      }
   }
}
