/*
 * Opens AboutActivity, clicks its two links and then the header's back button, and checks what
 * Robolectric recorded. Started activities are only recorded, so no browser opens and nothing is
 * fetched.
 */
package com.honeywell.easyset.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.honeywell.easyset.R;
import com.honeywell.easyset.UDCApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** About opens, its links fire VIEW intents (nothing is fetched) and back closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class AboutActivityTest {
    @Test
    public void linksOpenAsViewIntents() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View policy = activity.binding.policyLink;
        policy.performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // terms intent.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The URI is compared as text with the string resource, so the link must carry exactly
        // that value.
        assertEquals(activity.getString(R.string.url_privacy), String.valueOf(privacy.getData()));

        activity.binding.termsLink.performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.url_terms), String.valueOf(terms.getData()));

        ((View) activity.binding.headerBinding.backButton).performClick();
        // The back button is expected only to finish the activity; isFinishing turns true once
        // finish has been called.
        assertTrue(activity.isFinishing());
    }
}
