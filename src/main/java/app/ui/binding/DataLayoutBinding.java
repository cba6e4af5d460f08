package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honeywell.easyset.R;

/**
 * One value row of the UDC dashboard (PV, SP or OUT): its first child holds the tag text
 * (R.id.textViewTag), then the value and the unit.
 */
public final class DataLayoutBinding implements ViewBinding {
    public final ViewGroup root;
    public final TextView textViewValue;
    public final TextView unit;

    public DataLayoutBinding(ViewGroup root, TextView textViewValue, TextView unit) {
        this.root = root;
        this.textViewValue = textViewValue;
        this.unit = unit;
    }

    public static DataLayoutBinding bind(View view) {
        int id = R.id.textViewValue;
        TextView textViewValue = ViewBindings.findChildViewById(view, id);
        if (textViewValue != null) {
            id = R.id.unit;
            TextView unit = ViewBindings.findChildViewById(view, id);
            if (unit != null) {
                return new DataLayoutBinding((ViewGroup) view, textViewValue, unit);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
