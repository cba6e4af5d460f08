/*
 * A protobuf-lite message with two int fields, key size (field 2) and version (field 3), built on
 * the shaded GeneratedMessageLite runtime. The static initializer creates one default instance and
 * registers it with the runtime. parseFrom and the builder path use that instance as their
 * prototype. The runtime calls i with an operation code, mapped through EnumOrdinals.ordinal, to
 * get the initialized flag, schema info, fresh instances, a KeyFormatBuilder, the default instance
 * or the shared parser, which is created lazily. setKeySize writes straight into the message it is
 * given.
 */
package app.crypto.keyproto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;
import com.google.crypto.tink.shaded.protobuf.j_2;
import com.google.crypto.tink.shaded.protobuf.y_2;

import enums.EnumOrdinals;

public final class KeyFormat extends GeneratedMessageLite {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static final KeyFormat DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked locking in i publishes a fully built parser to other
     * threads.
     */
    private static volatile Parser PARSER;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int keySize_;
    private int version_;

    static {
        KeyFormat keyFormat = new KeyFormat();
        DEFAULT_INSTANCE = keyFormat;
        GeneratedMessageLite.registerDefaultInstance(KeyFormat.class, keyFormat);
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    /**
     * Static and mutating: the passed instance is changed in place, so every holder of that same
     * object sees the new key size.
     */
    public static void setKeySize(KeyFormat keyFormat, int value) {
        keyFormat.keySize_ = value;
    }

    public static KeyFormatBuilder newBuilder() {
        // The cast requires the default instance's h() result to be a KeyFormatBuilder, or a
        // ClassCastException is thrown.
        return (KeyFormatBuilder) DEFAULT_INSTANCE.h();
    }

    public static KeyFormat parseFrom(j_2 modifiedCodedInputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Parses with DEFAULT_INSTANCE as the prototype. Malformed input ends in
        // InvalidProtocolBufferException, not a partial message.
        return (KeyFormat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, modifiedCodedInputStream, extensionRegistry);
    }

    @Override
    public final Object i(int methodToInvoke) {
        switch (EnumOrdinals.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field names are given in declaration order, keySize_ then version_, matching
                // the two fields above.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case 3:
                return new KeyFormat();
            case 4:
                return new KeyFormatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking. The first read avoids locking once a parser exists, and
                // the second read under the class lock makes sure concurrent first calls create
                // only one y_2.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new y_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Codes that map to no known ordinal are rejected, not ignored.
                throw new UnsupportedOperationException();
        }
    }
}
