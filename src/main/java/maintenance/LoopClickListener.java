/*
 * Handles four clicks of the loop screen, chosen by action. Action 0 finishes the activity, 1
 * opens a drop-down list of loops, 2 starts the digital inputs screen, and any higher value starts
 * the alarms screen. The two navigation branches start the new activity without finishing this
 * one.
 */
package maintenance;

import android.content.Intent;
import android.view.View;
import android.widget.ListPopupWindow;

import app.ui.binding.ScreenBinding;

import com.honeywell.easyset.R;
import com.honeywell.easyset.dashboard.maintenance.ui.AlarmsActivity;
import com.honeywell.easyset.dashboard.maintenance.ui.DigitalInputsActivity;
import com.honeywell.easyset.dashboard.maintenance.ui.LoopActivity;

import kotlin.jvm.internal.Intrinsics;

import bralevo.BraleVoItemClickListener;

import ui.list.HighlightAdapter;

public final class LoopClickListener implements View.OnClickListener {
    // Selects which click handler this instance runs.
    public final int action;
    public final LoopActivity activity;

    public LoopClickListener(LoopActivity loopActivity, int i) {
        this.action = i;
        this.activity = loopActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoopActivity loopActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = LoopActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(loopActivity, "this$0");
                loopActivity.finish();
                return;
            case 1:
                int i2 = LoopActivity.INITIAL_VALUE;
                // A fresh popup is built on every click and anchored to binding.anchorView. A null
                // binding throws UninitializedPropertyAccessException before anything is shown.
                ListPopupWindow listPopupWindow = new ListPopupWindow(loopActivity);
                ScreenBinding screenBinding = loopActivity.binding;
                if (screenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                listPopupWindow.setAnchorView(screenBinding.anchorView);
                // ListPopupWindow.setHeight takes pixels, so the list is 200 pixels tall whatever
                // the screen density.
                listPopupWindow.setHeight(200);
                // The adapter maps the loopTag key of each entry in the activity's items to the
                // loopName view of the row_alarms layout, and it also receives the activity's
                // selectedPosition.
                listPopupWindow.setAdapter(new HighlightAdapter(loopActivity, loopActivity.items, R.layout.row_alarms, new String[]{loopActivity.loopTag}, new int[]{R.id.loopName}, loopActivity.selectedPosition));
                // The item listener receives both the activity and this popup instance.
                listPopupWindow.setOnItemClickListener(new BraleVoItemClickListener(loopActivity, listPopupWindow));
                listPopupWindow.show();
                return;
            case 2:
                int i3 = LoopActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(loopActivity, "this$0");
                loopActivity.startActivity(new Intent(loopActivity, DigitalInputsActivity.class));
                return;
            default:
                int i4 = LoopActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(loopActivity, "this$0");
                loopActivity.startActivity(new Intent(loopActivity, AlarmsActivity.class));
                return;
        }
    }
}
