/*
 * Holds seven byte flags and two lists of boxed bytes, each prefilled to 510 entries so indexed
 * reads and sets work from construction.
 */
package app.device.model;

import java.util.ArrayList;

public final class DataBuffer {
    public byte flagA;
    public byte flagB;
    public byte flagC;
    public byte flagD;
    public byte flagE;
    public byte flagF;
    public byte flagG;
    /**
     * The references are final, but callers can still resize or change the contents.
     */
    public final ArrayList primaryBuffer = new ArrayList<>();
    public final ArrayList secondaryBuffer = new ArrayList<>();

    // Both buffers start as 510 zero bytes.
    public DataBuffer() {
        // One boxed zero fills all 1020 slots; Byte is immutable, so sharing it ties no slots
        // together.
        Byte zero = (byte) 0;
        for (int index = 0; index < 510; index++) {
            this.primaryBuffer.add(zero);
        }
        for (int index = 0; index < 510; index++) {
            this.secondaryBuffer.add(zero);
        }
    }
}
