/*
 * Holds DEFAULT_VALUE, which the static initializer sets to 0.
 */
package app.io.files;

public abstract class Constants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        kotlin.ranges.IntProgression.Companion.fromClosedRange(1, 5, 1);
    }
}
