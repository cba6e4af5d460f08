package app.device.model;

import java.util.ArrayList;

/**
 * triplet and items are final; only messageHeader can be replaced after construction.
 */
public final class ParamList {
    public PayloadHeader messageHeader = new PayloadHeader();
    public final ShortTriplet triplet = new ShortTriplet();
    public final ArrayList items = new ArrayList<>();
}
