/*
 * Decodes a device response byte list into one of three models, chosen by the kind passed to the
 * constructor. Kind 0 builds a byte list of record count times record size entries for a
 * FunctionList, kind 1 parses three shorts and then four-byte ranges into a HeaderRecord body, and
 * any other kind copies raw bytes into a SectionEntries. Each branch casts dest to its model,
 * takes count and size from that model's own header, writes the result into the same object,
 * passes it to the callback when one is given, and returns DM_SUCCESS.
 */
package unnamed;

import app.io.files.Logger2;
import app.remote.ByteSlices;
import app.device.model.FunctionList;
import app.device.model.HeaderRecord;
import app.device.model.ResponseHeader;
import app.device.model.SectionEntries;
import app.device.model.ShortRange;
import app.device.model.ShortTripleWithList;
import app.util.BinaryUtils;

import devicemessage.ResultCode;

import decoder.Dispatcher;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class EmailRecordDecoder implements Dispatcher {
    /**
     * Picks the branch in decode: 0, 1, or any other value for the raw-copy branch; it is final,
     * so one instance always decodes one shape.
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
                Object logger = Logger2.INSTANCE;
                FunctionList functionList = (FunctionList) dest;
                ResponseHeader header = functionList.header;
                int count = header.recordCount;
                int size = header.recordSize;



                Logger2.log("decodeEmailValueDataRecord ---------- start, sourceData:" + data + ", recordCount:" + count + ", recordSize:" + size);
                // Capacity is clamped at zero because count times size is negative when the header
                // holds a negative value, and ArrayList rejects a negative capacity; with 3
                // records of 4 bytes the list holds 12 entries.
                ArrayList results = new ArrayList(Math.max(count * size, 0));
                int total = count * size;
                // the helper call fills the element and yields the next index
                for (int i = 0; i < total; i = ByteSlices.addByte((byte) 0, results, i, 1)) {
                }
                // The copy runs only when the source holds all count times size bytes; a shorter
                // source leaves the zero-filled list as it is, so the callback still gets a list
                // of that length.
                if (data.size() >= total) {
                    // The loop steps by whatever index the copy helper returns, so that index must
                    // be greater than j or the loop never ends.
                    for (int j = 0; j < total; j = ByteSlices.copyBytes(data, j, results, j, j, 1)) {
                    }
                }
                Logger2.log("decodeEmailValueDataRecord ---------- end, nameListRecord:" + results);
                functionList.items = results;
                if (callback != null) {
                    callback.invoke(functionList);
                }
                return status;
            }
            case 1: {
                HeaderRecord headerRecord = (HeaderRecord) dest;
                // Six bytes are needed for the three leading shorts; with fewer, the body keeps
                // its old values and the callback still receives the record.
                if (data.size() >= 6) {
                    short valA = BinaryUtils.shortFromBytes(((Number) data.get(0)).byteValue(), ((Number) data.get(1)).byteValue());
                    ShortTripleWithList body = headerRecord.body;
                    body.first = valA;
                    body.second = BinaryUtils.shortFromBytes(((Number) data.get(2)).byteValue(), ((Number) data.get(3)).byteValue());
                    // The third short is how many four-byte ranges follow; a zero or negative
                    // count reads none.
                    short entryCount = (short) BinaryUtils.shortFromBytes(((Number) data.get(4)).byteValue(), ((Number) data.get(5)).byteValue()).shortValue();
                    body.third = entryCount;
                    int idx = 6;
                    // Stops at the declared count or when fewer than four bytes remain: with a
                    // count of 2 and 12 bytes, offset 6 gives one range and offset 10 fails since
                    // 14 exceeds 12.
                    for (int i = 0; i < entryCount && idx + 4 <= data.size(); ++i) {
                        ShortRange elem = new ShortRange();
                        elem.low = BinaryUtils.shortFromBytes(((Number) data.get(idx)).byteValue(), ((Number) data.get(idx + 1)).byteValue());
                        elem.high = BinaryUtils.shortFromBytes(((Number) data.get(idx + 2)).byteValue(), ((Number) data.get(idx + 3)).byteValue());
                        idx += 4;
                        // Ranges are appended, so entries already in the list stay ahead of the
                        // new ones.
                        body.items.add(elem);
                    }
                }
                if (callback != null) {
                    callback.invoke(headerRecord);
                }
                return status;
            }
            default: {
                Object logger = Logger2.INSTANCE;
                SectionEntries section = (SectionEntries) dest;
                ResponseHeader header = section.header;
                int count = header.recordCount;
                int size = header.recordSize;


                int totalBytes = count * size;
                section.items = new ArrayList();
                // The first count times size elements are copied unchanged; a shorter source
                // leaves items as a new empty list, not a partial copy.
                if (data.size() >= totalBytes) {
                    for (int i = 0; i < totalBytes; ++i) {
                        section.items.add(data.get(i));
                    }
                }
                if (callback != null) {
                    callback.invoke(section);
                }
                logger = Logger2.INSTANCE;
                return status;
            }
        }
    }

    public EmailRecordDecoder(int kind) {
        this.kind = kind;
    }
}
