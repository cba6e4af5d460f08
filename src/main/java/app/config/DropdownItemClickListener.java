/*
 * Applies a choice made in a parameter's dropdown popup. The clicked row is a HashMap in the
 * item's dropdownValues, and its first value must equal the name of a digital option. That
 * option's enumeratedNumber becomes the item's selectedCode and is also selected in the digital
 * data. Then the overwrite flag is posted true, the row's entry under the owner's newValueKey is
 * shown in the dropdown text view, and the popup is dismissed.
 */
package app.config;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import app.device.model.FunctionDataForConfig;
import app.device.model.NamedCode;
import app.device.model.SelectableOptions;
import app.item.ExpandableItem;
import app.ui.binding.ParameterItemBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.NoSuchElementException;

import androidx.appcompat.widget.AppCompatTextView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final ExpandableItem model;
    public final ParameterListAdapter owner;
    public final ParameterItemBinding binding;
    public final ListPopupWindow popup;

    public DropdownItemClickListener(ExpandableItem model,
                                     ParameterListAdapter owner,
                                     ParameterItemBinding binding,
                                     ListPopupWindow popup) {
        this.model = model;
        this.owner = owner;
        this.binding = binding;
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ExpandableItem model = this.model;
        ParameterListAdapter fragment = this.owner;
        ParameterItemBinding itemBinding = this.binding;
        ListPopupWindow popupWindow = this.popup;
        FunctionDataForConfig functionDataForConfig = model.functionData;
        // The outer search sets selectedCode and the inner one repeats the same match to call
        // select. Both compare against the first value of the same row in HashMap iteration order,
        // so the inner search finds the same option whenever the outer one matched.
        for (NamedCode optionItem : (ArrayList<NamedCode>) functionDataForConfig.digitalData.options) {
            Collection values = ((HashMap) model.dropdownValues.get(position)).values();
            if (optionItem.name.equals(kotlin.collections.CollectionsKt.first(values))) {
                model.selectedCode = optionItem.enumeratedNumber;
                SelectableOptions digitalData = functionDataForConfig.digitalData;
                for (NamedCode item : (ArrayList<NamedCode>) digitalData.options) {
                    Collection itemValues = ((HashMap) model.dropdownValues.get(position)).values();
                    if (item.name.equals(kotlin.collections.CollectionsKt.first(itemValues))) {
                        digitalData.select(item.enumeratedNumber);
                        // The flag is set only after a match is found, so a failed lookup leaves
                        // it unchanged.
                        fragment.viewModel.postOverwriteFlag(true);
                        AppCompatTextView dropdownTextView = itemBinding.dropdownTv;
                        HashMap collection = (HashMap) model.dropdownValues.get(position);
                        String newValueKey = fragment.newValueKey;
                        dropdownTextView.setText((CharSequence) collection.get(newValueKey));
                        popupWindow.dismiss();
                        return;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        // Reached when no option name equals the row's first value, including when options is
        // empty; the popup then stays open.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
