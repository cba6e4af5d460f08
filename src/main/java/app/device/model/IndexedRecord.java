/*
 * A record number with its FiveShortRecord, which starts null.
 */
package app.device.model;

public final class IndexedRecord {
    public short fiveShortRecordNumber;
    public FiveShortRecord triplets;
}
