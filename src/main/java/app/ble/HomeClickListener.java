/*
 * Handles clicks on HomeActivity controls, and the int given at construction picks the action. 0
 * opens the dashboard, 1 shows the device list in the title area, and 2 starts HamburgerActivity.
 * Any other value pushes a refresh event into the refresh view model. Each branch reads the
 * activity's fields when the click happens, not when the listener is built.
 */
package app.ble;

import android.content.Intent;
import android.view.View;

import app.ble2.ActionResult;
import app.io.files.Logger2;
import databinding.TitleLayoutBinding;

import b0.P_2;

import com.honeywell.easyset.R;
import com.honeywell.easyset.hamburger.HamburgerActivity;
import com.honeywell.easyset.home.HomeActivity;
import com.honeywell.easyset.ui.titleview.HomeTitleView;
import kotlin.Unit;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; every value other than 0, 1 and 2 falls to the refresh branch.
     */
    public final int type;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity homeActivity, int i) {
        this.type = i;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity home = this.activity;
        switch (this.type) {
            case 0: {
                int i = HomeActivity.defaultCode;
                Z2.h.e(home, "this$0");
                home.openDashboard();
                return;
            }
            case 1: {
                int i = HomeActivity.defaultCode;
                Logger2.info("HomeActivity", "Select Device Clicked");
                // Deselects the tabs first, then marks the select-device label selected and makes
                // the menu and refresh icons visible (0 is View.VISIBLE).
                home.deselectTabs();
                TitleLayoutBinding panelBinding = home.binding;
                // The binding is checked each time it is read; a null binding ends the click with
                // an exception before the title is touched.
                if (panelBinding == null) {
                    Z2.h.h("binding");
                    throw null;
                }
                ((HomeTitleView) panelBinding.titleView).getHomeSelectDeviceStr().setSelected(true);
                TitleLayoutBinding panelBinding2 = home.binding;
                if (panelBinding2 == null) {
                    Z2.h.h("binding");
                    throw null;
                }
                HomeTitleView title = (HomeTitleView) panelBinding2.titleView;
                title.homeTitleMenu.setVisibility(0);
                title.homeTitleRefresh.setVisibility(0);
                P_2 fragmentManager = home.n();
                Z2.h.d(fragmentManager, "getSupportFragmentManager(...)");
                // Builds a transaction on the activity's fragment manager with the stored
                // deviceListFragment and a container id; deviceListFragment must already be set
                // when this branch runs, since it is handed to the transaction.
                b0.a_2 transaction = new b0.a_2(fragmentManager);
                ScanFragment deviceFragment = home.deviceListFragment;
                Z2.h.b(deviceFragment);
                transaction.i(2131296715, deviceFragment, null);
                transaction.d();
                return;
            }
            case 2: {
                int i = HomeActivity.defaultCode;
                Logger2.info("HomeActivity", "Hamburger Clicked");
                home.startActivity(new Intent(home, HamburgerActivity.class));
                return;
            }
            default: {
                int i = HomeActivity.defaultCode;
                Logger2.info("HomeActivity", "Refresh clicked");
                // Refresh does no work here: it wraps Unit in an ActionResult and passes it to
                // _events, the same holder the view model exposes as liveEvents.
                RefreshViewModel refreshViewModel = (RefreshViewModel) home.homeViewModel.getValue();
                ActionResult actionResult = new ActionResult(Unit.INSTANCE);
                refreshViewModel._events.f(actionResult);
                return;
            }
        }
    }
}
