package app.device.model;

/**
 * File 0x7BF0: the RS485 (low), Ethernet (high) and Bluetooth (nominal) link states, one byte each.
 */
public final class CommunicationStatusData {
    public final Link low = new Link();
    public final Link high = new Link();
    public final Link nominal = new Link();

    public static final class Link {
        public byte value;

        public String status() {
            return value == 0 ? "OK" : "Failed";
        }
    }
}
