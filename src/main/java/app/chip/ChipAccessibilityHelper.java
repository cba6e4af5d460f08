/*
 * Reports a chip's virtual accessibility children to the base helper b_2: l lists their ids and o
 * fills in one node per id. Id 0 is always listed. Id 1 is added only when chip.c() is true, the
 * drawable e is non-null with J set, and h is non-null. Only id 1 gets a real description, bounds,
 * action e_2.e and enabled state; any other id gets an empty description and the shared Chip.w
 * rectangle.
 */
package app.chip;

import O.e_2;
import O.j_2;

import V.b_2;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import app.chip.f_2;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends b_2 {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final void l(ArrayList arrayList) {
        // Id 0 is added before any check, so the list is never empty.
        arrayList.add(0);
        Rect rect = Chip.w;
        Chip chip = this.chip;
        if (chip.c()) {
            f_2 drawable = chip.e;
            if (drawable != null && drawable.J && chip.h != null) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void o(int i, j_2 node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.a;
        if (i != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.w);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            // With no close-icon description, a formatted resource string built from the chip text
            // is used instead; null or empty text becomes "", and trim drops spaces left around
            // it.
            accessibilityNodeInfo.setContentDescription(chip.getContext().getString(2131820913, TextUtils.isEmpty(text) ? "" : text).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        node.b(e_2.e);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
