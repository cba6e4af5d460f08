/*
 * Holds the four views of one device row, found once in the inflated item view so that binding can
 * set name, status, address and icon without searching again; each result is cast to its expected
 * class, so a layout with a different view class under one of these ids fails when the holder is
 * built, not when it is bound.
 */
package app.ble;

import android.view.View;
import android.widget.ImageView;

import com.honeywell.easyset.R;
import com.honeywell.easyset.ui.textview.MediumTextView;

import n0.W_2;

public final class DeviceViewHolder extends W_2 {
    public final MediumTextView addressText;
    public final ImageView iconView;
    public final MediumTextView nameText;
    public final MediumTextView statusText;

    public DeviceViewHolder(View itemView) {
        super(itemView);
        View nameView = itemView.findViewById(R.id.name_text);
        Z2.h.d(nameView, "findViewById(...)");
        this.nameText = (MediumTextView) nameView;
        View statusView = itemView.findViewById(R.id.status_text);
        Z2.h.d(statusView, "findViewById(...)");
        this.statusText = (MediumTextView) statusView;
        View addressView = itemView.findViewById(R.id.address_text);
        Z2.h.d(addressView, "findViewById(...)");
        this.addressText = (MediumTextView) addressView;
        View iconImage = itemView.findViewById(R.id.icon);
        Z2.h.d(iconImage, "findViewById(...)");
        this.iconView = (ImageView) iconImage;
    }
}
