package app.device.model;

import java.util.ArrayList;

/**
 * items is final and created here; header is created here but can be replaced.
 */
public final class ItemSection {
    public final ArrayList items = new ArrayList<>();
    public ResponseHeader header = new ResponseHeader();
}
