/*
 * Three booleans recording which of three operations failed; all start false.
 */
package app.device.model;

public final class Flags3 {
    public boolean op1Failed;
    public boolean op2Failed;
    public boolean op3Failed;
}
