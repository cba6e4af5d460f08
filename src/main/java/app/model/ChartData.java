package app.model;

/**
 * DRC dashboard status of one refresh (-1 until read, 4 on a failed read). The dashboard view
 * reads the fields; the view model sets them under the names of its readers.
 */
public final class ChartData {
    /** Battery band: 0 low, 1 medium, 2 good, 3 drained (register 4595). */
    public int type = -1;
    /** Hardware lockout (register 6911): 0 locked, 1 unlocked. */
    public int state = -1;
    /** Calibration lockout (register 6210): 3 none, 2 locked. */
    public int mode = -1;
    /** Pen 1 operating status (register 6153). */
    public int firstFlag = -1;
    /** Pen 2 operating status (register 6250). */
    public int secondFlag = -1;

    public int getBatteryStatus() { return type; }
    public void setBatteryStatus(int value) { type = value; }
    public int getLockoutStatus() { return state; }
    public void setLockoutStatus(int value) { state = value; }
    public int getCalibrationStatus() { return mode; }
    public void setCalibrationStatus(int value) { mode = value; }
    public int getPen1Status() { return firstFlag; }
    public void setPen1Status(int value) { firstFlag = value; }
    public int getPen2Status() { return secondFlag; }
    public void setPen2Status(int value) { secondFlag = value; }
}
