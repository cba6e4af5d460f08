package app.device.model;

import java.util.ArrayList;
import java.util.Iterator;

public final class SelectableOptions implements Cloneable {
    public final ArrayList additionalData = new ArrayList<>();
    public byte bitLocation;
    public String enumeratedList = "";
    public boolean isValidForIO;
    public byte nbrEnumerated;
    public byte selectedEnumerateNumber;
    public short uniqueID;

    // Stores the code and, when options are known, the matching option's name.
    public final void selectByCode(byte code) {
        this.selectedEnumerateNumber = code;
        // With no options, enumeratedList is left as it was and only the code changes.
        if (!this.additionalData.isEmpty()) {
            Iterator iterator = this.additionalData.iterator();
            Object selected = null;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // The first match wins if codes repeat; no match, or a null name, stores an empty
                // string.
                if (((NamedCode) next).enumeratedNumber == this.selectedEnumerateNumber) {
                    selected = next;
                    break;
                }
            }
            NamedCode entry = (NamedCode) selected;
            String enumName = entry != null ? entry.name : null;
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
