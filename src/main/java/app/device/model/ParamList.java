package app.device.model;

import java.util.ArrayList;

/**
 * triplet and items are final; only header can be replaced after construction.
 */
public final class ParamList {
    public ResponseHeader header = new ResponseHeader();
    public final ShortTriplet triplet = new ShortTriplet();
    public final ArrayList items = new ArrayList<>();
}
