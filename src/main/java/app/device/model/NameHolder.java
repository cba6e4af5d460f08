/*
 * Holds one mutable name string, null until set.
 */
package app.device.model;

public final class NameHolder {
    public String name;
}
