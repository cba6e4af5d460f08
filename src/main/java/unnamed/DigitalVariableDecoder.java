/*
 * Decodes a run of descriptor records from a raw byte list into an ItemSectionBlock. decode first
 * scans the data in two-byte big-endian steps, counting each -2 marker until the first -1 fixes
 * the record count. It then walks the records from the offset field, using the cursor field to
 * track the variable-length check-value part inside each record. hasBytes guards the record reads,
 * and readShortAtIndex does the marker reads. The count is written into the header before parsing,
 * and records added before a DM_FAILED return, including a partly filled one, stay in the table.
 */
package unnamed;

import decoder.Dispatcher;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import devicemessage.ResultCode;
import app.io.files.Logger2;
import app.device.model.ExtendedRecord;
import app.device.model.ItemSectionBlock;
import app.util.BinaryUtils;

import java.util.ArrayList;

public final class DigitalVariableDecoder implements Dispatcher {
    /**
     * Start of the current record in sourceData; it begins at 0, grows by each record's size and
     * is not reset by decode, so a second call on the same instance starts where the first
     * stopped.
     */
    public int offset;
    /**
     * Position inside the current record: set to the check-type byte, moved past any check values,
     * then used as the start of the trailing 8-byte block.
     */
    public int cursor;
    /**
     * Replaced from dest at the start of every decode call; parsed records are appended to its
     * items list.
     */
    public ItemSectionBlock descriptorTable;

    @Override
    public final ResultCode decode(ArrayList sourceData, Object dest, String deviceType, Function1 callback) {
        // dest must be an ItemSectionBlock, or the cast throws ClassCastException.
        this.descriptorTable = (ItemSectionBlock) dest;
        if (sourceData.size() > 0) {
            int readIndex = 0;
            int headerCount = 0;
            // The condition keeps two bytes available for each marker read; input with no -1
            // marker ends the scan and returns DM_SUCCESS with no records.
            while (readIndex + 1 < sourceData.size()) {
                short marker = readShortAtIndex(readIndex, sourceData);
                readIndex += 2;
                // Each -2 marker counts a record; -1 counts the last one and ends the scan
                if (marker == -2) {
                    headerCount++;
                    continue;
                }
                if (marker == -1) {
                    // Example: markers -2, -2, -1 give recordCount 3. The count is stored in the
                    // header and then read back as the loop bound.
                    this.descriptorTable.header.recordCount = (short) (headerCount + 1);
                    short recordCount = this.descriptorTable.header.recordCount;
                    // Records are read from this.offset, which moves independently of readIndex.
                    for (int index = 0; index < recordCount; index++) {
                        // Five bytes cover the two leading words and the check-type byte.
                        if (!hasBytes(sourceData, this.offset, 5)) {
                            return ResultCode.DM_FAILED;
                        }
                        ArrayList items = this.descriptorTable.items;
                        ExtendedRecord newRecord = new ExtendedRecord();
                        newRecord.list = new ArrayList<>();
                        items.add(newRecord);
                        // Fetched by loop index, so this is the record just added only when items
                        // was empty before decode.
                        ExtendedRecord descriptorRecord = (ExtendedRecord) this.descriptorTable.items.get(index);
                        int start = this.offset;
                        descriptorRecord.firstWord = BinaryUtils.shortFromBytesBigEndian(CollectionsKt.arrayListOf(new Byte[]{(Byte) sourceData.get(start), (Byte) sourceData.get(start + 1)}));
                        start = this.offset;
                        descriptorRecord.secondWord = BinaryUtils.shortFromBytesBigEndian(CollectionsKt.arrayListOf(new Byte[]{(Byte) sourceData.get(start + 2), (Byte) sourceData.get(start + 3)}));
                        // This byte sets how many check values follow: 0 gives a counted run; 1, 2
                        // and -128 (0x80 as a signed byte) give one value; any other value gives
                        // none.
                        byte checkType = ((Number) sourceData.get(this.offset + 4)).byteValue();
                        descriptorRecord.checkType = checkType;
                        // cursor points at the check-type byte itself, not past it, and each
                        // branch below measures from there.
                        this.cursor = this.offset + 4;
                        Logger2.log("decodeCheckValue ---------- start, record:" + descriptorRecord + ", checkType:" + checkType + ", recordSize:" + 4);
                        ArrayList checkValues = descriptorRecord.list;
                        int recordSize;
                        if (checkType == 0) {
                            Logger2.log("decodeCheckValueWhenCheckTypeIs0x00 ---------- start, record:" + descriptorRecord + ", recordSize:" + 4);
                            int dataCount = 0;
                            // Counts zero bytes at cursor, cursor + 2, cursor + 4 and so on; the
                            // first is the check-type byte, so dataCount is at least 1. Example:
                            // bytes 00 05 00 07 03 from cursor give dataCount 2, values 05 and 07,
                            // recordSize 8 and a cursor move of 4.
                            for (int step = 0; this.cursor + step < sourceData.size() && ((Number) sourceData.get(this.cursor + step)).byteValue() == 0; step += 2) {
                                dataCount++;
                            }
                            if (!hasBytes(sourceData, this.cursor, dataCount * 2)) {
                                return ResultCode.DM_FAILED;
                            }
                            descriptorRecord.checkValueCount = (byte) dataCount;
                            int valueOffset = 1;
                            for (int i = 0; i < dataCount; i++) {
                                // Each value is the byte that follows one of the counted zero
                                // bytes.
                                checkValues.add(sourceData.get(this.cursor + valueOffset));
                                valueOffset += 2;
                            }
                            int valuesLength = dataCount * 2;
                            recordSize = 4 + valuesLength;
                            this.cursor += valuesLength;
                            Logger2.log("decodeCheckValueWhenCheckTypeIs0x00 ---------- end, recordSize:" + recordSize);
                        } else if (checkType != 1 && checkType != 2 && checkType != -128) {
                            recordSize = 4;
                        } else {
                            Logger2.log("decodeCheckValueWhenCheckTypeIs0x01Or0x02Or0x80 ---------- start, record:" + descriptorRecord + ", _recordSize:" + 4);
                            if (!hasBytes(sourceData, this.cursor, 2)) {
                                return ResultCode.DM_FAILED;
                            }
                            descriptorRecord.checkValueCount = 1;
                            // The single value is the byte after the check type, which makes the
                            // record's front part 6 bytes.
                            checkValues.add(sourceData.get(this.cursor + 1));
                            this.cursor += 2;
                            Logger2.log("decodeCheckValueWhenCheckTypeIs0x01Or0x02Or0x80 ---------- end, recordSize:" + 6);
                            recordSize = 6;
                        }
                        int position = this.cursor;
                        // The trailing block holds two words, two single bytes and the
                        // left-register word: 2 + 2 + 1 + 1 + 2 = 8 bytes.
                        if (!hasBytes(sourceData, position, 8)) {
                            return ResultCode.DM_FAILED;
                        }
                        descriptorRecord.thirdWord = BinaryUtils.shortFromBytesBigEndian(CollectionsKt.arrayListOf(new Byte[]{(Byte) sourceData.get(position), (Byte) sourceData.get(position + 1)}));
                        position = this.cursor;
                        descriptorRecord.fourthWord = BinaryUtils.shortFromBytesBigEndian(CollectionsKt.arrayListOf(new Byte[]{(Byte) sourceData.get(position + 2), (Byte) sourceData.get(position + 3)}));
                        descriptorRecord.firstByte = ((Number) sourceData.get(position + 4)).byteValue();
                        descriptorRecord.secondByte = ((Number) sourceData.get(position + 5)).byteValue();
                        int leftRegisterOffset = position + 6;
                        Logger2.log("decodeLeftRegister ---------- start, leftRegisterOffset:" + leftRegisterOffset + ", _recordSize:" + (recordSize + 6));
                        // The left-register word is only logged; it is not stored on the record.
                        short leftRegister = readShortAtIndex(leftRegisterOffset, sourceData);
                        // Example: check type 1 gives 6 + 8 = 14, so the next record starts right
                        // after this block at offset + 14.
                        recordSize += 8;
                        if (leftRegister != -1) {
                            Logger2.log("decodeLeftRegister ---------- end, recordSize:" + recordSize);
                        }
                        this.offset += recordSize;
                    }
                    // Only the first -1 marker is acted on; the scan stops once its records are
                    // parsed.
                    break;
                }
            }
        }

        return ResultCode.DM_SUCCESS;
    }

    /**
     * True when [index, index + length) lies inside data; a negative index or length fails.
     */
    private static boolean hasBytes(ArrayList data, int index, int length) {
        return index >= 0 && length >= 0 && index + length <= data.size();
    }

    /**
     * Reads the bytes at index and index + 1 through shortFromBytesBigEndian; the caller must make
     * sure both exist, or get throws IndexOutOfBoundsException.
     */
    public final short readShortAtIndex(int index, ArrayList data) {
        return BinaryUtils.shortFromBytesBigEndian(CollectionsKt.arrayListOf(new Byte[]{(Byte) data.get(index), (Byte) data.get(index + 1)}));
    }
}
