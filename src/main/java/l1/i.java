package l1;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

/** NavigationBarView.OnItemSelectedListener under its shrunk name: a() is told of each selection. */
public interface i extends NavigationBarView.OnItemSelectedListener {
    void a(MenuItem item);

    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        a(item);
        return true;
    }
}
