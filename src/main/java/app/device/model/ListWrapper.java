package app.device.model;

import java.util.ArrayList;

/**
 * items is final and created here, so it is never null.
 */
public final class ListWrapper {
    public final ArrayList items = new ArrayList<>();
}
