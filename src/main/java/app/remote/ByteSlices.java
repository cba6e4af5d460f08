package app.remote;

import java.util.List;

/**
 * Small helpers the shrinker gathered into one class: appendToString ends a toString() built in a
 * StringBuilder; appendByte and copyByte step through byte lists for the record decoders (each
 * returns the next index: the base it was given plus the step).
 */
public final class ByteSlices {
    private ByteSlices() {
    }

    public static String appendToString(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static int appendByte(byte b, List list, int index, int step) {
        list.add(b);
        return index + step;
    }

    public static int addByte(byte b, List list, int index, int step) {
        return appendByte(b, list, index, step);
    }

    public static int copyByte(List source, int sourceIndex, List target, int targetIndex, int base, int step) {
        target.set(targetIndex, source.get(sourceIndex));
        return base + step;
    }

    public static int copyBytes(List source, int sourceIndex, List target, int targetIndex, int base, int step) {
        return copyByte(source, sourceIndex, target, targetIndex, base, step);
    }
}
