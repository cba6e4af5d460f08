package app.device.model;

public final class ExtendedParams {
    public byte rcid;
    public byte fc;
    public byte org_fc;
    public byte flagA;
    public byte flagB;
    public byte flagC;
    public byte flagD;
    public byte flagE;
    public byte flagF;
    public short startAddress;
    public short count2Bytes;
    public short ioCountInBytes;
    public short count;
    public short dataRequestType;
    public short dataLen;
    /**
     * Only tCount has an initializer, and zero matches the default, so it behaves like the
     * other fields.
     */
    public byte tCount = (byte) 0;
}
