/*
 * Four boolean flags, each false until a caller sets it.
 */
package app.device.model;

public final class Flags4 {
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
}
