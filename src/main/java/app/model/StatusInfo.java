package app.model;

/**
 * Failsafe bytes the DRC dashboard shows (block 31744): output 1 type (4) and invert (5), output
 * 2 type (8) and invert (9), offset latch (10), partial start set point (11). The view reads the
 * fields; the view model sets them by position.
 */
public final class StatusInfo {
    public int firstActive;
    public int firstAlert;
    public int secondActive;
    public int secondAlert;
    public int firstStatus;
    public int secondStatus;

    public byte getValue4() { return (byte) firstActive; }
    public void setValue4(byte value) { firstActive = value; }
    public byte getValue5() { return (byte) firstAlert; }
    public void setValue5(byte value) { firstAlert = value; }
    public byte getValue8() { return (byte) secondActive; }
    public void setValue8(byte value) { secondActive = value; }
    public byte getValue9() { return (byte) secondAlert; }
    public void setValue9(byte value) { secondAlert = value; }
    public byte getValue10() { return (byte) firstStatus; }
    public void setValue10(byte value) { firstStatus = value; }
    public byte getValue11() { return (byte) secondStatus; }
    public void setValue11(byte value) { secondStatus = value; }
}
