/*
 * Handles clicks on a parameter row in one of two ways, fixed by the constructor used. Kind 0
 * switches between COLLAPSED and EXPANDED. Collapsing first copies the entered value into valueTv.
 * In both directions the icon and the child layout's visibility follow the new state, and a TRUE
 * ActionResult is posted to saveResultLiveData. Kind 1 builds a ListPopupWindow 200 pixels high,
 * anchored on the dropdown text. It finds the row whose values contain the shown text, so
 * HighlightAdapter can mark it, and passes item clicks to DropdownItemClickListener.
 */
package app.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import ui.list.HighlightAdapter;
import app.item.ExpandState;
import app.item.ExpandableItem;
import app.ble2.ActionResult;
import app.ui.binding.ParameterItemBinding;
import bralevo.PopupScrollHider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import androidx.appcompat.widget.AppCompatTextView;
import kotlin.collections.CollectionsKt;

// Kind 0 toggles an item's expanded state; kind 1 opens the dropdown of selectable values.
public final class ExpandDropdownClickListener implements View.OnClickListener {
    public final int kind;
    public final ExpandableItem model;
    public final Object target;
    public final ParameterListAdapter owner;

    /**
     * Kind 0 needs only the row binding, stored as target.
     */
    public ExpandDropdownClickListener(ParameterListAdapter evdeVelFragment, ExpandableItem expandableItem, ParameterItemBinding parameterItemBinding) {
        this.kind = 0;
        this.model = expandableItem;
        this.target = parameterItemBinding;
        this.owner = evdeVelFragment;
    }

    /**
     * Kind 1 keeps the view holder and reads its binding at click time.
     */
    public ExpandDropdownClickListener(ParameterListAdapter evdeVelFragment, ItemViewHolder itemViewHolder, ExpandableItem expandableItem) {
        this.kind = 1;
        this.owner = evdeVelFragment;
        this.target = itemViewHolder;
        this.model = expandableItem;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (this.kind) {
            case 0:
                ExpandableItem model = this.model;
                ParameterItemBinding itemBinding = (ParameterItemBinding) this.target;
                ParameterListAdapter fragment = this.owner;
                ExpandState expandState = ExpandState.COLLAPSED;
                AppCompatImageView appCompatImageView = itemBinding.expandIcon;
                if (model.state == expandState) {
                    model.state = ExpandState.EXPANDED;
                    appCompatImageView.setImageResource(2131165380);
                } else {
                    // Visibility 4 is View.INVISIBLE: when the edit field is invisible the
                    // dropdown text is taken as the value, otherwise the edit field's text.
                    String text = itemBinding.newValueEt.getVisibility() == 4 ? itemBinding.dropdownTv.getText().toString() : String.valueOf(itemBinding.newValueEt.getText());
                    itemBinding.valueTv.setText(text);
                    model.state = expandState;
                    appCompatImageView.setImageResource(2131165379);
                }
                View childLayout = itemBinding.childLayout;
                // 0 is View.VISIBLE and 8 is View.GONE, so a collapsed item's child layout takes
                // no space.
                childLayout.setVisibility(model.state == ExpandState.EXPANDED ? 0 : 8);
                fragment.viewModel.saveResultLiveData.f(new ActionResult(Boolean.TRUE));
                return;
            default:
                ParameterListAdapter ownerFragment = this.owner;
                ItemViewHolder holder = (ItemViewHolder) this.target;
                ExpandableItem expandableItem = this.model;
                ParameterItemBinding binding = holder.binding;
                Context context = binding.root.getContext();
                ListPopupWindow listPopupWindow = new ListPopupWindow(context);
                AppCompatTextView dropdownTextView = binding.dropdownTv;
                listPopupWindow.setAnchorView(dropdownTextView);
                listPopupWindow.setHeight(200);
                // fromKeys and viewIds are parallel one-element arrays: each row map's newValueKey
                // entry is paired with view id 2131297097.
                int[] viewIds = {2131297097};
                String[] fromKeys = new String[1];
                fromKeys[0] = ownerFragment.newValueKey;
                List list = expandableItem.dropdownValues;
                Iterator rowIterator = list.iterator();
                // Index of the row holding the value currently shown, or -1
                int selectedIndex = 0;
                // Rows are scanned in order, and each row's values are compared with the displayed
                // text. The first row with a match ends the scan with selectedIndex at that row;
                // if no row matches, it becomes -1. For example, if the text equals a value in the
                // third row, rows 0 and 1 each add one and the scan stops at 2.
                loop0: while (true) {
                    if (!rowIterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    Iterator valueIterator = ((HashMap) rowIterator.next()).values().iterator();
                    int valueIndex = 0;
                    while (true) {
                        if (!valueIterator.hasNext()) {
                            valueIndex = -1;
                            break;
                        }
                        Object next = valueIterator.next();
                        int nextIndex = valueIndex + 1;
                        // Guards the value counter against int overflow, which would need more
                        // than Integer.MAX_VALUE values in one row.
                        if (valueIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        if (Z2.h.a((String) next, dropdownTextView.getText())) {
                            break;
                        } else {
                            valueIndex = nextIndex;
                        }
                    }
                    // valueIndex holds the matching position, or -1 when this row had no match.
                    if (valueIndex > -1) {
                        break loop0;
                    } else {
                        selectedIndex++;
                    }
                }
                Context adapterContext = binding.root.getContext();
                HighlightAdapter adapter = new HighlightAdapter(adapterContext, list, 2131492958, fromKeys, viewIds, selectedIndex);
                listPopupWindow.setAdapter(adapter);
                // The item listener gets the popup so it can dismiss it after a choice.
                listPopupWindow.setOnItemClickListener(new DropdownItemClickListener(expandableItem, ownerFragment, binding, listPopupWindow));
                // The PopupScrollHider task runs on the main thread 300 ms later, so show() below
                // has already been called when it runs.
                new Handler(Looper.getMainLooper()).postDelayed(new PopupScrollHider(listPopupWindow, 5), 300L);
                listPopupWindow.show();
                return;
        }
    }
}
