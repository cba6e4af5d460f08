/*
 * Seven boolean flags, flagA to flagG, all false until a caller sets them.
 */
package app.device.model;

public final class Flags7 {
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public boolean flagE;
    public boolean flagF;
    public boolean flagG;
}
