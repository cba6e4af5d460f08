/*
 * Compares an actual value and a setpoint with a high and a low limit, as selected by four 3-bit
 * groups of flags. matches succeeds only when each selected comparison lands on an accepted
 * outcome. Groups with all bits clear are skipped, so flags of 0 always match. Bits 3, 7, 11 and
 * those above 14 are never read.
 */
package app.device.model;

public final class ConstraintFlags {
    public int actualValue;
    public int flags;
    public int highLimit;
    public int lowLimit;
    public int setpoint;

    // Each 3-bit group of flags lists the accepted outcomes: 1 greater, 2 equal, 4 less.
    public final boolean matches() {
        int flags = this.flags;
        // Bits 0-2, mask 7: actual against high.
        if ((flags & 7) != 0) {
            int actual = this.actualValue;
            int high = this.highLimit;
            int relation = actual > high ? 1 : actual == high ? 2 : 4;
            if ((relation & flags) == 0) {
                return false;
            }
        }
        // Bits 4-6, mask 112 = 0x70: actual against low, with the outcome shifted left 4 to line
        // up.
        if ((flags & 112) != 0) {
            int actual = this.actualValue;
            int low = this.lowLimit;
            int relation = (actual > low ? 1 : actual == low ? 2 : 4) << 4;
            if ((relation & flags) == 0) {
                return false;
            }
        }
        // Bits 8-10, mask 1792 = 0x700: setpoint against high.
        if ((flags & 1792) != 0) {
            int setpoint = this.setpoint;
            int high = this.highLimit;
            int relation = (setpoint > high ? 1 : setpoint == high ? 2 : 4) << 8;
            if ((relation & flags) == 0) {
                return false;
            }
        }
        // Bits 12-14, mask 28672 = 0x7000: setpoint against low.
        if ((flags & 28672) != 0) {
            int setpoint = this.setpoint;
            int low = this.lowLimit;
            int relation = (setpoint > low ? 1 : setpoint == low ? 2 : 4) << 12;
            if ((relation & flags) == 0) {
                return false;
            }
        }
        // Flags 22 (0b10110) accept actual at or below high and actual above low: actual 5, high
        // 10 and low 0 give 4 & 22 and 16 & 22, both nonzero, so the result is true.
        return true;
    }
}
