/*
 * Copies or converts a fixed-size table from a raw byte list into the header-bearing model object
 * passed as dest, with the layout chosen by type. Types 0 and 1 build a zero-filled list of
 * recordCount × recordSize bytes and overwrite it from the input only when the input is long
 * enough. Any other type splits the input into recordSize-byte records and turns each one into a
 * ShortDefault. Every path takes its sizes from dest's header and passes the filled object to the
 * callback when one is given. Every path returns DM_SUCCESS, except the length check in the
 * default path.
 */
package unnamed;

import decoder.Dispatcher;

import kotlin.jvm.functions.Function1;

import app.remote.ByteSlices;
import devicemessage.ResultCode;
import app.io.files.Logger2;
import app.device.model.FunctionTable;
import app.device.model.ItemHolder;
import app.device.model.ResponseHeader;
import app.device.model.Section;
import app.device.model.ShortDefault;
import app.util.BinaryUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class EthernetRecordDecoder implements Dispatcher {
    // Selects which record layout decode() handles
    public final int type;

    public EthernetRecordDecoder(int type) {
        this.type = type;
    }

    @Override
    public final ResultCode decode(ArrayList sourceData, Object dest, String deviceType, Function1 callback) {
        ResultCode result = ResultCode.DM_SUCCESS;
        switch (this.type) {
            case 0: {
                FunctionTable ethernetValueDataRecord = (FunctionTable) dest;
                ResponseHeader header = ethernetValueDataRecord.header;
                short size = header.recordCount;
                short itemSize = header.recordSize;
                Logger2.log("decodeEthernetValueDataRecord ---------- start, sourceData:" + sourceData + ", recordCount:" + size);
                // Zero or negative header values give an empty table instead of a negative
                // capacity. Example: 3 records of 4 bytes give 12 bytes.
                int tableSize = size > 0 && itemSize > 0 ? size * itemSize : 0;
                ArrayList ethernetValueRecord = new ArrayList<>(tableSize);
                // Pre-fills the list with tableSize zero bytes, advancing by the index appendByte
                // returns, so the table has its full length before any copy.
                for (int i = 0; i < tableSize; i = ByteSlices.appendByte((byte) 0, ethernetValueRecord, i, 1)) {}
                // Input shorter than the table is not an error and leaves it all zero; input past
                // tableSize is ignored.
                if (sourceData.size() >= tableSize) {
                    for (int i = 0; i < tableSize; i = ByteSlices.copyByte(sourceData, i, ethernetValueRecord, i, i, 1)) {}
                }
                Logger2.log("decodeEthernetValueDataRecord ---------- end, ethernetValueRecord:" + ethernetValueRecord);
                ethernetValueDataRecord.entries = ethernetValueRecord;
                if (callback != null) {
                    callback.invoke(ethernetValueDataRecord);
                }
                return result;
            }
            case 1: {
                Section section = (Section) dest;
                ResponseHeader header = section.header;
                // There is no sign check here, so the header values must give a non-negative
                // product; a negative capacity makes the ArrayList constructor throw
                // IllegalArgumentException.
                int tableSize = header.recordCount * header.recordSize;
                ArrayList tableData = new ArrayList<>(tableSize);
                for (int i = 0; i < tableSize; i = ByteSlices.appendByte((byte) 0, tableData, i, 1)) {}
                // As in type 0, short input leaves the zero-filled table in place.
                if (sourceData.size() >= tableSize) {
                    for (int i = 0; i < tableSize; i = ByteSlices.copyByte(sourceData, i, tableData, i, i, 1)) {}
                }
                section.items = tableData;
                if (callback != null) {
                    callback.invoke(section);
                }
                return result;
            }
            default: {
                ItemHolder httpPortRecordDecoder = (ItemHolder) dest;
                ResponseHeader header = httpPortRecordDecoder.header;
                short recordCount = header.recordCount;
                short recordSize = header.recordSize;
                // Input shorter than the table fails. When recordCount is 0 or less, the check is
                // skipped and no records are read.
                if (recordCount > 0 && recordSize > 0 && sourceData.size() < recordCount * recordSize) {
                    return ResultCode.DM_FAILED;
                }
                int recordIndex = 0;
                int recordStartIndex = 0;
                while (recordIndex < recordCount) {
                    ArrayList items = httpPortRecordDecoder.items;
                    ShortDefault httpPortData = new ShortDefault();
                    byte[] recordBytes = new byte[0];
                    // Records sit back to back: record n spans bytes n × recordSize up to, but not
                    // including, (n + 1) × recordSize.
                    int recordEndIndex = recordStartIndex + recordSize;
                    Iterator iterator = kotlin.ranges.RangesKt.until(recordStartIndex, recordEndIndex).iterator();
                    while (iterator.hasNext()) {
                        Object element = sourceData.get((Integer) iterator.next());
                        byte byteValue = ((Number) element).byteValue();
                        int length = recordBytes.length;
                        // The array grows by one byte per element, so it ends with exactly
                        // recordSize bytes in input order.
                        recordBytes = Arrays.copyOf(recordBytes, length + 1);
                        recordBytes[length] = byteValue;
                    }
                    Byte[] boxedBytes = kotlin.collections.ArraysKt.toTypedArray(recordBytes);
                    ArrayList byteList = new ArrayList<>();
                    for (Byte value : boxedBytes) {
                        byteList.add(value);
                    }
                    // All recordSize bytes of the record are handed to shortFromBytesBigEndian,
                    // not just the first two.
                    httpPortData.value = BinaryUtils.shortFromBytesBigEndian(byteList);
                    items.add(httpPortData);
                    recordIndex++;
                    recordStartIndex = recordEndIndex;
                }

                ArrayList items = httpPortRecordDecoder.items;
                httpPortRecordDecoder.items = items;
                // The callback receives the same object that was filled in place.
                if (callback != null) {
                    callback.invoke(httpPortRecordDecoder);
                }
                return result;
            }
        }
    }
}
