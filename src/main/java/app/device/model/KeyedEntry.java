/*
 * Immutable entry of a short key, a short value and a TextPair; the constructor's key argument is
 * stored as index.
 */
package app.device.model;

import types.TextPair;

public final class KeyedEntry {
    public final short index;
    public final TextPair textPair;
    public final short value;

    public KeyedEntry(short key, short value, TextPair pair) {
        this.index = key;
        this.value = value;
        this.textPair = pair;
    }
}
