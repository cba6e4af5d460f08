/*
 * Decodes a variable-length descriptor table in which each record is four shorts, then a run of
 * short pairs, then a two-short marker. decode first scans the whole source in 4-byte steps to
 * count records and stores that count in the SectionWithItems header. It then walks the records
 * from cursorIndex, building one ItemGroup per record with its FiveShortRange header and ShortPair
 * list. The source, the table, the cursor and the running record size live in fields shared by
 * these steps, and decode never resets cursorIndex, so a second call on the same instance starts
 * where the last one stopped.
 */
package unnamed;

import app.io.files.Logger2;
import app.device.model.ItemGroup;
import app.device.model.FiveShortRange;
import app.device.model.SectionWithItems;
import app.device.model.ShortPair;
import app.util.BinaryUtils;

import devicemessage.ResultCode;

import decoder.Dispatcher;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class VariableRecordDecoder implements Dispatcher {
    /**
     * Offset of the current record in source; it moves past a record only when that record's
     * trailing marker is not the end pair.
     */
    public int cursorIndex;
    public SectionWithItems descriptorTable;
    public ArrayList source;
    /**
     * Bytes used so far by the record being decoded; it is reset to 0 per record and grows by 8
     * for the header, 4 per pair and 4 for the marker.
     */
    public int recordSize;

    /**
     * Combines the bytes at offset and offset + 1 into one short; the caller must make sure offset
     * + 1 is within data.
     */
    public static short readShort(int offset, ArrayList data) {
        return BinaryUtils.shortFromBytes(((Number) data.get(offset)).byteValue(),
                ((Number) data.get(offset + 1)).byteValue()).shortValue();
    }

    @Override
    public final ResultCode decode(ArrayList src, Object dest, String deviceType, Function1 callback) {

        Z2.h.e(dest, "dest");
        Z2.h.e(deviceType, "deviceType");

        this.source = src;
        this.descriptorTable = (SectionWithItems) dest;

        Object log = Logger2.INSTANCE;
        Logger2.log("getRecordCount ---------- start, source:" + src);

        // The count scan moves in 4-byte steps from 0. This only lines up with markers because
        // every record is 8 + 4n + 4 bytes long. A (-2, -2) pair separates records and (-1, -1)
        // ends the scan, so two separators give three records.
        int loopOffset = 0;
        int groupCount = 0;
        while (loopOffset + 4 <= src.size()) {
            short firstWord = readShort(loopOffset, src);
            short secondWord = readShort(loopOffset + 2, src);
            loopOffset = loopOffset + 4;
            if (firstWord == -2 && secondWord == -2) {
                groupCount += 1;
                continue;
            }
            if (firstWord == -1 && secondWord == -1) {
                break;
            }
        }
        int recordCount = groupCount + 1;

        Logger2.log("getRecordCount ------- end, record count is " + recordCount);

        SectionWithItems descriptor = this.descriptorTable;
        if (descriptor == null) {
            Z2.h.h("variableDataDescriptorTable");
        }
        // The count is narrowed to a short and read back below, so the header is the record loop's
        // only source of the count.
        descriptor.header.recordCount = (short) recordCount;

        descriptor = this.descriptorTable;
        if (descriptor == null) {
            Z2.h.h("variableDataDescriptorTable");
        }
        short count = descriptor.header.recordCount;

        for (int idx = 0; idx < count; idx++) {
            recordSize = 0;
            // A record needs at least its 8-byte header from cursorIndex; otherwise decoding stops
            // and the groups already built are kept.
            if (this.cursorIndex + 8 > this.source.size()) {
                break;
            }

            descriptor = this.descriptorTable;
            if (descriptor == null) {
                Z2.h.h("variableDataDescriptorTable");
            }
            ArrayList items = descriptor.items;
            ItemGroup group = new ItemGroup();
            group.header = new FiveShortRange();
            group.items = new ArrayList();
            // The group is added before its fields are read so that items.get(idx) below reaches
            // it, which holds only when items started empty.
            items.add(group);

            log = Logger2.INSTANCE;
            Logger2.log("decodeDetailRecord ---------- start, index:" + idx);

            Logger2.log("decodeRecordBase ---------- start, index:" + idx);

            FiveShortRange range = new FiveShortRange();
            int cursor = this.cursorIndex;
            ArrayList srcList = this.source;
            if (srcList == null) {
                Z2.h.h("source");
            }
            range.first = BinaryUtils.shortFromBytes(
                    ((Number) srcList.get(cursor)).byteValue(),
                    ((Number) this.source.get(cursor + 1)).byteValue());
            recordSize = recordSize + 2;
            cursor = this.cursorIndex + 2;
            srcList = this.source;
            if (srcList == null) {
                Z2.h.h("source");
            }
            range.second = BinaryUtils.shortFromBytes(
                    ((Number) srcList.get(cursor)).byteValue(),
                    ((Number) this.source.get(cursor + 1)).byteValue());
            recordSize = recordSize + 2;
            cursor = this.cursorIndex + 4;
            srcList = this.source;
            if (srcList == null) {
                Z2.h.h("source");
            }
            range.third = BinaryUtils.shortFromBytes(
                    ((Number) srcList.get(cursor)).byteValue(),
                    ((Number) this.source.get(cursor + 1)).byteValue());
            recordSize = recordSize + 2;
            cursor = this.cursorIndex + 6;
            srcList = this.source;
            if (srcList == null) {
                Z2.h.h("source");
            }
            range.fourth = BinaryUtils.shortFromBytes(
                    ((Number) srcList.get(cursor)).byteValue(),
                    ((Number) this.source.get(cursor + 1)).byteValue());
            recordSize = recordSize + 2;
            // offset now points just past the 8-byte record header.
            int offset = recordSize + this.cursorIndex;

            srcList = this.source;
            if (srcList == null) {
                Z2.h.h("source");
            }
            log = Logger2.INSTANCE;
            Logger2.log("getRecordRemainingSize ---------- start, offset:" + offset + ", source:" + srcList);
            // Scans 4-byte steps from offset until a step whose first short is -2 or -1, or until
            // the source runs out. sum is the byte length of the pair run, so 3 pairs before a
            // marker give sum 12 and pairCount 3.
            int sum = 0;
            while (offset + sum + 4 <= srcList.size()) {
                short marker = readShort(offset + sum, srcList);
                if (marker == -2) break;
                if (marker == -1) break;
                sum = sum + 4;
            }
            log = Logger2.INSTANCE;
            Logger2.log("getRecordRemainingSize ---------- end, registerCount:" + sum);

            int pairCount = sum / 4;
            range.pairCount = (short) pairCount;

            descriptor = this.descriptorTable;
            if (descriptor == null) {
                Z2.h.h("variableDataDescriptorTable");
            }
            ItemGroup currentGroup = (ItemGroup) descriptor.items.get(idx);
            currentGroup.getClass();
            // Replaces the empty header made when the group was added with the decoded range.
            currentGroup.header = range;

            log = Logger2.INSTANCE;
            int indexValue = idx;
            Logger2.log("decodeRangeValueSource ---------- start, index:" + indexValue);

            ArrayList pairs = new ArrayList();
            descriptor = this.descriptorTable;
            if (descriptor == null) {
                Z2.h.h("variableDataDescriptorTable");
            }
            int pairLimit = ((ItemGroup) descriptor.items.get(indexValue)).header.pairCount;

            int pairIdx = 0;
            // Each pair reads two shorts at cursorIndex plus recordSize, and recordSize grows by 2
            // after each read, so pairs follow the header back to back.
            while (pairIdx < pairLimit) {
                pairs.add(new ShortPair());
                int idxPos = recordSize + this.cursorIndex;
                ShortPair pair = (ShortPair) pairs.get(pairIdx);
                srcList = this.source;
                if (srcList == null) {
                    Z2.h.h("source");
                }
                pair.first = BinaryUtils.shortFromBytes(
                        ((Number) srcList.get(idxPos)).byteValue(),
                        ((Number) this.source.get(idxPos + 1)).byteValue());
                recordSize = recordSize + 2;
                idxPos = this.cursorIndex + recordSize;
                ShortPair pair2 = (ShortPair) pairs.get(pairIdx);
                srcList = this.source;
                if (srcList == null) {
                    Z2.h.h("source");
                }
                pair2.second = BinaryUtils.shortFromBytes(
                        ((Number) srcList.get(idxPos)).byteValue(),
                        ((Number) this.source.get(idxPos + 1)).byteValue());
                recordSize = recordSize + 2;
                pairIdx += 1;
            }

            descriptor = this.descriptorTable;
            if (descriptor == null) {
                Z2.h.h("variableDataDescriptorTable");
            }
            ItemGroup group2 = (ItemGroup) descriptor.items.get(idx);
            group2.getClass();
            group2.items = pairs;

            log = Logger2.INSTANCE;
            cursor = this.cursorIndex + recordSize;
            srcList = this.source;
            if (srcList == null) {
                Z2.h.h("source");
            }
            // A record with no room for its 4-byte marker ends decoding, but its pairs are already
            // stored in the group.
            if (cursor + 4 > srcList.size()) {
                break;
            }
            short tailFirst = readShort(cursor, srcList);
            recordSize = recordSize + 2;
            cursor = this.cursorIndex + recordSize;
            srcList = this.source;
            if (srcList == null) {
                Z2.h.h("source");
            }
            short tailSecond = readShort(cursor, srcList);
            recordSize = recordSize + 2;
            // the cursor only moves on when the record is not the final one
            if (tailFirst != -1 || tailSecond != -1) {
                log = Logger2.INSTANCE;
                // An 8-byte header, 2 pairs and a marker give recordSize 20, so the next record
                // starts 20 bytes further on.
                this.cursorIndex = this.cursorIndex + recordSize;
                int remaining = this.cursorIndex;
                Logger2.log("decodeLeftRegister ---------- end, cursorIndex:" + remaining);
            }
        }

        log = Logger2.INSTANCE;
        // The callback receives the whole table once the loop ends, and the result is DM_SUCCESS
        // even when decoding stopped early.
        if (callback != null) {
            descriptor = this.descriptorTable;
            if (descriptor == null) {
                Z2.h.h("variableDataDescriptorTable");
            }
            callback.invoke(descriptor);
        }
        return ResultCode.DM_SUCCESS;
    }
}
