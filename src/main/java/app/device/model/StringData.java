package app.device.model;

import androidx.lifecycle.z_2;

public final class StringData {
    public String actualValue = "";
    public boolean enableForIO;
    public final z_2 liveValue = new z_2();
    public byte stringSize;
    public short stringSpace;

    /**
     * The field is updated before liveValue, so both end up holding value.
     */
    public final void setActualValue(String value) {
        Z2.h.e(value, "value");
        this.actualValue = value;
        this.liveValue.f(value);
    }
}
