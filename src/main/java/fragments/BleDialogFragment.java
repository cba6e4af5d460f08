package fragments;

/** A Bluetooth dialog sheet: dismiss(allowStateLoss, fromOnDismiss) closes it. */
public class BleDialogFragment extends BasePairingFragment {
    public final void dismiss(boolean allowStateLoss, boolean fromOnDismiss) {
        b0(allowStateLoss, fromOnDismiss);
    }
}
