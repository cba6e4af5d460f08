/*
 * Writes a high and a low float into the AnalogData passed at construction, so the code that owns
 * that object sees the new range once the callback has run.
 */
package app.datamanager;



import app.device.model.AnalogData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnalogRangeSetter implements Function2 {
    public final int kind;
    /**
     * The same AnalogData is written on every call, so each call overwrites the range left by the
     * one before.
     */
    public final AnalogData analogData;

    public AnalogRangeSetter(AnalogData analogData, int i) {
        this.kind = i;
        this.analogData = analogData;
    }

    /**
     * Both kinds do the same thing: the first argument becomes maximum and the second minimum,
     * with no ordering check.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // A null argument fails with NullPointerException on unboxing; for (80f, 20f) the
                // object ends with maximum 80 and minimum 20.
                float highValue = (Float) obj;
                float lowValue = (Float) obj2;
                AnalogData data = this.analogData;
                Z2.h.e(data, "$analogDataForConfig");
                data.maximum = highValue;
                data.minimum = lowValue;
                return Unit.INSTANCE;
            default:
                float otherHighValue = (Float) obj;
                float otherLowValue = (Float) obj2;
                AnalogData otherData = this.analogData;
                Z2.h.e(otherData, "$analogDataForConfig");
                otherData.maximum = otherHighValue;
                otherData.minimum = otherLowValue;
                return Unit.INSTANCE;
        }
    }
}
