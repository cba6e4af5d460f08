/*
 * A title bar that inflates its layout into itself and keeps the menu icon, the refresh icon and
 * two text labels found in it. Clicks on the refresh and menu icons go to two
 * HomeTitleClickListener instances tagged 0 and 1, so one listener class can tell them apart.
 * Getters hand the views to callers.
 */
package com.honeywell.easyset.ui.titleview;

import hometitle.HomeTitleClickListener;
import hometitle.HomeTitleViewActionListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HomeTitleView extends LinearLayout {

    public final TextView homeDashboardStr;
    public final TextView homeSelectDeviceStr;
    public final ImageView homeTitleMenu;
    public final ImageView homeTitleRefresh;
    // The scan (refresh) icon; HomeActivity hides it while the dashboard shows.
    public final View indicatorView;
    public static final int DEFAULT_STATE = 0;


    public HomeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById calls below can find them; run earlier, they would return null.
        LayoutInflater.from(context).inflate(2131492953, this);
        homeTitleMenu = findViewById(2131296716);
        homeTitleRefresh = findViewById(2131296717);
        homeDashboardStr = findViewById(2131296718);
        homeSelectDeviceStr = findViewById(2131296719);
        // indicatorView is the same ImageView object as homeTitleRefresh, not a separate view.
        indicatorView = homeTitleRefresh;

        // Tag 0, DEFAULT_STATE, marks the refresh icon; the menu icon below uses 1.
        homeTitleRefresh.setOnClickListener(new HomeTitleClickListener(this, DEFAULT_STATE));

        homeTitleMenu.setOnClickListener(new HomeTitleClickListener(this, 1));
    }

    public void setHomeTitleViewActionListener(HomeTitleViewActionListener listener) {

    }

    public TextView getHomeDashboardStr() {
        return homeDashboardStr;
    }

    public TextView getHomeSelectDeviceStr() {
        return homeSelectDeviceStr;
    }

    public ImageView getHomeTitleMenu() {
        return homeTitleMenu;
    }

    public ImageView getHomeTitleRefresh() {
        return homeTitleRefresh;
    }
}
