package app.device.model;

/**
 * One entry of the 0x7000 directory: the number of a file the controller holds.
 */
public final class DirectoryRecord {
    public short idRegTag;
}
