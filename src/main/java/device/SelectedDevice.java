package device;

/** The model of the controller being logged in to: "DRC900C" takes a password, others a PIN. */
public final class SelectedDevice {
    public static String modelName = "";

    private SelectedDevice() {
    }

    /** The model a device advertises: DRC devices are DRC900C, others go by their name. */
    public static String modelOf(String deviceName) {
        if (deviceName == null) {
            return "";
        }
        return deviceName.regionMatches(true, 0, "DRC", 0, 3) ? "DRC900C" : deviceName;
    }
}
