/*
 * Holds text with a read-only flag, kind and string space; getValue and getName both return text,
 * and setText delegates to setValue.
 */
package app.device.model;

import androidx.lifecycle.MutableLiveData;

public final class StringData {
    public String text = "";
    public boolean readOnly;
    public final MutableLiveData liveValue = new MutableLiveData();
    public byte kind;
    public short stringSpace;

    public String getValue() {
        return this.text;
    }

    public String getName() {
        return this.text;
    }

    public final void setText(String value) {
        setValue(value);
    }

    /**
     * Assigning text directly skips liveValue; MutableLiveData.setValue must run on the main
     * thread.
     */
    public final void setValue(String value) {
        Z2.h.e(value, "value");
        this.text = value;
        this.liveValue.setValue(value);
    }
}
