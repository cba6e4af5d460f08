package app.device.model;

import java.util.ArrayList;

/**
 * No initializers: numeric fields start at zero and structVariableID starts null.
 */
public final class ExtendedRecord {
    public byte colorOptions;
    public byte displayLocation;
    public short extVariableDeviceTypeLength;
    public short extVariableDeviceTypeOffset;
    public short extVariableRegisterNumber;
    public short extendedFunctionOffset;
    public byte extendedFunctionParameter;
    public byte indirectPtrSubNumber;
    public ArrayList structVariableID;
}
