package decoder;

import devicemessage.ResultCode;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Decodes the records of one controller file (the bytes after its 16-byte header) into dest, whose
 * header already holds the record count and size; callback, when given, receives dest.
 */
public interface Dispatcher {
    ResultCode decode(ArrayList sourceData, Object dest, String deviceType, Function1 callback);
}
