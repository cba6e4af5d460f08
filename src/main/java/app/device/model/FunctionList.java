package app.device.model;

import java.util.ArrayList;

/**
 * The constructor creates the header and list, so both start non-null but can be replaced.
 */
public final class FunctionList {
    public PayloadHeader messageHeader;
    public ArrayList triplets;

    public FunctionList() {
        this.messageHeader = new PayloadHeader();
        this.triplets = new ArrayList<>();
    }
}
