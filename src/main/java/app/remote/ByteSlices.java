package app.remote;

/**
 * String helpers the shrinker gathered into one class: appendToString ends a toString() built in
 * a StringBuilder.
 */
public final class ByteSlices {
    private ByteSlices() {
    }

    public static String appendToString(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
