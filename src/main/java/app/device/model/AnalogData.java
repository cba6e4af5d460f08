package app.device.model;

import androidx.lifecycle.z_2;

public final class AnalogData {
    public float actualValue;
    public float actualHighLimit;
    public float actualLowLimit;
    public short actualSignificantDigits;
    public byte actualUnits;
    public final z_2 liveValue = new z_2();
    public boolean enableForIO;
    public boolean isVisibleForFunction;

    /**
     * Sets the field before handing the boxed value to liveValue, so both carry the same number.
     */
    public final void setActualValue(float value) {
        this.actualValue = value;
        Float boxed = value;
        this.liveValue.f(boxed);
    }
}
