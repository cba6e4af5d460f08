/*
 * Click listener tied to a HomeTitleView and a mode; the mode 0 branch and the branch for every
 * other mode do the same thing, reading DEFAULT_STATE, calling getClass on the view and reaching
 * throw null.
 */
package hometitle;

import android.view.View;

import com.honeywell.easyset.ui.titleview.HomeTitleView;

public final class HomeTitleClickListener implements View.OnClickListener {

    public final HomeTitleView titleView;
    public final int mode;

    /**
     * Neither argument is checked; a null view makes getClass throw before throw null is reached.
     */
    public HomeTitleClickListener(HomeTitleView titleView, int mode) {
        super();
        this.mode = mode;
        this.titleView = titleView;
    }

    @Override
    public final void onClick(View view) {
        HomeTitleView titleView = this.titleView;
        // Either way a click ends in a NullPointerException.
        switch (mode){
            case 0:
                {
                    int titleMode = HomeTitleView.DEFAULT_STATE;
                    titleView.getClass();
                    throw null;
                }
            default:
                {
                    int titleMode = HomeTitleView.DEFAULT_STATE;
                    titleView.getClass();
                    throw null;
                }
        }
    }

}
