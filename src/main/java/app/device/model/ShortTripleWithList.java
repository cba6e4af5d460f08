/*
 * Three mutable shorts plus a final list created at construction.
 */
package app.device.model;

import java.util.ArrayList;

public final class ShortTripleWithList {
    public final ArrayList items = new ArrayList<>();
    public short third;
    public short first;
    public short second;
}
