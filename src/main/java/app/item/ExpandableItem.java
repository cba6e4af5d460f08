package app.item;

import app.device.model.FunctionDataForConfig;

import java.util.ArrayList;

/**
 * One parameter row of the edit screen: the parameter, whether the row is open, the chosen
 * option code of a digital parameter and one map per option for the dropdown.
 */
public final class ExpandableItem {
    public FunctionDataForConfig functionData;
    public ExpandState state = ExpandState.COLLAPSED;
    public byte selectedCode;
    public ArrayList dropdownValues = new ArrayList();

    /** The edit screen reads the row's parameter as item and its chosen code as selectedIndex. */
    public FunctionDataForConfig getItem() {
        return functionData;
    }

    public int getSelectedIndex() {
        return selectedCode;
    }
}
