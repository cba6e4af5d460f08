/*
 * Builds write frames for the device and decodes its replies. encode appends a CRC to outgoing
 * bytes, while validateCrc checks and stripCrc removes the two trailing CRC bytes of a reply.
 * parseResponse and parsePayload accept a data frame only when its second byte, read unsigned,
 * equals BleConnection.counter. They report a mismatch or bad layout by returning
 * ProtocolConstants.ERROR_CODE_PATTERN_D rather than throwing, so callers compare against that
 * list. buildWriteRequest packs one value behind a 22-byte header whose flag bytes come from the
 * CVT table read through DataManager.
 */
package app.bluetooth;

import app.ble2.AppPrefs;
import app.constants.ProtocolConstants;
import app.datamanager.DataManager;
import app.device.model.DataBuffer;
import app.device.model.ExtendedParams;
import app.device.model.FunctionDataForConfig;
import app.device.model.ItemGroupWithList;
import app.device.model.StringData;
import app.exception.ProtocolException;
import app.io.files.Logger2;
import app.util.BinaryUtils;
import devicemessage.ResultCode;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlin.text.Charsets;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class ResponseUtil {

    //check for invalid register read
    public static final ArrayList extractRegisters(int transactionNo, ArrayList responseData) {
        // A byte at index 7 that, read unsigned, equals transactionNo marks a failed read and
        // yields ERROR_CODE_PATTERN_D. Otherwise index 8 gives how many trailing bytes to return:
        // a 14-byte reply with 4 there gives startIndex 10 and bytes 10 to 13. An index error is
        // logged and rethrown as a new exception without its cause.
        if ((((Number) responseData.get(7)).intValue() & 0xFF) == transactionNo) {
            Logger2.error("collectModbus", "read single register failed");
            return ProtocolConstants.ERROR_CODE_PATTERN_D;
        }
        ArrayList responseData1 = new ArrayList<>();
        try {
            int payloadLength = responseData.size();
            Object registerCount = responseData.get(8);
            int startIndex = payloadLength - ((Number) registerCount).intValue();
            return BinaryUtils.subBytes(responseData, startIndex, responseData.size());
        } catch (IndexOutOfBoundsException e) {
            Logger2.error("ResponseUtil", "validateResponse ---------- exception " + e.getCause());
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Builds one write frame for the value in functionDataForConfig: 22 header bytes, then
     * dataLen*2 value bytes, where dataLen is kind/2 for text, 2 for analog and 1 for digital.
     * Header bytes 0 to 3 are filled last, once the frame length is known. With result true the
     * CVT table is read first to supply the flag bytes.
     */
    public static ArrayList<Byte> buildWriteRequest(FunctionDataForConfig functionDataForConfig, boolean result) {
        Logger2.debug("buildOnlineWriteRequest:" + functionDataForConfig);
        ArrayList payloadList = new ArrayList<>();
        Byte loadAsset = (byte) 0;
        for (int index = 0; index < 17; index++) {
            payloadList.add(loadAsset);
        }
        ArrayList statusList = new ArrayList<>();
        for (int index = 0; index < 4; index++) {
            statusList.add(loadAsset);
        }

        short numberOfBytes;
        short startAddress;
        if (functionDataForConfig.isString) {
            StringData stringData = functionDataForConfig.stringData;
            // A text shorter than 17 UTF-8 bytes keeps the zero placeholders after it.
            numberOfBytes = (short) (stringData.kind / 2);
            byte[] textAsByteArray = stringData.text.getBytes(Charsets.UTF_8);
            for (int index = 0; index < 17 && index < textAsByteArray.length; index++) {
                payloadList.set(index, textAsByteArray[index]);
            }
            startAddress = 0;
        } else if (functionDataForConfig.isAnalog) {
            float value = functionDataForConfig.analogData.value;
            // ByteBuffer writes the float big-endian, and the reversal puts it low byte first:
            // 1.0f's 3F 80 00 00 becomes 00 00 80 3F.
            byte[] floatByteArray = ByteBuffer.allocate(4).putFloat(value).array();
            byte[] reversedByteArray = ArraysKt.reversedArray(floatByteArray);
            for (int index = 0; index < 4; index++) {
                statusList.set(index, reversedByteArray[index]);
            }
            startAddress = 0;
            numberOfBytes = 2;
        } else {
            // Here startAddress carries the digital value, sent later as two value bytes; the
            // register address comes from registerNumber.
            startAddress = (short) functionDataForConfig.digitalData.value;
            numberOfBytes = 1;
        }

        // the callback may replace the buffer held by the reference
        Ref.ObjectRef byteArrayWriteOffset = new Ref.ObjectRef();
        DataBuffer write = new DataBuffer();
        byteArrayWriteOffset.element = write;
        // Flags are read afterwards through byteArrayWriteOffset.element, not write. A failed read
        // is only logged, and with result false nothing is read, so the flags come from whatever
        // buffer the reference then holds.
        if (result && DataManager.INSTANCE.readCvtTable(write, new ValueAssigner(byteArrayWriteOffset, 0)) != ResultCode.DM_SUCCESS) {
            Logger2.error("buildOnlineWriteRequest", "get cvt header failed");
        }

        ExtendedParams command = new ExtendedParams();
        short registerNumber = command.startAddress = functionDataForConfig.registerNumber;
        command.count2Bytes = 1;
        command.ioCountInBytes = numberOfBytes;
        command.count = registerNumber;
        command.dataRequestType = 1;
        command.dataLen = numberOfBytes;
        DataBuffer mDataBuffer = (DataBuffer) byteArrayWriteOffset.element;
        command.flagA = mDataBuffer.flagA;
        // flagB is shifted left by flagC with its two low bits set, so by at least 3: flagB 1 with
        // flagC 0 gives 8. Bits beyond the low eight are dropped by the byte cast.
        command.flagB = (byte) (mDataBuffer.flagB << (byte) (mDataBuffer.flagC | 3));
        command.flagC = mDataBuffer.flagD;
        command.flagD = mDataBuffer.flagE;
        command.flagE = mDataBuffer.flagF;
        command.flagF = mDataBuffer.flagG;

        ArrayList addressList = new ArrayList<>();
        ItemGroupWithList entriesWraper = new ItemGroupWithList();
        // An analog frame is 26 bytes and a digital one 24. Bytes 4 to 15 take six shorts split by
        // shortToList, with startAddress and count both carrying registerNumber; 16 to 21 hold the
        // six flags and 22 onward the value.
        int offset = command.dataLen * 2 + 22;
        ArrayList set_data = new ArrayList<>();
        for (int index = 0; index < offset; index++) {
            set_data.add(loadAsset);
        }
        ArrayList registerData = BinaryUtils.shortToList(command.startAddress);
        set_data.set(4, CollectionsKt.first(registerData));
        set_data.set(5, CollectionsKt.last(registerData));
        registerData = BinaryUtils.shortToList(command.count2Bytes);
        set_data.set(6, CollectionsKt.first(registerData));
        set_data.set(7, CollectionsKt.last(registerData));
        registerData = BinaryUtils.shortToList(command.ioCountInBytes);
        set_data.set(8, CollectionsKt.first(registerData));
        set_data.set(9, CollectionsKt.last(registerData));
        registerData = BinaryUtils.shortToList(command.count);
        set_data.set(10, CollectionsKt.first(registerData));
        set_data.set(11, CollectionsKt.last(registerData));
        registerData = BinaryUtils.shortToList(command.dataRequestType);
        set_data.set(12, CollectionsKt.first(registerData));
        set_data.set(13, CollectionsKt.last(registerData));
        registerData = BinaryUtils.shortToList(command.dataLen);
        set_data.set(14, CollectionsKt.first(registerData));
        set_data.set(15, CollectionsKt.last(registerData));
        set_data.set(16, command.flagA);
        set_data.set(17, command.flagB);
        set_data.set(18, command.flagC);
        set_data.set(19, command.flagD);
        set_data.set(20, command.flagE);
        set_data.set(21, command.flagF);

        // Analog and digital writes replace the 17 slots with their 4 or 2 value bytes, exactly
        // dataLen*2 for those cases.
        if (!functionDataForConfig.isString) {
            if (functionDataForConfig.isAnalog) {
                List sourceList = CollectionsKt.toList(statusList);
                payloadList = new ArrayList<>();
                CollectionsKt.toCollection(sourceList, payloadList);
            } else {
                List sourceList = CollectionsKt.toList(BinaryUtils.shortToList(startAddress));
                payloadList = new ArrayList<>();
                CollectionsKt.toCollection(sourceList, payloadList);
            }
        }

        int byteCount = command.dataLen * 2;
        for (int index = 0; index < byteCount; index++) {
            set_data.set(22 + index, payloadList.get(index));
        }

        entriesWraper.entries = set_data;
        entriesWraper.count = 1;
        addressList.add(entriesWraper);
        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));

        command.rcid = -128;
        command.fc = 21;
        command.org_fc = 16;
        ArrayList byteWritePck = new ArrayList<>();
        // addressList holds one group here, so this branch runs and bytes 0 to 3 are written into
        // set_data itself, which is returned. tCount counts bytes from index 3 to the end: a
        // 26-byte analog frame gets 23.
        if (addressList.size() == 1) {
            command.tCount = (byte) (((ItemGroupWithList) addressList.get(0)).entries.size() - 3);
            byteWritePck = ((ItemGroupWithList) addressList.get(0)).entries;
            byteWritePck.set(0, command.rcid);
            byteWritePck.set(1, command.fc);
            byteWritePck.set(2, command.tCount);
            byteWritePck.set(3, command.org_fc);
        }
        return byteWritePck;
    }

    /**
     * Returns the request followed by the CRC bytes that AppPrefs.computeCrc computes over the
     * whole request; null, array-store and index errors are logged and turned into
     * ProtocolException.
     */
    public static byte[] encode(byte[] request) throws ProtocolException {
        try {
            return ArraysKt.plus(request, (Collection<Byte>) AppPrefs.computeCrc(request, request.length));
        } catch (NullPointerException e) {
            Logger2.error("Exception", "null pointer exception while adding crc to request");
            throw new ProtocolException();
        } catch (ArrayStoreException e) {
            Logger2.error("Exception", "ArrayStoreException while adding crc to request");
            throw new ProtocolException();
        } catch (IndexOutOfBoundsException e) {
            Logger2.error("Exception", "IndexOutOfBoundsException while adding crc to request");
            throw new ProtocolException();
        }
    }

    /**
     * Returns the bytes after the 6-byte header when the second byte, read unsigned (byte -3 as
     * 253), matches BleConnection.counter, an empty list for an empty message, and
     * ERROR_CODE_PATTERN_D on a mismatch or parse exception. A one-byte message fails at index 1
     * outside the try block.
     */
    public static ArrayList<Byte> parsePayload(byte[] responseMessage) {
        ArrayList<Byte> result;
        ArrayList values = new ArrayList<>();
        if (responseMessage.length == 0) {
            result = values;
        } else {
            int fc = (short) responseMessage[1];
            if (fc < 0) {
                fc += 256;
                fc = (short) fc;
            }
            try {
                if (fc == BleConnection.counter) {
                    result = BinaryUtils.subBytes(BinaryUtils.bytesToByteList(responseMessage), 6, responseMessage.length);
                } else {
                    result = ProtocolConstants.ERROR_CODE_PATTERN_D;
                }
            } catch (Exception e) {
                Logger2.error("ResponseUtil", "Exception while parsing " + e.getMessage());
                result = ProtocolConstants.ERROR_CODE_PATTERN_D;
            }
        }
        return result;
    }

    /**
     * Treats the last two bytes as the CRC and recomputes it with AppPrefs.computeCrc over
     * everything before them. Frames longer than 6 bytes must also carry in bytes 4 and 5 a length
     * equal to the payload between byte 6 and the CRC; a 6-byte frame is checked on the CRC alone,
     * and shorter or empty ones fail.
     */
    public static boolean validateCrc(byte[] responseData) {
        List responseWithCRC = ArraysKt.toList(responseData);
        if (responseWithCRC.isEmpty()) {
            Logger2.error("ResponseUtil", "CRC error " + responseWithCRC.size());
            return false;
        } else if (responseWithCRC.size() > 6) {
            // Bytes 4 and 5 are padded with two zero bytes in front before toIntBigEndian reads
            // them. A 10-byte frame with length 2 there has payload bytes 6 and 7, and the CRC
            // over bytes 0 to 7 must match bytes 8 and 9.
            ArrayList payloadLength = new ArrayList<>(responseWithCRC.subList(4, 6));
            payloadLength.addAll(0, CollectionsKt.listOf(new Byte[]{Byte.valueOf((byte) 0), Byte.valueOf((byte) 0)}));
            int lengthsss = BinaryUtils.toIntBigEndian(payloadLength);
            List crcbytes = responseWithCRC.subList(responseWithCRC.size() - 2, responseWithCRC.size());
            List payload = responseWithCRC.subList(6, responseWithCRC.size() - 2);
            List responseWithoutCRC = responseWithCRC.subList(0, responseWithCRC.size() - 2);
            //generate CRC
            ArrayList appCrc = AppPrefs.computeCrc(CollectionsKt.toByteArray(responseWithoutCRC), responseWithoutCRC.size());
            if (lengthsss == payload.size() && appCrc.equals(crcbytes)) {
                return true;
            } else {
                Logger2.error("ResponseUtil", "CRC error " + payloadLength + ", CRC " + crcbytes + " responseWithoutCRC " + responseWithoutCRC + ", App crc " + appCrc);
                return false;
            }
        } else if (responseWithCRC.size() != 6) {
            Logger2.error("ResponseUtil", "CRC error " + responseWithCRC.size());
            return false;
        } else {
            List crcbytes = responseWithCRC.subList(responseWithCRC.size() - 2, responseWithCRC.size());
            List responseWithoutCRC = responseWithCRC.subList(0, responseWithCRC.size() - 2);
            //validate CRC
            if (AppPrefs.computeCrc(CollectionsKt.toByteArray(responseWithoutCRC), responseWithoutCRC.size()).equals(crcbytes)) {
                return true;
            } else {
                Logger2.error("ResponseUtil", "CRC error " + responseWithCRC.size() + ", CRC " + crcbytes + " responseWithoutCRC " + responseWithoutCRC);
                return false;
            }
        }
    }

    /**
     * Decodes one reply. An empty reply gives transactionNo and no data. A 4-byte reply whose
     * every byte fits the control pattern comes back raw with transactionNo. Any other reply whose
     * second byte matches BleConnection.counter yields its register bytes with transactionNo2; a
     * mismatch or failure yields ERROR_CODE_PATTERN_D with transactionNo, so the outcomes differ
     * by transaction number when the two numbers differ.
     */
    public static ParsedResponse parseResponse(byte[] responseMessage, int transactionNo, int transactionNo2) {
        ParsedResponse result;
        ParsedResponse parsedResponse = new ParsedResponse();
        if (responseMessage.length == 0) {
            parsedResponse.transactionId = transactionNo;
            result = parsedResponse;
            return result;
        }

        if (responseMessage.length == 4) {
            // count the bytes that match the 4-byte control pattern
            int matches = 0;
            for (int i = 0; i < responseMessage.length; i++) {
                byte elem;
                try {
                    elem = responseMessage[i];
                } catch (ArrayIndexOutOfBoundsException e) {
                    throw new NoSuchElementException(e.getMessage());
                }
                // Each byte raises matches at most once, so 4 means every byte fit. Because &&
                // binds tighter than ||, -2 counts only while matches is 0, -33 while it is 0, 1
                // or 3, and -1 anywhere: {-2, -33, -1, -33} and {-1, -1, -1, -1} both reach 4. A
                // miss falls through to normal parsing.
                if (matches == 0 && elem == -2 || (matches == 0 || matches == 1 || matches == 3) && elem == -33 || elem == -1) {
                    matches++;
                }
            }

            if (matches == 4) {
                // Replies equal to ERROR_CODE_PATTERN_F or G come back the same way but keep the
                // connection open.
                if (!ArraysKt.toList(responseMessage).equals(ProtocolConstants.ERROR_CODE_PATTERN_F)
                        && !ArraysKt.toList(responseMessage).equals(ProtocolConstants.ERROR_CODE_PATTERN_G)) {
                    BleConnection.disconnect();
                    parsedResponse.data = BinaryUtils.bytesToByteList(responseMessage);
                    parsedResponse.transactionId = transactionNo;
                    result = parsedResponse;
                    return result;
                }
                parsedResponse.data = BinaryUtils.bytesToByteList(responseMessage);
                parsedResponse.transactionId = transactionNo;
                result = parsedResponse;
                return result;
            }
        }

        int fc = (short) responseMessage[1];
        if (fc < 0) {
            fc += 256;
            fc = (short) fc;
        }

        if (fc == BleConnection.counter) {
            ParsedResponse parsedResponseInner = new ParsedResponse();
            try {
                parsedResponseInner.transactionId = transactionNo;
                ArrayList payloadList = BinaryUtils.bytesToByteList(responseMessage);
                parsedResponseInner.data.addAll(payloadList);
                //To get register values
                ArrayList payloadList2 = parsedResponseInner.data;
                // extractRegisters receives transactionNo; on success the id switches to
                // transactionNo2, and an index exception it throws lands in the catch below as
                // ERROR_CODE_PATTERN_D.
                ArrayList protocolExtractRegister = parsedResponseInner.data = extractRegisters(parsedResponseInner.transactionId, payloadList2);
                ArrayList errorPattern = ProtocolConstants.ERROR_CODE_PATTERN_D;
                if (!Intrinsics.areEqual(protocolExtractRegister, errorPattern)) {
                    parsedResponseInner.transactionId = transactionNo2;
                } else {
                    parsedResponseInner.data = errorPattern;
                }
                result = parsedResponseInner;
            } catch (Exception e) {
                Logger2.error("ResponseUtil", "parse response " + e.getCause());
                parsedResponseInner.data = ProtocolConstants.ERROR_CODE_PATTERN_D;
                result = parsedResponseInner;
            }
        } else {
            parsedResponse.transactionId = transactionNo;
            parsedResponse.data = ProtocolConstants.ERROR_CODE_PATTERN_D;
            result = parsedResponse;
            Logger2.error("ResponseUtil", "transaction id mismatch");
        }
        return result;
    }

    /**
     * Returns all but the last two bytes: a 6-byte reply keeps its first 4, a 3-byte reply keeps
     * one, and replies of 2 bytes or fewer give an empty array.
     */
    public static byte[] stripCrc(byte[] responseData) {
        int count = responseData.length - 2;
        int index = 0;
        if (count < 0) {
            count = 0;
        }
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        List kept;
        if (count == 0) {
            kept = CollectionsKt.emptyList();
        } else if (count >= responseData.length) {
            kept = ArraysKt.toList(responseData);
        } else if (count != 1) {
            ArrayList list = new ArrayList<>(count);
            int length = responseData.length;
            int added = 0;
            for (; index < length; index++) {
                list.add(responseData[index]);
                added++;
                if (added == count) {
                    break;
                }
            }
            kept = list;
        } else {
            kept = CollectionsKt.listOf(responseData[0]);
        }
        return CollectionsKt.toByteArray(kept);
    }

    /**
     * True when byte 2 holds a count N from 1 to 127, at least N bytes follow it, and the last of
     * them, at index N+2, equals 1: {0, 0, 2, 9, 1} gives N 2 and index 4 holds 1. Too few bytes
     * make subList throw, which is caught and gives false.
     */
    public static boolean isCalibrationResponse(ArrayList responseData) {
        try {
            if (responseData.size() > 2 && ((Number) responseData.get(2)).byteValue() > 0) {
                Object countValue = responseData.get(2);
                byte byteCount = ((Number) countValue).byteValue();
                if (responseData.subList(3, byteCount + 3).size() == byteCount
                        && ((Number) responseData.get(byteCount + 2)).byteValue() == 1) {
                    return true;
                }
            }
            return false;
        } catch (IndexOutOfBoundsException e) {
            Logger2.error("ResponseUtil", "calibration response parse error " + e.getCause());
            return false;
        }
    }

    /**
     * The same count check without the final-byte test: byte 2 is a positive count N and at least
     * N bytes must follow, so {0, 0, 3, 1, 2} fails and {0, 0, 2, 1, 2} passes.
     */
    public static boolean isPenChartResponse(ArrayList responseData) {
        try {
            if (responseData.size() > 2 && ((Number) responseData.get(2)).byteValue() > 0) {
                Object countValue = responseData.get(2);
                byte byteCount = ((Number) countValue).byteValue();
                if (responseData.subList(3, byteCount + 3).size() == byteCount) {
                    return true;
                }
            }
            return false;
        } catch (ArrayIndexOutOfBoundsException e) {
            Logger2.error("ResponseUtil", "pen/chart response parse error " + e.getCause());
            return false;
        } catch (IndexOutOfBoundsException e) {
            Logger2.error("ResponseUtil", "pen/chart response parse error " + e.getCause());
            return false;
        }
    }
}
