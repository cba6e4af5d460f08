/*
 * Lists NamedEntry groups as tappable rows and highlights the one at selectedPosition. a() reports
 * the size of items, e() inflates a row and checks it has its icon and label, and d() fills the
 * label, sets the background and attaches a GroupItemClickListener. That listener writes
 * selectedPosition back into this adapter, which is how the highlight moves.
 */
package app.config;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.model.NamedEntry;

import app.config.listeners.ConfigListObserver;

import app.ui.binding.PanelBinding;

import com.honeywell.easyset.ui.textview.BoldTextview;

import java.util.ArrayList;

import n0.W_2;
import n0.y_2;

public final class GroupListAdapter extends y_2 {
    /**
     * Receives the NamedEntry of each tapped row.
     */
    public final ConfigListObserver groupSelectedListener;
    /**
     * NamedEntry rows read by position in d; a() reports their count.
     */
    public ArrayList items;
    /**
     * -1 matches no row, since positions start at 0, so nothing is highlighted before the first
     * tap.
     */
    public int selectedPosition;

    public GroupListAdapter(ConfigListObserver onConfigGroupSelected) {
        Z2.h.e(onConfigGroupSelected, "onConfigGroupSelected");
        groupSelectedListener = onConfigGroupSelected;
        items = new ArrayList();
        selectedPosition = -1;
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final void d(W_2 holder, int i) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        Object obj = items.get(i);
        Z2.h.d(obj, "get(...)");
        NamedEntry namedEntry = (NamedEntry) obj;
        GroupListAdapter groupListAdapter = groupViewHolder.adapter;
        int selected = groupListAdapter.selectedPosition;
        PanelBinding panelBinding = groupViewHolder.binding;
        // Only the row at selectedPosition gets the resource color; every other row is set back to
        // -1, which as an ARGB int is opaque white.
        if (selected == i) {
            panelBinding.root.setBackgroundColor(((BoldTextview) panelBinding.label).getContext().getColor(2131034916));
        } else {
            panelBinding.root.setBackgroundColor(-1);
        }
        ((BoldTextview) panelBinding.label).setText(namedEntry.description);
        // A fresh listener per bind captures this row's current position and entry.
        GroupItemClickListener clickListener = new GroupItemClickListener(groupListAdapter, i, namedEntry);
        panelBinding.root.setOnClickListener(clickListener);
    }

    @Override
    public final W_2 e(ViewGroup viewGroup) {
        Z2.h.e(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492914, viewGroup, false);
        // i records which view ID is being checked, so the exception names the one that was
        // missing.
        int i = 2131296358;
        // The image view must be present, then the label. For example, if the image exists but the
        // label does not, i is 2131296679 and its resource name goes into the message.
        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131296358)) != null) {
            i = 2131296679;
            BoldTextview boldTextview = (BoldTextview) ViewBindings.findChildViewById(inflate, 2131296679);
            if (boldTextview != null) {
                return new GroupViewHolder(this, new PanelBinding((ConstraintLayout) inflate, boldTextview, 1));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
