/*
 * Holds one analog reading with its limits, digit count, unit code and display flags; setValue
 * keeps value and liveValue in step.
 */
package app.device.model;

import androidx.lifecycle.MutableLiveData;

public final class AnalogData {
    public float value;
    public float maximum;
    public float minimum;
    public short actualSignificantDigits;
    public byte unitCode;
    public final MutableLiveData liveValue = new MutableLiveData();
    public boolean enabled;
    public boolean visible;

    /**
     * Assigning value directly skips liveValue observers; MutableLiveData.setValue must run on the
     * main thread.
     */
    public final void setValue(float value) {
        this.value = value;
        Float boxed = value;
        this.liveValue.setValue(boxed);
    }
}
