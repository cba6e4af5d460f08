/*
 * A Runnable that turns off scrollbar fading on a ListPopupWindow's list, so the scrollbar stays
 * visible. The mode field picks a branch in run, but every branch, the default included, does the
 * same work, so any mode value gives the same result.
 */
package bralevo;

import android.view.View;
import android.widget.ListPopupWindow;

// Keeps the scrollbar of the popup list from fading out
public final class PopupScrollHider implements Runnable {
    /**
     * Chooses a branch in run. Values 0 to 4 and any other value all behave alike.
     */
    public final int mode;
    public final ListPopupWindow popupWindow;

    public PopupScrollHider(ListPopupWindow listPopupWindow, int mode) {
        this.mode = mode;
        this.popupWindow = listPopupWindow;
    }

    /**
     * getListView is null while the popup is not showing, and run then returns without effect. The
     * setting only takes hold if this runs after the popup has been shown.
     */
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ListPopupWindow listPopupWindow = this.popupWindow;
                View listView = listPopupWindow.getListView();
                if (listView != null) {
                    listView.setScrollbarFadingEnabled(false);
                    return;
                }
                return;
            case 1:
                ListPopupWindow listPopupWindow2 = this.popupWindow;
                View listView2 = listPopupWindow2.getListView();
                if (listView2 != null) {
                    listView2.setScrollbarFadingEnabled(false);
                    return;
                }
                return;
            case 2:
                ListPopupWindow listPopupWindow3 = this.popupWindow;
                View listView3 = listPopupWindow3.getListView();
                if (listView3 != null) {
                    listView3.setScrollbarFadingEnabled(false);
                    return;
                }
                return;
            case 3:
                ListPopupWindow listPopupWindow4 = this.popupWindow;
                View listView4 = listPopupWindow4.getListView();
                if (listView4 != null) {
                    listView4.setScrollbarFadingEnabled(false);
                    return;
                }
                return;
            case 4:
                ListPopupWindow listPopupWindow5 = this.popupWindow;
                View listView5 = listPopupWindow5.getListView();
                if (listView5 != null) {
                    listView5.setScrollbarFadingEnabled(false);
                    return;
                }
                return;
            default:
                ListPopupWindow listPopupWindow6 = this.popupWindow;
                View listView6 = listPopupWindow6.getListView();
                if (listView6 != null) {
                    listView6.setScrollbarFadingEnabled(false);
                    return;
                }
                return;
        }
    }
}
