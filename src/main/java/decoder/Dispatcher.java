package decoder;

import devicemessage.ResultCode;

import java.util.ArrayList;

import Y2.l_2;

/**
 * Decodes the records of one controller file (the bytes after its 16-byte header) into dest, whose
 * header already holds the record count and size; callback, when given, receives dest.
 */
public interface Dispatcher {
    ResultCode decode(ArrayList sourceData, Object dest, String deviceType, l_2 callback);
}
