/*
 * Decodes a conversion block from a raw byte list into the ConfigBlock of a ConfigHolder. The
 * block is a fixed header of leading shorts and five 24-byte input ranges, followed by 8-byte
 * entries that each hold two floats. The device type picks the header layout: the one type the
 * code tests for, matched case-sensitively, has four extra shorts and a 130-byte header, and any
 * other type has a 124-byte header. decode checks the length, fills the header through
 * decodeInputRange, derives the entry count from the response header and fills the entries through
 * decodeUnitRange. Failures are logged under logTag and returned as DM_FAILED; the callback runs
 * only on success.
 */
package unnamed;

import decoder.Dispatcher;

import kotlin.jvm.functions.Function1;

import devicemessage.ResultCode;
import app.io.files.Logger2;
import app.device.model.ConfigBlock;
import app.device.model.ConfigHolder;
import app.device.model.FloatPair;
import app.device.model.ValueRange;
import app.device.model.ResponseHeader;
import app.util.BinaryUtils;

import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;

public final class FahrenheitConversionDecoder implements Dispatcher {
    /**
     * The class's simple name, used as the tag for error logs.
     */
    public final String logTag;

    public FahrenheitConversionDecoder() {
        this.logTag = FahrenheitConversionDecoder.class.getSimpleName();
    }

    @Override
    public final ResultCode decode(ArrayList sourceData, Object dest, String deviceType, Function1 callback) {
        // Starts as DM_FAILED so every early return reports failure; DM_SUCCESS is returned only
        // at the end.
        ResultCode result = ResultCode.DM_FAILED;
        String logTag = this.logTag;
        ConfigHolder kerfStripRecordDecoder = (ConfigHolder) dest;
        ResponseHeader header = kerfStripRecordDecoder.header;
        short recordCount = header.recordCount;
        short recordSize = header.recordSize;
        ConfigBlock kerfStripRecord = kerfStripRecordDecoder.block;
        // The length equals one past the last header byte read: 10 + 5 × 24 = 130 for the matched
        // type, and 4 + 5 × 24 = 124 otherwise.
        int headerLength = kotlin.text.StringsKt.equals(deviceType, "DRC900C", false) ? 130 : 124;
        if (sourceData.size() < headerLength) {
            Logger2.logError(logTag, "decode Fahrenheit To Celsius Conversion records failed, data size:" + sourceData.size());
            return result;
        }
        kerfStripRecord.offset = BinaryUtils.shortFromBytes(((Number) sourceData.get(0)).byteValue(), ((Number) sourceData.get(1)).byteValue());

        // The matched type stores four shorts at bytes 2 to 9, so its ranges start at byte 10. The
        // shorts are appended to digitalEntries, so entries already in that list stay in front of
        // them.
        if (kotlin.text.StringsKt.equals(deviceType, "DRC900C", false)) {
            Short firstEntry = BinaryUtils.shortFromBytes(((Number) sourceData.get(2)).byteValue(), ((Number) sourceData.get(3)).byteValue());
            ArrayList digitalEntries = kerfStripRecord.digitalEntries;
            digitalEntries.add(firstEntry);
            digitalEntries.add(BinaryUtils.shortFromBytes(((Number) sourceData.get(4)).byteValue(), ((Number) sourceData.get(5)).byteValue()));
            digitalEntries.add(BinaryUtils.shortFromBytes(((Number) sourceData.get(6)).byteValue(), ((Number) sourceData.get(7)).byteValue()));
            digitalEntries.add(BinaryUtils.shortFromBytes(((Number) sourceData.get(8)).byteValue(), ((Number) sourceData.get(9)).byteValue()));
            this.decodeInputRange(kerfStripRecord.analogRange, 1, sourceData, 10);
            this.decodeInputRange(kerfStripRecord.digitalRange, 2, sourceData, 10);
            this.decodeInputRange(kerfStripRecord.stringRange, 3, sourceData, 10);
            this.decodeInputRange(kerfStripRecord.extraRange, 4, sourceData, 10);
            this.decodeInputRange(kerfStripRecord.tableRange, 5, sourceData, 10);
        } else {
            // Other types have one short at bytes 2 and 3, stored in cursor, and their ranges
            // start at byte 4.
            kerfStripRecord.cursor = BinaryUtils.shortFromBytes(((Number) sourceData.get(2)).byteValue(), ((Number) sourceData.get(3)).byteValue());
            this.decodeInputRange(kerfStripRecord.analogRange, 1, sourceData, 4);
            this.decodeInputRange(kerfStripRecord.digitalRange, 2, sourceData, 4);
            this.decodeInputRange(kerfStripRecord.stringRange, 3, sourceData, 4);
            this.decodeInputRange(kerfStripRecord.extraRange, 4, sourceData, 4);
            this.decodeInputRange(kerfStripRecord.tableRange, 5, sourceData, 4);
        }

        // The entry count is the body length minus 124, divided by 8 bytes per entry, with integer
        // division toward zero. The same 124 is used for both layouts. Example: 1 record of 140
        // bytes gives (140 − 124) / 8 = 2 entries. A body shorter than 124 bytes gives a count of
        // 0 or less, and then no entries are read.
        kerfStripRecordDecoder.block.count = (recordSize * recordCount - 124) / 8;

        try {
            int extraOffset = kotlin.text.StringsKt.equals(deviceType, "DRC900C", false) ? 6 : 0;
            ConfigBlock block = kerfStripRecordDecoder.block;
            // The entries must fit after the header. Example: the matched type with 2 entries
            // needs 6 + 124 + 16 = 146 bytes.
            if (block.count > 0 && sourceData.size() < extraOffset + 124 + block.count * 8) {
                Logger2.logError(logTag, "decode Fahrenheit To Celsius Conversion records failed, data size:" + sourceData.size());
                return result;
            }
            this.decodeUnitRange(sourceData, block, block.count, extraOffset);
            kerfStripRecordDecoder.block = block;
        } catch (BufferUnderflowException e) {
            Logger2.logError(logTag, "decode Fahrenheit To Celsius Conversion records failed " + e.getLocalizedMessage());
            return result;
        } catch (BufferOverflowException e) {
            Logger2.logError(logTag, "decode Fahrenheit To Celsius Conversion records failed " + e.getLocalizedMessage());
            return result;
        }

        if (callback != null) {
            callback.invoke(kerfStripRecordDecoder);
        }

        return ResultCode.DM_SUCCESS;
    }

    /**
     * Reads twelve consecutive two-byte shorts into the range's fields first to twelfth; the
     * caller must supply 24 bytes from the computed start.
     */
    public final void decodeInputRange(ValueRange inputRange, int index, ArrayList sourceData, int offset) {
        Logger2.log("decodeInputRange ---------- start, inputRange:" + inputRange + ", index:" + index + ", sourceData:" + sourceData);
        // Each input range occupies 24 bytes
        int startPos = (index - 1) * 24 + offset;
        // Example: the range at index 3 with offset 10 reads bytes 58 to 81.
        inputRange.first = BinaryUtils.shortFromBytes(((Number) sourceData.get(startPos)).byteValue(), ((Number) sourceData.get(startPos + 1)).byteValue());
        inputRange.second = BinaryUtils.shortFromBytes(((Number) sourceData.get(startPos + 2)).byteValue(), ((Number) sourceData.get(startPos + 3)).byteValue());
        inputRange.third = BinaryUtils.shortFromBytes(((Number) sourceData.get(startPos + 4)).byteValue(), ((Number) sourceData.get(startPos + 5)).byteValue());
        inputRange.fourth = BinaryUtils.shortFromBytes(((Number) sourceData.get(startPos + 6)).byteValue(), ((Number) sourceData.get(startPos + 7)).byteValue());
        inputRange.fifth = BinaryUtils.shortFromBytes(((Number) sourceData.get(startPos + 8)).byteValue(), ((Number) sourceData.get(startPos + 9)).byteValue());
        inputRange.sixth = BinaryUtils.shortFromBytes(((Number) sourceData.get(startPos + 10)).byteValue(), ((Number) sourceData.get(startPos + 11)).byteValue());
        inputRange.seventh = BinaryUtils.shortFromBytes(((Number) sourceData.get(startPos + 12)).byteValue(), ((Number) sourceData.get(startPos + 13)).byteValue());
        inputRange.eighth = BinaryUtils.shortFromBytes(((Number) sourceData.get(startPos + 14)).byteValue(), ((Number) sourceData.get(startPos + 15)).byteValue());
        inputRange.ninth = BinaryUtils.shortFromBytes(((Number) sourceData.get(startPos + 16)).byteValue(), ((Number) sourceData.get(startPos + 17)).byteValue());
        inputRange.tenth = BinaryUtils.shortFromBytes(((Number) sourceData.get(startPos + 18)).byteValue(), ((Number) sourceData.get(startPos + 19)).byteValue());
        inputRange.eleventh = BinaryUtils.shortFromBytes(((Number) sourceData.get(startPos + 20)).byteValue(), ((Number) sourceData.get(startPos + 21)).byteValue());
        inputRange.twelfth = BinaryUtils.shortFromBytes(((Number) sourceData.get(startPos + 22)).byteValue(), ((Number) sourceData.get(startPos + 23)).byteValue());
        Logger2.log("decodeInputRange ---------- end, inputRange:" + inputRange);
    }

    /**
     * Appends count FloatPair entries to analogEntries. Each entry takes 8 bytes: the first 4 are
     * decoded as x and the next 4 as y by floatFromBytes. A count of 0 or less appends nothing.
     */
    public final void decodeUnitRange(ArrayList sourceData, ConfigBlock fahrenheitToCelsiusConversionRecord, int count, int offset) {
        Logger2.log("decodeUnitRange ---------- start, sourceData:" + sourceData + ", fahrenheitToCelsiusConversionRecord:" + fahrenheitToCelsiusConversionRecord + ", count:" + count);
        // Both 4-byte lists are pre-filled with this zero so that set can replace the bytes by
        // position.
        Byte defaultValue = (byte) 0;

        for (int i = 0; i < count; i++) {
            // Added here and fetched by i below, so the pair written is the one just added only
            // when analogEntries was empty on entry.
            fahrenheitToCelsiusConversionRecord.analogEntries.add(new FloatPair());
            ArrayList unitHeaderRecord = new ArrayList<>(4);
            for (int k = 0; k < 4; k++) {
                unitHeaderRecord.add(defaultValue);
            }

            // Unit entries start after the 124-byte header, 8 bytes each
            int defaultStartIndex = i * 8 + (offset + 124);

            // Example: entry 1 with offset 6 reads x from bytes 138 to 141 and y from bytes 142 to
            // 145.
            for (int k = 0; k < 4; k++) {
                unitHeaderRecord.set(k, sourceData.get(defaultStartIndex + k));
            }

            ArrayList analogEntries = fahrenheitToCelsiusConversionRecord.analogEntries;
            ((FloatPair) analogEntries.get(i)).x = BinaryUtils.floatFromBytes(unitHeaderRecord);

            ArrayList unitEntryRecord = new ArrayList<>(4);
            for (int k = 0; k < 4; k++) {
                unitEntryRecord.add(defaultValue);
            }

            // The second float follows the first directly, within the same 8-byte entry.
            int entryStartIndex = defaultStartIndex + 4;
            for (int k = 0; k < 4; k++) {
                unitEntryRecord.set(k, sourceData.get(entryStartIndex + k));
            }

            ((FloatPair) analogEntries.get(i)).y = BinaryUtils.floatFromBytes(unitEntryRecord);
        }

        Logger2.log("decodeUnitRange ---------- end, fahrenheitToCelsiusConversionRecord:" + fahrenheitToCelsiusConversionRecord);
    }
}
