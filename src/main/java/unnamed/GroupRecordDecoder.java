/*
 * Decodes a device response byte list into one of three table models, chosen by the kind passed to
 * the constructor. Kind 0 reads a 16-byte range header at offset 0 into a TableEntry and then
 * walks records spaced one record size apart, building a ValueTable for each whose value slots
 * depend on a type byte. Kind 1 copies raw bytes into an EnumTable, and any other kind reads two
 * leading shorts and then eight-byte records into a ParamList. Record count and size come from the
 * model's own header, so dest must arrive with that header already filled.
 */
package unnamed;

import app.io.files.Logger2;
import app.remote.ByteSlices;
import app.device.model.EnumTable;
import app.device.model.FiveShortRecord;
import app.device.model.ParamList;
import app.device.model.RangeRecord;
import app.device.model.ResponseHeader;
import app.device.model.ShortTriplet;
import app.device.model.TableEntry;
import app.device.model.ValueTable;
import app.util.BinaryUtils;

import devicemessage.ResultCode;

import decoder.Dispatcher;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class GroupRecordDecoder implements Dispatcher {
    /**
     * Picks the branch in decode: 0, 1, or any other value for the ParamList branch.
     */
    public final int kind;

    @Override
    public final ResultCode decode(ArrayList data, Object dest, String deviceType, Function1 callback) {
        ResultCode status = ResultCode.DM_SUCCESS;
        int iterKind = this.kind;
        Z2.h.e(dest, "dest");
        Z2.h.e(deviceType, "deviceType");
        switch (iterKind) {
            case 0: {
                TableEntry entry = (TableEntry) dest;
                ResponseHeader header = entry.header;
                int count = header.recordCount;
                int size = header.recordSize;


                Object logger = Logger2.INSTANCE;
                Logger2.log("decodeGroupFunctionHeaderRecord ---------- start, groupFunctionTable:" + ((Object) entry) + ", sourceData:" + data + ", cursorIndex:0, recordSize:" + size);
                RangeRecord range = entry.range;
                // The range header needs 16 bytes: six shorts come from bytes 0 to 11, bytes 12
                // and 13 are not read, and flags comes from bytes 14 and 15. A shorter source
                // leaves the range fields as they were.
                if (data.size() >= 16) {
                    range.startA = BinaryUtils.shortFromBytes(((Number) data.get(0)).byteValue(), ((Number) data.get(1)).byteValue());
                    range.startB = BinaryUtils.shortFromBytes(((Number) data.get(2)).byteValue(), ((Number) data.get(3)).byteValue());
                    range.countA = BinaryUtils.shortFromBytes(((Number) data.get(4)).byteValue(), ((Number) data.get(5)).byteValue());
                    range.countB = BinaryUtils.shortFromBytes(((Number) data.get(6)).byteValue(), ((Number) data.get(7)).byteValue());
                    range.stepA = BinaryUtils.shortFromBytes(((Number) data.get(8)).byteValue(), ((Number) data.get(9)).byteValue());
                    range.stepB = BinaryUtils.shortFromBytes(((Number) data.get(10)).byteValue(), ((Number) data.get(11)).byteValue());
                    range.flags = BinaryUtils.shortFromBytes(((Number) data.get(14)).byteValue(), ((Number) data.get(15)).byteValue());
                }
                Logger2.log("decodeGroupFunctionHeaderRecord ---------- end, currentCursorIndex:" + size);
                entry.range = range;
                // The first record slot holds the range header, so value records begin one record
                // size in and number count minus one.
                int offset = size;
                int itemCount = count - 1;
                ArrayList items = entry.items;
                // Each value record needs 16 bytes from its offset, and the offset >= 0 test ends
                // the walk when the record size is negative. With count 3, size 16 and 40 bytes,
                // the record at 16 is decoded and the one at 32 is dropped, since 48 exceeds 40.
                for (int i = 0; i < itemCount && offset >= 0 && offset + 16 <= data.size(); ++i) {
                    ValueTable value = new ValueTable();
                    value.address = BinaryUtils.shortFromBytes(((Number) data.get(offset)).byteValue(), ((Number) data.get(offset + 1)).byteValue());
                    value.lowLimit = BinaryUtils.shortFromBytes(((Number) data.get(offset + 2)).byteValue(), ((Number) data.get(offset + 3)).byteValue());
                    value.highLimit = BinaryUtils.shortFromBytes(((Number) data.get(offset + 4)).byteValue(), ((Number) data.get(offset + 5)).byteValue());
                    value.kind = ((Number) data.get(offset + 6)).byteValue();
                    ArrayList valuesList = value.values = new ArrayList();
                    // Every ValueTable starts with five zero bytes in values, so the branches
                    // below can set slots by index and leave unused slots at zero.
                    byte[] rawData = new byte[5];
                    for (int k = 0; k < rawData.length; ++k) {
                        rawData[k] = (byte) 0;
                    }
                    kotlin.collections.CollectionsKt.addAll(valuesList, kotlin.collections.ArraysKt.toTypedArray(rawData));
                    // kind is a signed byte, so the negative case labels match type bytes that
                    // have the top bit set.
                    int typeCode = value.kind;
                    // unknown type codes leave the zero-filled values untouched
                    switch (typeCode) {
                        case 0:
                        case 1:
                        case 64:
                        case 65: {
                            logger = Logger2.INSTANCE;
                            // Slot 0 takes the byte just after the type byte; slots 1 to 3 come
                            // from chained copy calls, each starting at the index the previous
                            // call returned, and slot 4 takes the byte at the last returned index.
                            valuesList.set(0, data.get(offset + 7));
                            int idxA = ByteSlices.copyBytes(data, offset + 9, valuesList, 1, offset, 8);
                            int idxB = ByteSlices.copyBytes(data, idxA, valuesList, 2, offset, 11);
                            int idxC = ByteSlices.copyBytes(data, idxB, valuesList, 3, offset, 10);
                            valuesList.set(4, data.get(idxC));
                            value.values = valuesList;
                            break;
                        }
                        case -128:
                        case -127: {
                            logger = Logger2.INSTANCE;
                            // This group takes slot 0 from offset + 8 rather than offset + 7,
                            // fills slots 1 to 3, and leaves slot 4 at zero.
                            valuesList.set(0, data.get(offset + 8));
                            int idx1 = ByteSlices.copyBytes(data, offset + 9, valuesList, 1, offset, 11);
                            int idx2 = ByteSlices.copyBytes(data, idx1, valuesList, 2, offset, 10);
                            valuesList.set(3, data.get(idx2));
                            value.values = valuesList;
                            break;
                        }
                        case -64:
                        case -63: {
                            logger = Logger2.INSTANCE;
                            // Only slot 0 is set here, and slots 1 to 4 stay zero.
                            valuesList.set(0, data.get(offset + 7));
                            value.values = valuesList;
                            break;
                        }
                        default:
                            break;
                    }


                    // Scale and the two kind bytes are read for every type code, unknown ones
                    // included, from bytes 12 to 15 of the record.
                    value.scale = BinaryUtils.shortFromBytes(((Number) data.get(offset + 12)).byteValue(), ((Number) data.get(offset + 13)).byteValue());
                    value.minorKind = ((Number) data.get(offset + 14)).byteValue();
                    value.majorKind = ((Number) data.get(offset + 15)).byteValue();
                    items.add(value);

                    // Records are stepped by the header's record size, not by the 16 bytes read,
                    // so any bytes past 16 in a record are skipped.
                    offset += size;
                }
                if (callback != null) {
                    callback.invoke(entry);
                }
                return status;
            }
            case 1: {
                EnumTable table = (EnumTable) dest;
                ResponseHeader header = table.header;
                int count = header.recordCount;
                int size = header.recordSize;


                int totalBytes = count * size;
                table.items = new ArrayList();
                // All count times size elements are copied or none: a shorter source leaves items
                // as a new empty list.
                if (data.size() >= totalBytes) {
                    for (int i = 0; i < totalBytes; ++i) {
                        table.items.add(data.get(i));
                    }
                }
                if (callback != null) {
                    callback.invoke(table);
                }
                return status;
            }
            default: {
                Object logger = Logger2.INSTANCE;
                ParamList param = (ParamList) dest;
                ResponseHeader header = param.header;
                int count = header.recordCount;
                int size = header.recordSize;


                // As in kind 0, the first slot holds the leading values, so records start one
                // record size in and number count minus one.
                int offset = size;
                // The two leading shorts need 4 bytes; with fewer, the triplet keeps its old
                // values.
                if (data.size() >= 4) {
                    short valA = BinaryUtils.toShortBigEndian(BinaryUtils.subBytes(data, 0, 2));
                    ShortTriplet pair = param.triplet;
                    pair.first = valA;
                    pair.second = BinaryUtils.toShortBigEndian(BinaryUtils.subBytes(data, 2, 4));
                }
                int last = count - 1;
                ArrayList items = param.items;
                // Each record needs 8 bytes from its offset; the offset >= 0 test ends the walk
                // when the record size is negative.
                for (int i = 0; i < last && offset >= 0 && offset + 8 <= data.size(); ++i) {
                    items.add(new FiveShortRecord());
                    // items.get(i) finds the record just added only when items starts empty;
                    // entries already in the list would shift every index.
                    FiveShortRecord frame = (FiveShortRecord) items.get(i);
                    int end1 = offset + 2;
                    frame.first = BinaryUtils.toShortBigEndian(BinaryUtils.subBytes(data, offset, end1));
                    int end2 = end1 + 2;
                    ((FiveShortRecord) items.get(i)).second = BinaryUtils.toShortBigEndian(BinaryUtils.subBytes(data, end1, end2));
                    // Three shorts fill record bytes 0 to 5; then byte 6 goes to fifth and byte 7
                    // to fourth, each widened from a signed byte, so a byte with the top bit set
                    // gives a negative short.
                    int end3 = end2 + 2;
                    ((FiveShortRecord) items.get(i)).third = BinaryUtils.toShortBigEndian(BinaryUtils.subBytes(data, end2, end3));
                    ((FiveShortRecord) items.get(i)).fifth = (short)((Number) data.get(end3)).byteValue();
                    ((FiveShortRecord) items.get(i)).fourth = (short)((Number) data.get(offset + 7)).byteValue();
                    // The offset advances by the header's record size, so bytes past 8 in a record
                    // are skipped.
                    offset += size;
                }
                logger = Logger2.INSTANCE;
                return status;
            }
        }
    }

    public GroupRecordDecoder(int kind) {
        this.kind = kind;
    }
}
