/*
 * Handles the outcome of a typeface load for one of two targets chosen by kind: a Chip for kind 0,
 * or a j_2 helper for any other kind. N receives the Typeface and M an int code. For the helper,
 * both set its e flag and call a() on the object from f.get(), which may return null and is then
 * skipped. For the chip, only N acts; M does nothing.
 */
package app.chip;

import X.u_2;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import app.chip.f_2;

import i1.i;
import i1.j_2;

// Kind 0 refreshes a chip's text; any other kind marks a text helper dirty and notifies its callback.
public final class ChipTypefaceCallback extends u_2 {
    public final int kind;
    public final Object target;

    public ChipTypefaceCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreFailure(int reason) {}

    @Override
    public final void N(Typeface typeface, boolean resolvedImmediately) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                f_2 drawable = chip.e;
                // The text is set to the drawable's D when its B0 flag is on, otherwise to the
                // chip's current text, and layout and redraw are then requested.
                chip.setText(drawable.B0 ? drawable.D : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A typeface delivered with resolvedImmediately true leaves the helper unchanged;
                // only a later delivery marks it and notifies.
                if (!resolvedImmediately) {
                    j_2 helper = (j_2) this.target;
                    helper.e = true;
                    i callback = (i) helper.f.get();
                    if (callback != null) {
                        callback.a();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void M(int reason) {
        switch (this.kind) {
            case 0:
                break;
            default:
                j_2 helper = (j_2) this.target;
                helper.e = true;
                i callback = (i) helper.f.get();
                if (callback != null) {
                    callback.a();
                    return;
                }
                return;
        }
    }
}
