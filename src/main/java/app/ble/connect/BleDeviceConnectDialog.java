/*
 * Shows a connect dialog for one scanned BLE device, with a connect or disconnect button, a status
 * line and a logo. onCreateView builds the views and picks the button label from the device state.
 * When BleConnection.bondPending is set, it also stores a job for an EvdeVelFragment in
 * connectJob, disables the button and shows the status line. CountdownCollector writes the
 * remaining seconds through the view model and, at zero, leads to updateUi, which cancels
 * connectJob and restores the button. Button clicks go through DeviceConnectClickListener.
 */
package app.ble.connect;

import app.ble.ScanDeviceViewModel;
import app.ble.model.BleDevice;
import app.bluetooth.BleConnection;
import app.io.files.Logger2;

import b0.DialogFragment;

import com.honeywell.easyset.ui.button.PrimaryButton;

import g3.o_2;

import kotlinx.coroutines.Job;
import h3.t_2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class BleDeviceConnectDialog extends DialogFragment {
   /**
    * The scanned device this dialog shows; its state picks the button label and its device name
    * picks the logo.
    */
   public final BleDevice bleDeviceUIModel;
   public final Context context;
   /**
    * Set only when a bond is pending while the view is created; updateUi cancels it and skips the
    * call while it is null.
    */
   public Job connectJob;
   /**
    * Read by DeviceConnectClickListener for connect and disconnect events; separate from
    * viewModel, which supplies the scope and the timeout.
    */
   public ScanDeviceViewModel connectViewModel;
   /**
    * View references stay null until onCreateView runs, so each use checks them first.
    */
   public PrimaryButton connectButton;
   public ImageView logoImage;
   public TextView statusText;
   /**
    * Shared with CountdownCollector: both write scanTimeoutSeconds, and its scope is where the
    * connect job and the UI coroutines are started.
    */
   public final ScanDeviceViewModel viewModel;

   /**
    * Only the device model and the view model are null-checked; context is later used unchecked
    * for the button label.
    */
   public BleDeviceConnectDialog(Context context, BleDevice bleDeviceUIModel, ScanDeviceViewModel viewModel) {
      super();
      Intrinsics.checkNotNullParameter(bleDeviceUIModel, "bleDeviceUIModel");
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      this.context = context;
      this.bleDeviceUIModel = bleDeviceUIModel;
      this.viewModel = viewModel;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The window is styled only when a Dialog with a window exists: a transparent
      // ColorDrawable(0) background, feature 1 (no title) and a 0.7 dim behind it. requestFeature
      // must run before the window's content is set, which is why it happens here while the view
      // is still being built.
      Dialog dialog = this.j0;
      if (dialog != null && dialog.getWindow() != null) {
         Dialog currentDialog = this.j0;
         if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
               window.setBackgroundDrawable(new ColorDrawable(0));
            }
         }

         Dialog featureDialog = this.j0;
         if (featureDialog != null) {
            Window window = featureDialog.getWindow();
            if (window != null) {
               window.requestFeature(1);
            }
         }

         currentDialog = this.j0;
         if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
               window.setDimAmount(0.7F);
            }
         }
      }

      // Inflated with attachToRoot false; the caller attaches the returned view.
      View view = inflater.inflate(2131492915, container, false);
      this.connectButton = (PrimaryButton) view.findViewById(2131296462);
      this.statusText = (TextView) view.findViewById(2131296466);
      this.logoImage = (ImageView) view.findViewById(2131296464);
      ImageView closeButton = (ImageView) view.findViewById(2131296463);
      // A null device name skips the check and keeps the default logo; otherwise a name that
      // passes o_2.o0 against "DRC" gets a different image.
      if (this.bleDeviceUIModel.device.getName() != null) {
         String name = this.bleDeviceUIModel.device.getName();
         Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
         if (o_2.o0(name, "DRC", false)) {
            ImageView logo = this.logoImage;
            if (logo != null) {
               logo.setImageResource(2131165487);
            }
         }
      }

      // With a bond still pending, the dialog opens in a waiting state. The button is disabled and
      // recoloured, and statusText is made visible (0) in its own colour until updateUi restores
      // them.
      if (BleConnection.bondPending) {
         this.connectJob = t_2.j(this.viewModel.scope, null, new EvdeVelFragment(this, null), 3);
         PrimaryButton button = this.connectButton;
         if (button != null) {
            button.setEnabled(false);
         }

         TextView status = this.statusText;
         if (status != null) {
            status.setVisibility(0);
         }

         TextView statusColorText = this.statusText;
         if (statusColorText != null) {
            statusColorText.setTextColor(this.r().getColor(2131034914, null));
         }

         PrimaryButton colorButton = this.connectButton;
         if (colorButton != null) {
            colorButton.setTextColor(this.r().getColor(2131034145, null));
         }
      }

      // Both buttons use one listener class: action 0 closes, and action 1 falls to the connect or
      // disconnect branch.
      closeButton.setOnClickListener(new DeviceConnectClickListener(this, 0));
      PrimaryButton connectButton = this.connectButton;
      if (connectButton != null) {
         connectButton.setOnClickListener(new DeviceConnectClickListener(this, 1));
      }

      int state = this.bleDeviceUIModel.state;
      Context context = this.context;
      // 1000 marks a device that is already connected
      if (state != 1000) {
         connectButton = this.connectButton;
         if (connectButton != null) {
            connectButton.setText(context.getString(2131820669));
         }

         // An open BleConnection.session blocks a second connect: the button is disabled and given
         // the same colour resource as in the bond-pending case.
         if (BleConnection.session != null) {
            connectButton = this.connectButton;
            if (connectButton != null) {
               connectButton.setEnabled(false);
            }

            connectButton = this.connectButton;
            if (connectButton != null) {
               connectButton.setTextColor(this.r().getColor(2131034145, null));
            }
         }
      } else {
         connectButton = this.connectButton;
         if (connectButton != null) {
            connectButton.setText(context.getString(2131820694));
         }
      }

      return view;
   }

   @Override
   public final void O() {
      super.O();
      DisplayMetrics metrics = new DisplayMetrics();
      this.U().getWindowManager().getDefaultDisplay().getMetrics(metrics);
      int widthPixels = metrics.widthPixels;
      double heightPixels = (double) metrics.heightPixels;
      Dialog dialog = this.j0;
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            window.setGravity(80);
         }
      }

      dialog = this.j0;
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            window.setLayout(widthPixels - 64, (int) (heightPixels / (double) 2.25F));
         }
      }

      dialog = this.j0;
      if (dialog != null) {
         dialog.setCancelable(false);
      }

   }

   /**
    * Reached from UpdateUiCoroutine when the countdown hits zero. It resets the view model's
    * timeout to 30 and cancels connectJob even when the views are left alone; the button and
    * status changes below run only when z() is true.
    */
   public final void updateUi() {
      this.viewModel.scanTimeoutSeconds = 30;
      Job job = this.connectJob;
      if (job != null) {
         job.cancel(null);
      }

      StringBuilder message = new StringBuilder();
      message.append(" ");
      message.append(BleConnection.bondPending);
      Logger2.logDebug("BleDeviceConnectDialog : updateUI", message.toString());
      if (this.z()) {
         message = new StringBuilder();
         message.append(" ");
         message.append(BleConnection.bondPending);
         Logger2.logDebug("BleDeviceConnectDialog isVisible", message.toString());
         PrimaryButton button = this.connectButton;
         if (button != null) {
            button.setEnabled(true);
         }

         button = this.connectButton;
         if (button != null) {
            button.setTextColor(this.r().getColor(2131034936, null));
         }

         TextView status = this.statusText;
         if (status != null) {
            // 8 is GONE, so the status line stops taking space once the wait ends.
            status.setVisibility(8);
         }
      }

   }
}
