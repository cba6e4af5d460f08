/*
 * Shows configuration parameters as expandable rows that can be edited. setItems wraps each
 * FunctionDataForConfig in an ExpandableItem, resolves the chosen option of digital entries and
 * keeps the expand state of rows with the same descriptiveName. d() binds a row in one of three
 * ways: analog and string values go into an edit field, and digital values go into an option text
 * with dropdown entries. Analog and string rows also get a ValueTextWatcher and a delayed
 * ViewRefreshTask. e() inflates a row and checks every required view. Static helpers format a
 * value for display and test dotted addresses.
 */
package app.config;

import app.remote.ViewRefreshTask;

import O2.v_2;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.device.model.AnalogData;
import app.device.model.FunctionDataForConfig;
import app.device.model.NamedCode;

import app.util.BinaryUtils;

import app.configuration.ConfigurationViewModel;

import app.ui.binding.ParameterItemBinding;

import com.honeywell.easyset.ui.edittext.BoldEditText;
import com.honeywell.easyset.ui.textview.MediumTextView;

import g3.o_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.PrimitiveIterator;

import n0.W_2;
import n0.y_2;

import app.item.ExpandableItem;
import app.item.ExpandState;
import androidx.viewbinding.ViewBindings;

public final class ParameterListAdapter extends y_2 {
    public final ConfigurationViewModel viewModel;
    /**
     * ExpandableItem rows, replaced in place by setItems.
     */
    public final ArrayList items;
    /**
     * Key under which each option name is stored in a digital row's dropdownValues.
     */
    public final String newValueKey;

    public ParameterListAdapter(ConfigurationViewModel configurationViewModel) {
        Z2.h.e(configurationViewModel, "viewModel");
        this.viewModel = configurationViewModel;
        this.items = new ArrayList();
        this.newValueKey = "newValue";
    }

    /**
     * Analog values are formatted from the unit code and value, and string values return their
     * text. Digital values return the name of the option whose enumeratedNumber equals the stored
     * value. For example, with options (1, Off) and (2, On), a value of 2 gives "On" and a value
     * of 7 falls back to "Off".
     */
    public static String getDisplayValue(FunctionDataForConfig functionDataForConfig) {
        if (functionDataForConfig.isAnalog) {
            return BinaryUtils.formatFloat(functionDataForConfig.analogData.unitCode, functionDataForConfig.analogData.value);
        }
        if (functionDataForConfig.isString) {
            return functionDataForConfig.stringData.text;
        }
        if (!functionDataForConfig.digitalData.options.isEmpty()) {
            try {
                for (Object option : functionDataForConfig.digitalData.options) {
                    if (((NamedCode) option).enumeratedNumber == functionDataForConfig.digitalData.value) {
                        return ((NamedCode) option).name;
                    }
                }
                // Sends the no-match case into the catch below, which supplies the fallback.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            } catch (NoSuchElementException unused) {
                // fall back to the first option when the stored code is not among the options
                if (functionDataForConfig.digitalData.options.size() > 0) {
                    return ((NamedCode) functionDataForConfig.digitalData.options.get(0)).name;
                }
            }
        }
        // Reached only by a digital entry with no options.
        return "";
    }

    // true when the dotted address lies in none of the reserved or special ranges
    public static boolean isUsableAddress(String str) {
        List parts = o_2.n0(str, new String[]{"."}, 6);
        return Integer.parseInt((String) parts.get(0)) != 0 && Integer.parseInt((String) parts.get(0)) != 127 && (Integer.parseInt((String) parts.get(0)) != 128 || Integer.parseInt((String) parts.get(1)) != 0) && (Integer.parseInt((String) parts.get(0)) != 192 || Integer.parseInt((String) parts.get(1)) != 0) && (Integer.parseInt((String) parts.get(0)) != 223 || Integer.parseInt((String) parts.get(1)) != 255 || Integer.parseInt((String) parts.get(2)) != 255) && Integer.parseInt((String) parts.get(0)) != 224 && Integer.parseInt((String) parts.get(0)) != 255 && (Integer.parseInt((String) parts.get(0)) != 0 || Integer.parseInt((String) parts.get(1)) != 0 || Integer.parseInt((String) parts.get(2)) != 0 || Integer.parseInt((String) parts.get(3)) != 0) && (Integer.parseInt((String) parts.get(0)) != 255 || Integer.parseInt((String) parts.get(1)) != 255 || Integer.parseInt((String) parts.get(2)) != 255 || Integer.parseInt((String) parts.get(3)) != 255) && (Integer.parseInt((String) parts.get(0)) != 127 || Integer.parseInt((String) parts.get(1)) != 0 || Integer.parseInt((String) parts.get(2)) != 0 || Integer.parseInt((String) parts.get(3)) != 1);
    }

    /** The value watcher's names for the two address checks. */
    public static boolean isRoutableIp(String str) {
        return isUsableAddress(str);
    }

    public static boolean isNonZeroIp(String str) {
        return isNonZeroAddress(str);
    }

    // true unless the dotted address is 0.0.0.0
    public static boolean isNonZeroAddress(String str) {
        List parts = o_2.n0(str, new String[]{"."}, 6);
        return Integer.parseInt((String) parts.get(0)) != 0 || Integer.parseInt((String) parts.get(1)) != 0 || Integer.parseInt((String) parts.get(2)) != 0 || Integer.parseInt((String) parts.get(3)) != 0;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void d(W_2 holder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Object obj = this.items.get(i);
        Z2.h.d(obj, "get(...)");
        ExpandableItem expandableItem = (ExpandableItem) obj;
        ValueTextWatcher valueTextWatcher = itemViewHolder.textWatcher;
        ParameterListAdapter parameterListAdapter = itemViewHolder.owner;
        // The watcher from a previous bind is detached before any text is set below, so this
        // bind's setText calls are not reported for the earlier item.
        if (valueTextWatcher != null) {
            itemViewHolder.binding.valueEdit.removeTextChangedListener(valueTextWatcher);
            itemViewHolder.textWatcher = null;
        }
        ParameterItemBinding parameterItemBinding = itemViewHolder.binding;
        // 0 is View.VISIBLE and 8 is View.GONE.
        parameterItemBinding.childLayout.setVisibility(expandableItem.state == ExpandState.EXPANDED ? 0 : 8);
        FunctionDataForConfig functionDataForConfig = expandableItem.functionData;
        parameterItemBinding.titleText.setText(o_2.r0(functionDataForConfig.descriptiveName).toString());
        String displayValue = o_2.r0(getDisplayValue(functionDataForConfig)).toString();
        String summary = displayValue + " " + o_2.r0(functionDataForConfig.unit).toString();
        TextView summaryView = parameterItemBinding.summaryText;
        summaryView.setText(summary);
        // Copies the display value character by character and drops NUL (0) characters. A value
        // padded with trailing NULs, for example, is shown without them.
        PrimitiveIterator.OfInt chars = o_2.r0(getDisplayValue(functionDataForConfig)).toString().chars().iterator();
        String cleanedValue = "";
        while (chars.hasNext()) {
            Integer num = chars.next();
            // NUL characters are left out of the shown value
            if (num != null && num.intValue() != 0) {
                cleanedValue = cleanedValue + ((char) num.intValue());
            }
        }
        String unit = functionDataForConfig.unit;
        // Replaces the summary set above with the NUL-free value followed by the unit.
        summaryView.setText(cleanedValue + " " + (unit != null ? o_2.r0(unit).toString() : null));
        String editValue = o_2.r0(getDisplayValue(functionDataForConfig)).toString();
        BoldEditText boldEditText = parameterItemBinding.valueEdit;
        boldEditText.setText(editValue);
        boldEditText.setVisibility(0);
        MediumTextView optionView = parameterItemBinding.optionText;
        // 4 is View.INVISIBLE. Every row starts with the edit field shown and the option text
        // hidden, and digital rows swap them further down.
        optionView.setVisibility(4);
        // 1 is InputType.TYPE_CLASS_TEXT, the default for string rows.
        boldEditText.setInputType(1);
        if (functionDataForConfig.isAnalog) {
            // 12290 is TYPE_CLASS_NUMBER (2), plus NUMBER_FLAG_SIGNED (4096), plus
            // NUMBER_FLAG_DECIMAL (8192).
            boldEditText.setInputType(12290);
            // The field is editable only while analogData.enabled is false. The string and digital
            // branches below follow the same pattern with their own flags.
            boldEditText.setEnabled(!functionDataForConfig.analogData.enabled);
        }
        if (functionDataForConfig.isString) {
            boldEditText.setEnabled(!functionDataForConfig.stringData.readOnly);
        }
        // Digital rows are those that are neither analog nor string; they show the option text
        // instead of the edit field.
        if (!(functionDataForConfig.isAnalog) & (!functionDataForConfig.isString)) {
            optionView.setVisibility(0);
            boldEditText.setVisibility(4);
            // Rebuilt on every bind with one entry per option, each holding the option's name
            // under newValueKey.
            expandableItem.dropdownValues = new ArrayList();
            Iterator optionIterator = functionDataForConfig.digitalData.options.iterator();
            while (optionIterator.hasNext()) {
                expandableItem.dropdownValues.add(v_2.v0(new N2.d_2[]{new N2.d_2(parameterListAdapter.newValueKey, ((NamedCode) optionIterator.next()).name)}));
            }
            expandableItem.selectedCode = functionDataForConfig.digitalData.value;
            if (functionDataForConfig.digitalData.options.size() > 0) {
                Object selected = null;
                for (Object option : functionDataForConfig.digitalData.options) {
                    if (((NamedCode) option).enumeratedNumber == functionDataForConfig.digitalData.value) {
                        selected = option;
                        break;
                    }
                }
                NamedCode namedCode = (NamedCode) selected;
                // Shows the name of the option matching the stored value, or the first option's
                // name when none matches.
                optionView.setText(namedCode != null ? namedCode.name : ((NamedCode) functionDataForConfig.digitalData.options.get(0)).name);
            } else {
                optionView.setText("");
            }
            optionView.setEnabled(!functionDataForConfig.digitalData.enabled);
        }
        String valueLabel = o_2.r0(getDisplayValue(functionDataForConfig)).toString();
        TextView textView = parameterItemBinding.valueText;
        textView.setText(valueLabel);
        TextView rangeView = parameterItemBinding.rangeText;
        AnalogData analogData;
        // A range, maximum then "..." then minimum, appears only on analog rows whose enabled flag
        // is false. Every other row gets an empty range.
        if (functionDataForConfig.isAnalog && !(analogData = functionDataForConfig.analogData).enabled) {
            StringBuilder sb = new StringBuilder();
            sb.append(o_2.r0(BinaryUtils.formatFloat(Byte.valueOf(analogData.unitCode), Float.valueOf(functionDataForConfig.analogData.maximum))).toString());
            sb.append("...");
            sb.append(o_2.r0(BinaryUtils.formatFloat(Byte.valueOf(functionDataForConfig.analogData.unitCode), Float.valueOf(functionDataForConfig.analogData.minimum))).toString());
            rangeView.setText(sb.toString());
        } else {
            rangeView.setText("");
        }
        String unitLabel = o_2.r0(functionDataForConfig.unit).toString();
        TextView unitView = parameterItemBinding.unitText;
        unitView.setText(unitLabel);
        // Tapping the header gets the item and binding, and tapping the option text gets the
        // holder and item, through the two constructors of the same listener class.
        ExpandDropdownClickListener headerClickListener = new ExpandDropdownClickListener(parameterListAdapter, expandableItem, parameterItemBinding);
        parameterItemBinding.headerLayout.setOnClickListener(headerClickListener);
        if (expandableItem.state == ExpandState.EXPANDED) {
            parameterItemBinding.expandIcon.setImageResource(2131165380);
        }
        optionView.setOnClickListener(new ExpandDropdownClickListener(parameterListAdapter, itemViewHolder, expandableItem));
        // Digital rows stop here, so they get no text watcher and no delayed refresh.
        if (!functionDataForConfig.isAnalog && !functionDataForConfig.isString) {
            return;
        }
        itemViewHolder.textWatcher = new ValueTextWatcher(parameterListAdapter, expandableItem, parameterItemBinding);
        // The refresh is posted to the main looper and runs one second after binding.
        new Handler(Looper.getMainLooper()).postDelayed(new ViewRefreshTask(itemViewHolder, parameterItemBinding, 10, false), 1000L);
    }

    @Override
    public final W_2 e(ViewGroup viewGroup) {
        Z2.h.e(viewGroup, "parent");
        // Inflated against the parent without attaching, so the recycler can add the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492913, viewGroup, false);
        // i holds the ID being checked, so the exception names whichever view is missing. Some
        // views, such as the Guideline and several MediumTextViews, are checked only for presence
        // and are not passed to the binding.
        int i = 2131296358;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131296358);
        if (appCompatImageView != null) {
            i = 2131296441;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296441);
            if (constraintLayout2 != null) {
                i = 2131296479;
                MediumTextView mediumTextView = (MediumTextView) ViewBindings.findChildViewById(inflate, 2131296479);
                if (mediumTextView != null) {
                    i = 2131296683;
                    if (((Guideline) ViewBindings.findChildViewById(inflate, 2131296683)) != null) {
                        i = 2131296706;
                        MediumTextView mediumTextView2 = (MediumTextView) ViewBindings.findChildViewById(inflate, 2131296706);
                        if (mediumTextView2 != null) {
                            i = 2131296707;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296707);
                            if (linearLayout != null) {
                                i = 2131296708;
                                MediumTextView mediumTextView3 = (MediumTextView) ViewBindings.findChildViewById(inflate, 2131296708);
                                if (mediumTextView3 != null) {
                                    i = 2131296747;
                                    if (((MediumTextView) ViewBindings.findChildViewById(inflate, 2131296747)) != null) {
                                        i = 2131296752;
                                        if (((MediumTextView) ViewBindings.findChildViewById(inflate, 2131296752)) != null) {
                                            i = 2131296753;
                                            if (((MediumTextView) ViewBindings.findChildViewById(inflate, 2131296753)) != null) {
                                                i = 2131296754;
                                                if (((MediumTextView) ViewBindings.findChildViewById(inflate, 2131296754)) != null) {
                                                    i = 2131296874;
                                                    BoldEditText boldEditText = (BoldEditText) ViewBindings.findChildViewById(inflate, 2131296874);
                                                    if (boldEditText != null) {
                                                        i = 2131296948;
                                                        MediumTextView mediumTextView4 = (MediumTextView) ViewBindings.findChildViewById(inflate, 2131296948);
                                                        if (mediumTextView4 != null) {
                                                            i = 2131297096;
                                                            MediumTextView mediumTextView5 = (MediumTextView) ViewBindings.findChildViewById(inflate, 2131297096);
                                                            if (mediumTextView5 != null) {
                                                                i = 2131297116;
                                                                MediumTextView mediumTextView6 = (MediumTextView) ViewBindings.findChildViewById(inflate, 2131297116);
                                                                if (mediumTextView6 != null) {
                                                                    i = 2131297125;
                                                                    if (ViewBindings.findChildViewById(inflate, 2131297125) != null) {
                                                                        i = 2131297126;
                                                                        if (ViewBindings.findChildViewById(inflate, 2131297126) != null) {
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                            return new ItemViewHolder(this, new ParameterItemBinding(constraintLayout, appCompatImageView, constraintLayout2, mediumTextView, mediumTextView2, linearLayout, mediumTextView3, boldEditText, mediumTextView4, mediumTextView5, mediumTextView6));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Builds every new row first, then swaps the contents of items. While the new rows are built,
     * the lookup below still sees the old rows and can carry their expand state across. c() is
     * called once at the end.
     */
    public final void setItems(FunctionDataForConfig[] functionDataForConfigArr) {
        Z2.h.e(functionDataForConfigArr, "list");
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
        ArrayList arrayList = new ArrayList();
        for (FunctionDataForConfig functionDataForConfig : functionDataForConfigArr) {
            ExpandableItem expandableItem = new ExpandableItem();
            expandableItem.functionData = functionDataForConfig;
            expandableItem.state = ExpandState.COLLAPSED;
            expandableItem.selectedCode = 0;
            expandableItem.dropdownValues = new ArrayList();
            expandableItem.selectedCode = functionDataForConfig.digitalData.value;
            // Only digital entries need their selected code resolved.
            if (!functionDataForConfig.isString && !functionDataForConfig.isAnalog) {
                try {
                    Object match = null;
                    for (Object option : expandableItem.functionData.digitalData.options) {
                        if (((NamedCode) option).enumeratedNumber == expandableItem.functionData.digitalData.value) {
                            match = option;
                            break;
                        }
                    }
                    NamedCode namedCode = (NamedCode) match;
                    if (namedCode == null) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    // When the stored value matches an option, selectedCode is that same value.
                    expandableItem.selectedCode = namedCode.enumeratedNumber;
                } catch (NoSuchElementException unused) {
                    // an unknown stored code is replaced by the first option
                    if (expandableItem.functionData.digitalData.options.size() > 0) {
                        expandableItem.selectedCode = ((NamedCode) expandableItem.functionData.digitalData.options.get(0)).enumeratedNumber;
                        // The fallback also writes into the caller's FunctionDataForConfig. For
                        // example, with options (1, Off) and (2, On) and a stored value of 7,
                        // selectedCode becomes 1, enumeratedList becomes "Off" and select(1) is
                        // called. With no options at all, nothing changes and selectedCode stays
                        // the stored value.
                        expandableItem.functionData.digitalData.enumeratedList = ((NamedCode) expandableItem.functionData.digitalData.options.get(0)).name;
                        expandableItem.functionData.digitalData.select(((NamedCode) expandableItem.functionData.digitalData.options.get(0)).enumeratedNumber);
                    }
                }
            }
            // Finds the first existing row with the same descriptiveName, so a reload keeps rows
            // expanded. If names repeat, that first row's state is copied to every new row with
            // the same name.
            Object previous = null;
            Iterator it = this.items.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (Z2.h.a(((ExpandableItem) next).functionData.descriptiveName, expandableItem.functionData.descriptiveName)) {
                    previous = next;
                    break;
                }
            }
            ExpandableItem previousItem = (ExpandableItem) previous;
            if (previousItem != null) {
                expandableItem.state = previousItem.state;
            }
            arrayList.add(expandableItem);
        }
        ArrayList currentItems = this.items;
        // The same list object is cleared and refilled, so it is replaced in place rather than
        // swapped for a new one.
        currentItems.clear();
        currentItems.addAll(arrayList);
        c();
    }
}
