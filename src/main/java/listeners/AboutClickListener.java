package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.honeywell.easyset.R;
import com.honeywell.easyset.about.AboutActivity;

/**
 * One listener class serves the About screen. Action 0 closes the screen, 1 opens the privacy
 * statement and 2 the terms of use, each as a VIEW intent for the browser.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    // Selects which click handler this instance runs.
    public final int action;

    public AboutClickListener(AboutActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            default:
                String url = this.activity.getString(this.action == 1 ? R.string.url_privacy : R.string.url_terms);
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
