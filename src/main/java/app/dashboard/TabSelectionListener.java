package app.dashboard;

/**
 * Keeps the dashboard fragment it is given and holds no other state.
 */
public final class TabSelectionListener implements u1.c_2 {
    public final DashboardFragment fragment;

    public TabSelectionListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }
}
