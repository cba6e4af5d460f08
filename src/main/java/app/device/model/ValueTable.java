/*
 * Describes a value table by address, limits, kinds and scale, with a values list created empty.
 */
package app.device.model;

import java.util.ArrayList;

public final class ValueTable {
    public short address;
    public short highLimit;
    public byte kind;
    public short lowLimit;
    public byte majorKind;
    public byte minorKind;
    public short scale;
    public ArrayList values = new ArrayList<>();
}
