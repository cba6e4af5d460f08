package app.item;

/** Whether a parameter row shows its edit area. */
public enum ExpandState {
    COLLAPSED,
    EXPANDED
}
