/*
 * One enumerated setting: options lists NamedCode choices, value holds the chosen code and
 * enumeratedList the chosen name. select, also reached through setValue, stores the code and, only
 * when options is non-empty, copies the name of the first option with that code. clone shares the
 * options list with the source.
 */
package app.device.model;

import java.util.ArrayList;
import java.util.Iterator;

public final class SelectableOptions implements Cloneable {
    /**
     * This is a raw list that select reads as NamedCode, so any other element type throws
     * ClassCastException there.
     */
    public final ArrayList options = new ArrayList<>();
    public byte bitLocation;
    public String enumeratedList = "";
    public boolean enabled;
    public byte nbrEnumerated;
    public byte value;
    public short uniqueID;

    public byte getCode() {
        return this.value;
    }

    public final void setValue(byte code) {
        select(code);
    }

    // Stores the code and, when options are known, the matching option's name.
    public final void select(byte code) {
        this.value = code;
        // With no options only value changes, so select(3) leaves an earlier enumeratedList name
        // in place.
        if (!this.options.isEmpty()) {
            Iterator iterator = this.options.iterator();
            Object selected = null;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // The first match wins: with options 1 "On" and 1 "Run", select(1) yields "On".
                if (((NamedCode) next).enumeratedNumber == this.value) {
                    selected = next;
                    break;
                }
            }
            NamedCode entry = (NamedCode) selected;
            String enumName = entry != null ? entry.name : null;
            // No match and a null name both produce an empty string.
            if (enumName == null) {
                enumName = "";
            }
            this.enumeratedList = enumName;
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
