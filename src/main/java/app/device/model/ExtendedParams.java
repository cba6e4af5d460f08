package app.device.model;

public final class ExtendedParams {
    public byte firstByte;
    public byte secondByte;
    public byte fourthByte;
    public byte fifthByte;
    public byte sixthByte;
    public byte seventhByte;
    public byte eighthByte;
    public byte ninthByte;
    public byte tenthByte;
    public short firstWord;
    public short secondWord;
    public short thirdWord;
    public short fourthWord;
    public short fifthWord;
    public short sixthWord;
    /**
     * Only thirdByte has an initializer, and zero matches the default, so it behaves like the
     * other fields.
     */
    public byte thirdByte = (byte) 0;
}
