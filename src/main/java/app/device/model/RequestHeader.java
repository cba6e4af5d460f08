/*
 * Identifies a file request by address, function code and file number, plus a packet number that
 * starts at 1. The packet number is the only field that can be reassigned. equals and hashCode are
 * value-based over these four fields, and toString also prints the three constants.
 */
package app.device.model;

// Message byte count (7), reference type (16) and packet id (65535) are fixed values.
public final class RequestHeader {
    /**
     * The boxed fields are not null-checked; a null field makes hashCode throw, and also equals
     * when equals is called on that object.
     */
    public final Byte address;
    public final Byte fcnCode;
    public final Short fileNumber;
    /**
     * It takes part in equals and hashCode, so changing it while the header sits in a HashSet or
     * serves as a HashMap key leaves it unfindable there.
     */
    public Short packetNumber;

    public RequestHeader(Byte address, Byte fcnCode, Short fileNumber) {
        Short sh = (short) 1;
        this.address = address;
        this.fcnCode = fcnCode;
        this.fileNumber = fileNumber;
        this.packetNumber = sh;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestHeader)) return false;
        RequestHeader that = (RequestHeader) other;
        return this.address.equals(that.address) &&
               this.fcnCode.equals(that.fcnCode) &&
               Byte.valueOf((byte) 7).equals((byte) 7) &&
               Byte.valueOf((byte) 16).equals((byte) 16) &&
               this.fileNumber.equals(that.fileNumber) &&
               Integer.valueOf(65535).equals(65535) &&
               this.packetNumber.equals(that.packetNumber);
    }

    @Override
    public final int hashCode() {
        int result = this.address.hashCode();
        result = (31 * result) + this.fcnCode.hashCode();
        // The constant terms enter every hash the same way, so equal headers still hash equally.
        result = (31 * result) + Byte.valueOf((byte) 7).hashCode();
        result = (31 * result) + Byte.valueOf((byte) 16).hashCode();
        result = (31 * result) + this.fileNumber.hashCode();
        result = (31 * result) + Integer.valueOf(65535).hashCode();
        return (31 * result) + this.packetNumber.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestHeader(address=" + this.address + ", fcnCode=" + this.fcnCode + ", msgByteCount=" +
               String.valueOf(Byte.valueOf((byte) 7)) + ", referenceType=" + String.valueOf(Byte.valueOf((byte) 16)) +
               ", fileNumber=" + this.fileNumber + ", packetId=" + String.valueOf(Integer.valueOf(65535)) +
               ", packetNumber=" + ((Object) this.packetNumber) + ")";
    }
}
