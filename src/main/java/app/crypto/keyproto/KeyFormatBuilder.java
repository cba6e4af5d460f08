/*
 * A builder that KeyFormat.i constructs around the default KeyFormat. It only passes the instance
 * to x_2 and forwards a() and clone() to inherited members.
 */
package app.crypto.keyproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.U_2;
import com.google.crypto.tink.shaded.protobuf.x_2;

public final class KeyFormatBuilder extends x_2 implements U_2 {
    @Override
    public final GeneratedMessageLite a() {
        return a;
    }

    @Override
    public final Object clone() {
        return d_4();
    }

    public KeyFormatBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
