/*
 * Loads a header-sized table from a raw byte list into the model object passed as dest, with the
 * layout chosen by type. Types 0 and 1 build a zero-filled list of recordCount × recordSize bytes
 * and overwrite it from the input only when the input is long enough, so short input yields zeros
 * rather than an error. Any other type splits the input into fixed-size records, skips the first
 * byte of each and decodes the rest as a UTF-8 name. The filled object goes to the callback when
 * one is given.
 */
package unnamed;

import decoder.Dispatcher;

import kotlin.jvm.functions.Function1;

import app.remote.ByteSlices;
import devicemessage.ResultCode;
import app.io.files.Logger2;
import app.device.model.FunctionEntries;
import app.device.model.ItemSectionEntry;
import app.device.model.NameHolder;
import app.device.model.ParamSection;
import app.device.model.ResponseHeader;

import java.util.ArrayList;

public final class TextRecordDecoder implements Dispatcher {
    // Selects which record layout decode() handles
    public final int type;

    public TextRecordDecoder(int type) {
        this.type = type;
    }

    @Override
    public final ResultCode decode(ArrayList sourceData, Object dest, String deviceType, Function1 callback) {
        ResultCode result = ResultCode.DM_SUCCESS;
        switch (this.type) {
            case 0: {
                ItemSectionEntry emailValueDataRecord = (ItemSectionEntry) dest;
                ResponseHeader header = emailValueDataRecord.header;
                short recordCount = header.recordCount;
                short valueSize = header.recordSize;
                Logger2.log("decodeEmailValueDataRecord ---------- start, recordCount:" + recordCount);
                // There is no sign check here: a negative product reaches the ArrayList
                // constructor, which throws IllegalArgumentException, and 0 gives an empty table.
                // Example: 4 records of 8 bytes give 32 bytes.
                int tableSize = recordCount * valueSize;
                ArrayList valueList = new ArrayList<>(tableSize);
                for (int i = 0; i < tableSize; i = ByteSlices.appendByte((byte) 0, valueList, i, 1)) {}
                // Input shorter than the table is not an error and leaves it all zero; bytes past
                // tableSize are ignored.
                if (sourceData.size() >= tableSize) {
                    for (int i = 0; i < tableSize; i = ByteSlices.copyByte(sourceData, i, valueList, i, i, 1)) {}
                }
                emailValueDataRecord.items = valueList;
                if (callback != null) {
                    callback.invoke(emailValueDataRecord);
                }
                return result;
            }
            case 1: {
                FunctionEntries conditionRecord = (FunctionEntries) dest;
                ResponseHeader header = conditionRecord.header;
                short recordCount = header.recordCount;
                short recordSize = header.recordSize;
                Logger2.log("decodeConditionRecord ---------- start, sourceData:" + sourceData + ", recordCount:" + recordCount);
                // Uses the same sizing and copy rule as type 0.
                int tableSize = recordCount * recordSize;
                ArrayList conditionTableRecord = new ArrayList<>(tableSize);
                for (int i = 0; i < tableSize; i = ByteSlices.appendByte((byte) 0, conditionTableRecord, i, 1)) {}
                if (sourceData.size() >= tableSize) {
                    for (int i = 0; i < tableSize; i = ByteSlices.copyByte(sourceData, i, conditionTableRecord, i, i, 1)) {}
                }
                Logger2.log("decodeConditionRecord ---------- end, conditionTableRecord:" + conditionTableRecord);
                conditionRecord.items = conditionTableRecord;
                if (callback != null) {
                    callback.invoke(conditionRecord);
                }
                return result;
            }
            default: {
                ParamSection nameValueFixDataRecord = (ParamSection) dest;
                ResponseHeader header = nameValueFixDataRecord.header;
                short recordCount = header.recordCount;
                short recordSize = header.recordSize;

                // Fails when records are expected but have no room for a name byte, or the input
                // is too short. A count of 0 or less skips this check and reads nothing.
                if (recordCount > 0 && (recordSize < 1 || sourceData.size() < recordCount * recordSize)) {
                    return ResultCode.DM_FAILED;
                }

                int startPos = 0;

                for (int i = 0; i < recordCount; ++i) {
                    StringBuilder strb = new StringBuilder();
                    ArrayList items = nameValueFixDataRecord.items;
                    NameHolder nameHolder = new NameHolder();
                    nameHolder.name = "";
                    // Added before its bytes are read, so an exception in the loop below leaves a
                    // holder with an empty name in items.
                    items.add(nameHolder);
                    // The first byte of each record is read but not kept
                    ((Number) sourceData.get(startPos)).byteValue();

                    // Example: a recordSize of 17 gives 16 name bytes per record, and record i
                    // starts at byte 17 × i.
                    byte[] bytes = new byte[recordSize - 1];
                    for (int j = 1; j < recordSize; ++j) {
                        Object value = sourceData.get(startPos + j);
                        bytes[j - 1] = ((Number) value).byteValue();
                    }
                    // Every byte is decoded, so zero padding becomes U+0000 characters in the name
                    // and invalid sequences become U+FFFD.
                    strb.append(new String(bytes, kotlin.text.Charsets.UTF_8));

                    ((NameHolder) nameValueFixDataRecord.items.get(i)).name = strb.toString();
                    startPos += recordSize;
                }

                ArrayList items = nameValueFixDataRecord.items;
                nameValueFixDataRecord.items = items;
                if (callback != null) {
                    callback.invoke(nameValueFixDataRecord);
                }
                return result;
            }
        }
    }
}
