/*
 * Turns a raw byte list into one of several table models passed as dest, with the layout chosen by
 * type. Types 0 and 2 build a zero-filled list of recordCount × recordSize bytes and overwrite it
 * from the input only when the input is long enough. Type 1 always throws ClassCastException
 * without reading anything. Any other type rewrites the header to 4-byte units at half the
 * original record count and copies 4 bytes per unit into ArrayHolder items. Successful paths pass
 * the filled object to the callback when one is given and return DM_SUCCESS.
 */
package unnamed;

import decoder.Dispatcher;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import app.remote.ByteSlices;
import devicemessage.ResultCode;
import app.io.files.Logger2;
import app.device.model.ArrayHolder;
import app.device.model.ItemBlock;
import app.device.model.ItemSection;
import app.device.model.ResponseHeader;
import app.device.model.SectionList;

import java.util.ArrayList;

public final class UnitTableDecoder implements Dispatcher {
    // Selects which record layout decode() handles
    public final int type;

    public UnitTableDecoder(int type) {
        this.type = type;
    }

    @Override
    public final ResultCode decode(ArrayList sourceData, Object dest, String deviceType, Function1 callback) {
        ResultCode result = ResultCode.DM_SUCCESS;
        switch (this.type) {
            case 0: {
                SectionList sectionList = (SectionList) dest;
                ResponseHeader header = sectionList.header;
                short recordCount = header.recordCount;
                short recordSize = header.recordSize;
                Logger2.log("decodeConfigValuesRecord ---------- start, recordCount:" + recordCount + ", recordSize:" + recordSize);
                // Example: 5 records of 6 bytes give 30 bytes; a negative product makes the
                // ArrayList constructor throw IllegalArgumentException.
                int tableSize = recordCount * recordSize;
                ArrayList recordContent = new ArrayList<>(tableSize);
                for (int dataIndex = 0; dataIndex < tableSize; dataIndex = ByteSlices.appendByte((byte) 0, recordContent, dataIndex, 1)) {}
                // Input shorter than tableSize is not an error; the table stays all zero.
                if (sourceData.size() >= tableSize) {
                    for (int dataIndex = 0; dataIndex < tableSize; dataIndex = ByteSlices.copyByte(sourceData, dataIndex, recordContent, dataIndex, dataIndex, 1)) {}
                }
                sectionList.items = recordContent;
                if (callback != null) {
                    callback.invoke(sectionList);
                }
                return result;
            }
            case 1:
                // Thrown for type 1 whatever the input or dest.
                throw new ClassCastException();
            case 2: {
                ItemBlock block = (ItemBlock) dest;
                ResponseHeader responseHeader = block.header;
                // The product of two shorts always fits in an int; sizing and copying follow the
                // same rule as type 0.
                int tableSize = responseHeader.recordCount * responseHeader.recordSize;
                ArrayList tableData = new ArrayList<>(tableSize);
                for (int dataIndex = 0; dataIndex < tableSize; dataIndex = ByteSlices.appendByte((byte) 0, tableData, dataIndex, 1)) {}
                if (sourceData.size() >= tableSize) {
                    for (int dataIndex = 0; dataIndex < tableSize; dataIndex = ByteSlices.copyByte(sourceData, dataIndex, tableData, dataIndex, dataIndex, 1)) {}
                }
                block.items = tableData;
                if (callback != null) {
                    callback.invoke(block);
                }
                return result;
            }
            default: {
                ItemSection itemSection = (ItemSection) dest;
                ResponseHeader header = itemSection.header;
                // The header itself is changed: recordSize becomes 4 and recordCount is halved by
                // integer division, so a second decode on the same dest halves it again. Example:
                // recordCount 6 or 7 gives 3 units, which need 12 bytes.
                header.recordSize = 4;
                short unitCount = header.recordCount /= 2;
                // With 0 or fewer units, the check is skipped and nothing is read.
                if (unitCount > 0 && sourceData.size() < unitCount * 4) {
                    return ResultCode.DM_FAILED;
                }
                int offset = 0;
                for (int dataIndex = 0; dataIndex < unitCount; dataIndex++) {
                    ArrayList items = itemSection.items;
                    ArrayHolder arrayHolder = new ArrayHolder();
                    Byte zero = (byte) 0;
                    // Each holder starts with four zero bytes, which copyByte then overwrites by
                    // position.
                    arrayHolder.items = CollectionsKt.arrayListOf(new Byte[]{zero, zero, zero, zero});
                    items.add(arrayHolder);
                    for (int i = 0; i < 4; i++) {
                        // offset comes from copyByte's return value and carries over from one unit
                        // to the next rather than being recomputed from dataIndex.
                        // items.get(dataIndex) is the holder just added only when items was empty
                        // on entry.
                        offset = ByteSlices.copyByte(sourceData, offset, ((ArrayHolder) items.get(dataIndex)).items, i, offset, 1);
                    }
                }
                Logger2.log("decodeUnitRecord ---------- end, unitTable:" + itemSection);
                if (callback != null) {
                    callback.invoke(itemSection);
                }
                return result;
            }
        }
    }
}
