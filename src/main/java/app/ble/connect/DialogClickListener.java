/*
 * Handles a click by running an optional callback and dismissing the owner's dialog if it is
 * showing, with type choosing the order of those two steps. The two-argument constructor always
 * sets type 2, which gives dismiss-then-callback, while the three-argument one lets the caller
 * pick. The dialog is read from owner.dialog at click time, so the listener acts on whichever
 * dialog the builder holds at that moment.
 */
package app.ble.connect;

import android.app.Dialog;
import android.view.View;

import app.dialog.AlertDialogBuilder;

import g.f_2;


import Z2.h;
import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements View.OnClickListener {

    // 0 and 1 run the callback before dismissing; any other value dismisses first.
    public final int type;
    public final AlertDialogBuilder owner;
    public final Function0 callback;


    /**
     * Type is fixed at 2 here, so clicks take the default branch.
     */
    public DialogClickListener(AlertDialogBuilder owner, Function0 callback) {
        super();
        this.type = 2;
        this.owner = owner;
        this.callback = callback;
    }

    public DialogClickListener(Function0 callback, AlertDialogBuilder owner, int type) {
        this.type = type;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // Cases 0 and 1 share the same body; a null callback is skipped and only the dismiss
            // step runs.
            case 0:
                {
                    AlertDialogBuilder owner = this.owner;
                    h.e(owner, "this$0");
                    Function0 callback = this.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    Dialog dialog = (f_2) owner.dialog;
                    // Dismissing only while showing means a repeated click, or one after the
                    // dialog has closed, just runs the callback.
                    if (dialog != null && dialog.isShowing()) {
                        f_2 shownDialog = (f_2) owner.dialog;
                        // The field is read a second time here; if that read is null, h.h gets the
                        // field name and throw null raises a NullPointerException.
                        if (shownDialog == null) {
                            h.h("dialog");
                            throw null;
                        }
                        shownDialog.dismiss();
                    }
                    return;
                }
            case 1:
                {
                    AlertDialogBuilder owner = this.owner;
                    h.e(owner, "this$0");
                    Function0 callback = this.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    Dialog dialog = (f_2) owner.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        f_2 shownDialog = (f_2) owner.dialog;
                        if (shownDialog == null) {
                            h.h("dialog");
                            throw null;
                        }
                        shownDialog.dismiss();
                    }
                    return;
                }
            default:
                {
                    AlertDialogBuilder owner = this.owner;
                    h.e(owner, "this$0");
                    Dialog dialog = (f_2) owner.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        f_2 shownDialog = (f_2) owner.dialog;
                        if (shownDialog == null) {
                            h.h("dialog");
                            throw null;
                        }
                        shownDialog.dismiss();
                    }
                    // Here the callback runs after dismiss, so it sees the dialog already closed.
                    Function0 callback = this.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
        }
    }


}
