package app.dashboard;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the dashboard fragment it is given; a selected Loop tab shows the UDC dashboard of that
 * loop (AlarmFragment.mode 1 or 2, the tab's tag).
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final DashboardFragment fragment;

    public TabSelectionListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        AlarmFragment.mode = (Integer) tab.getTag();
        AlarmFragment alarmFragment = new AlarmFragment();
        fragment.alarmFragment = alarmFragment;
        b0.a_2 transaction = new b0.a_2(fragment.fragManager);
        transaction.i(2131296530, alarmFragment, null);
        transaction.d();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
