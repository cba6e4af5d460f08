/*
 * Three final TypedHolder slots, each built with argument 21; only first has a getter.
 */
package app.device.model;

import app.wrapper.TypedHolder;

public final class AnalogSlots {
    public final TypedHolder first = new TypedHolder(21);
    public final TypedHolder second = new TypedHolder(21);
    public final TypedHolder third = new TypedHolder(21);

    public final TypedHolder getFirst() {
        return this.first;
    }
}
