/*
 * A protobuf-lite message holding a single int version field (field number 1), built on the shaded
 * GeneratedMessageLite runtime. A static initializer creates and registers one shared default
 * instance, which getDefaultInstance returns and parseFrom uses as the prototype. The runtime asks
 * i, through EnumOrdinals.ordinal, for the initialized flag, schema info, new instances, a
 * builder, the default instance or a lazily created parser. Builders are SharedBuilder objects
 * constructed with the argument 5, not VersionMessageBuilder.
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

public final class VersionMessage extends GeneratedMessageLite {
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionMessage DEFAULT_INSTANCE;
    /**
     * Volatile for the double-checked locking in i, so a parser set by one thread is fully visible
     * to others.
     */
    private static volatile Parser PARSER;
    private int version_;

    static {
        VersionMessage defaultInstance = new VersionMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(VersionMessage.class, defaultInstance);
    }

    /**
     * Returns the same shared object every time, so callers must treat it as read-only.
     */
    public static VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionMessage parseFrom(j_2 inputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Malformed bytes raise InvalidProtocolBufferException; the default instance only supplies
        // the message type.
        return (VersionMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    @Override
    public final Object i(int methodToInvoke) {
        switch (EnumOrdinals.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The one-entry field list must stay in step with the single version_ field.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_"});
            case 3:
                return new VersionMessage();
            case 4:
                // Passes the default instance together with the number 5 to SharedBuilder, whose
                // meaning is defined by SharedBuilder.
                return new SharedBuilder(DEFAULT_INSTANCE, 5);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The lock is taken only while no parser exists yet. The re-read inside it stops
                // two threads from each installing their own y_2.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new y_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
