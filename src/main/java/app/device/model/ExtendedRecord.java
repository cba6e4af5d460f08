/*
 * Mutable record of a check type, a value count, four shorts, two bytes and a list that starts
 * null.
 */
package app.device.model;

import java.util.ArrayList;

public final class ExtendedRecord {
    public byte checkType;
    public byte checkValueCount;
    public short firstWord;
    public short secondWord;
    public short thirdWord;
    public short fourthWord;
    public byte firstByte;
    public byte secondByte;
    public ArrayList list;
}
