/*
 * Turns a list of maintenance items into one line of text each: e wraps a new padded TextView in a
 * W_2, d sets that view's text to rowText of the item at the given position, and a returns the
 * list's size, so d and a both read the same items list.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import n0.W_2;
import n0.y_2;

import app.alarms.AlarmListItem;
import app.items.StatusItem;
import app.items.StatusRow;
import app.listitem.KeyValue;

import java.util.ArrayList;

/**
 * Rows of the maintenance screens: alarm set points (type 0), digital inputs (type 1), loop data
 * and status items; each row shows its item as one line of text.
 */
public final class DeviceListAdapter extends y_2 {
    public final int viewType;
    public ArrayList items;

    public DeviceListAdapter(int viewType) {
        this.viewType = viewType;
        this.items = new ArrayList();
    }

    /**
     * The caller's list is kept as it is, not copied, so entries the caller adds later are what d
     * and a read; viewType is always 2 here.
     */
    public DeviceListAdapter(ArrayList items) {
        this.viewType = 2;
        this.items = items;
    }

    public void refresh() {
        c();
    }

    @Override
    public W_2 e(ViewGroup parent) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 16, 24, 16);
        return new W_2(row);
    }

    @Override
    public void d(W_2 holder, int position) {
        ((TextView) holder.a).setText(rowText(items.get(position)));
    }

    @Override
    public int a() {
        return items.size();
    }

    /**
     * The type checks run in this order. A StatusRow leaves out its output when single, so index
     * 3, input DI1 and state ON give "3 DI1 ON". Any other item, null included, goes through
     * String.valueOf.
     */
    public static String rowText(Object item) {
        if (item instanceof KeyValue) {
            return ((KeyValue) item).getKey() + ": " + ((KeyValue) item).getValue();
        }
        if (item instanceof StatusItem) {
            return ((StatusItem) item).getTitle() + ": " + ((StatusItem) item).getValue();
        }
        if (item instanceof StatusRow) {
            StatusRow row = (StatusRow) item;
            return row.getIndex() + " " + row.getInput() + (row.getSingle() ? "" : " " + row.getOutput()) + " " + row.getState();
        }
        if (item instanceof AlarmListItem) {
            AlarmListItem alarm = (AlarmListItem) item;
            return alarm.getTitle() + ": " + alarm.getValue() + " " + alarm.getUnit() + " (" + alarm.getLabel() + ", " + alarm.getLimit() + ")";
        }
        return String.valueOf(item);
    }
}
