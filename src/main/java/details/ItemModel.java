package details;

import app.item.ExpandState;

/** An expandable detail row: whether its detail area shows. */
public final class ItemModel {
    public ExpandState state = ExpandState.COLLAPSED;
}
