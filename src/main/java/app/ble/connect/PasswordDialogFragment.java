/*
 * Builds the password dialog shown for a BLE device and sizes its window. E styles the dialog
 * window, inflates the layout, stores the input fields and buttons, and picks which input is
 * visible from SelectedDevice.modelName; O later places the window and blocks cancelling. Clicks
 * on the close icon, the forgot-password text and the login button go to DialogButtonClickListener
 * with this fragment and modes 0, 1 and 2. Text edits in the two fields go to LoginTextWatcher
 * with modes 1 and 0.
 */
package app.ble.connect;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import app.ble2.BleViewModel;

import fragments.BleDialogFragment;

import com.honeywell.easyset.R;
import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.edittext.BoldEditText;
import com.honeywell.easyset.ui.edittext.PasswordEditText;
import com.honeywell.easyset.ui.textview.MediumTextView;

import device.SelectedDevice;

import app.ble.model.BleDevice;

import Z2.h;

public final class PasswordDialogFragment extends BleDialogFragment {

    public BleViewModel viewBinding;

    public final BleDevice bleDeviceModel;

    public PasswordEditText passwordEditText;

    public BoldEditText alphanumericEditText;

    public PrimaryButton loginButton;

    public MediumTextView forgotPwdText;

    public PrimaryButton disabledLoginButton;

    /**
     * Read only in the DRC900C branch of E; for other models the forgot-password text keeps
     * whatever visibility the layout gives it.
     */
    public final boolean showForgotPassword;

    public PasswordDialogFragment(BleDevice bleDeviceUIModel, boolean showForgotPassword) {
        h.e(bleDeviceUIModel, "bleDeviceUIModel");
        this.bleDeviceModel = bleDeviceUIModel;
        this.showForgotPassword=showForgotPassword;
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h.e(inflater, "inflater");
        // Window setup runs only if a dialog with a window exists; each step fetches the window
        // again and checks it again.
        if (this.j0 != null && this.j0.getWindow() != null) {
            Dialog dialog = this.j0;
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            window = dialog.getWindow();
            if (window != null) {
                // Window.requestFeature throws once window content has been set, so this call has
                // to stay ahead of the view being attached.
                window.requestFeature(1);
            }

            window = dialog.getWindow();
            if (window != null) {
                window.setFlags(8192, 8192);
            }

            window = dialog.getWindow();
            if (window != null) {
                window.setDimAmount(0.7F);
            }
        }
        View fragmentView = inflater.inflate(R.layout.dialog_password, container, false);
        View dialog_password = fragmentView.findViewById(R.id.passwordEditText);
        h.e(dialog_password, "<set-?>");
        this.passwordEditText = (PasswordEditText) dialog_password;

        dialog_password =  fragmentView.findViewById(R.id. alphnumericEditText);
        h.e(dialog_password, "<set-?>");
        this.alphanumericEditText =  ( BoldEditText ) dialog_password;

        dialog_password = fragmentView.findViewById(R.id.enableText);
        h.e((MediumTextView) dialog_password, "<set-?>");
        dialog_password = fragmentView.findViewById(R.id.loginButton);
        h.e(dialog_password, "<set-?>");
        this.loginButton = (PrimaryButton) dialog_password;

        dialog_password=fragmentView.findViewById(R.id. forgotPwdText);
        h.e(dialog_password,  "<set-?>");
        this.forgotPwdText = (MediumTextView) dialog_password;

        dialog_password = fragmentView.findViewById(R.id.disableView);
        h.e(dialog_password, "<set-?>");
        this.disabledLoginButton = (PrimaryButton) dialog_password;

        ImageView close =    (ImageView)fragmentView.findViewById(R.id.previousIcon);
        // With this set, touches that arrive while another visible window covers the view are
        // discarded.
        fragmentView.setFilterTouchesWhenObscured(true);

        DialogButtonClickListener dialogButtonOnClickListener = new DialogButtonClickListener(this, 0);
        close.setOnClickListener(dialogButtonOnClickListener);

        // For DRC900C the alphanumeric field and the disabled login button are shown; any other
        // model only shows the password field.
        if (SelectedDevice.modelName.equals("DRC900C")) {
            this.alphanumericEditText.setVisibility(View.VISIBLE);
            this.disabledLoginButton.setVisibility(View.VISIBLE);

            if (!showForgotPassword) {
                getForgotPwdText().setVisibility(View.GONE);
            }else {
                getForgotPwdText().setVisibility(View.VISIBLE);
            }
            SpannableString spannableString = new SpannableString(getForgotPwdText().getText());
            // The underline covers the whole text, from 0 to its length, and is applied whether or
            // not the text is visible.
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            getForgotPwdText().setTextColor(r().getColor(2131034914, null));
            getForgotPwdText().setText(spannableString);
            DialogButtonClickListener onClickListener=new DialogButtonClickListener(this, 1);
            getForgotPwdText().setOnClickListener(onClickListener);

        } else {
            this.passwordEditText.setVisibility(View.VISIBLE);
        }

        // Both watchers are attached whichever field is visible, so each field reports under its
        // own mode regardless of model.
        this.alphanumericEditText.addTextChangedListener(new LoginTextWatcher(this, 1));
        passwordEditText.addTextChangedListener(new LoginTextWatcher(this, 0));

        loginButton.setOnClickListener(new DialogButtonClickListener(this, 2));

        return fragmentView;
    }

    @Override
    public final void O() {
        super.O();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        U().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int wi = displayMetrics.widthPixels;
        // Height is screen height divided by 2.25 and width is screen width less 64 pixels, both
        // truncated to int: a 1080 by 2400 screen gives 1016 by 1066.
        double hi = (displayMetrics.heightPixels / 2.25);
        int width = (int) wi;
        int height = (int) hi;
        if (this.j0 != null) {
            Window window = this.j0.getWindow();
            if (window != null) {
                window.setGravity(80);
            }
        }

        if (this.j0 != null) {
            Window window = this.j0.getWindow();
            if (window != null) {
                window.setLayout(width - 64, height);
            }
        }
        if (this.j0 != null) {
            // Not cancelable, so the back key and outside touches do not close the dialog.
            this.j0.setCancelable(false);
        }
    }



    /**
     * Throws after h.h if called before E has set the field, so callers need the view to be
     * created first.
     */
    public final MediumTextView getForgotPwdText() {
        MediumTextView mediumTextView = this.forgotPwdText;
        if (forgotPwdText !=null){
            return  mediumTextView;
        }else {
            h.h("forgotPwdText");
            throw null;
        }

    }


}
