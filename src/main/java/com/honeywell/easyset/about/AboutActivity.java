/*
 * Builds the about screen. onCreate inflates the layout, checks each required child view by ID,
 * and packs the found views into a ScrollContentBinding kept in the binding field. It then fills
 * that binding with the installed version name, optional device and sync details read from static
 * state on BleConnection and DataManager, privacy and terms text, and a tappable link. The back
 * button and both links hand their clicks to AboutClickListener, told apart only by the int passed
 * with the activity (0, 1 or 2). If any required view is absent, the method throws with the
 * resource name of the first missing ID.
 */
package com.honeywell.easyset.about;

import app.ui.binding.RelativeHeaderBinding;
import app.ui.binding.ScrollContentBinding;
import app.bluetooth.BleConnection;
import app.datamanager.DataManager;
import app.io.files.Logger2;
import app.remote.ByteSlices;

import listeners.AboutClickListener;

import androidx.viewbinding.ViewBindings;

import Z2.h;

import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.honeywell.easyset.R;
import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

import g.i;

public final class AboutActivity extends i {
    /**
     * Code given to AboutClickListener for the back button; the policy and terms links pass 1 and
     * 2, so this number is the only thing that tells the three handlers apart.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned once in onCreate, and only after every view lookup succeeds; it stays null if
     * onCreate throws, so anything reading it relies on a completed onCreate.
     */
    public ScrollContentBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs before any inflation or content setup.
        super.onCreate(savedInstanceState);

        // Inflated without a parent and not attached (null, false), so the root is used as-is; the
        // binding step later casts this root to ScrollView.
        View v = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // i always holds the ID about to be checked, and each step reassigns it before its lookup,
        // so when a lookup returns null the final throw names exactly that ID; for example, if
        // glowBottom is missing, i equals R.id.glowBottom and the message ends with its resource
        // name.
        int i = R.id.appVersionText;
        BoldTextview appVersionText = (BoldTextview) ViewBindings.findChildViewById(v,
                R.id.appVersionText);
        if (appVersionText != null) {
            i = R.id.glowBottom;
            // glowBottom and headerGlow are only checked for presence and are not passed into the
            // binding.
            ImageView glowBottom = (ImageView) ViewBindings.findChildViewById(v,
                    R.id.glowBottom);
            if (glowBottom != null) {
                i = R.id.policyLink;
                BoldTextview policyLink = (BoldTextview) ViewBindings.findChildViewById(v, R.id.policyLink);
                if (policyLink != null) {
                    i = R.id.relativeHeader;
                    View relativeHeader = ViewBindings.findChildViewById(v, R.id.relativeHeader);
                    if (relativeHeader != null) {
                        // The header is a nested layout with its own binding, so backButton and
                        // titleText are reached through headerBinding rather than looked up here.
                        RelativeHeaderBinding headerBinding = RelativeHeaderBinding.bind(relativeHeader);
                        i = R.id.termsLink;
                        BoldTextview termsLink = (BoldTextview) ViewBindings.findChildViewById(v, R.id.termsLink);
                        if (termsLink != null) {
                            i = R.id.headerGlow;
                            ImageView headerGlow = (ImageView) ViewBindings.findChildViewById(v,
                                    R.id.headerGlow);
                            if (headerGlow != null) {
                                i = R.id.subtitleText;
                                MediumTextView subtitleText = (MediumTextView) ViewBindings.findChildViewById(v, R.id.subtitleText);
                                if (subtitleText != null) {
                                    i = R.id.termsText;
                                    MediumTextView termsText = (MediumTextView) ViewBindings.findChildViewById(v, R.id.termsText);
                                    if (termsText != null) {

                                        i = R.id.txtDate;
                                        BoldTextview txtDate = (BoldTextview) ViewBindings.findChildViewById(v, R.id.txtDate);
                                        if (txtDate != null) {
                                            i = R.id.txtDeviceName;
                                            BoldTextview txtDeviceName = (BoldTextview) ViewBindings.findChildViewById(v, R.id.txtDeviceName);
                                            if (txtDeviceName != null) {
                                                i = R.id.txtGoal;
                                                BoldTextview txtGoal = (BoldTextview) ViewBindings.findChildViewById(v, R.id.txtGoal);
                                                if (txtGoal != null) {
                                                    i = R.id.txtUrl;
                                                    BoldTextview txtUrl = (BoldTextview) ViewBindings.findChildViewById(v, R.id.txtUrl);
                                                    if (txtUrl != null) {
                                                        i = R.id.txtUrlTitle;
                                                        // txtUrlTitle, like view01 to view03 below, must
                                                        // exist but is not kept; a layout lacking any of
                                                        // them still fails the whole setup.
                                                        if ((BoldTextview) ViewBindings.findChildViewById(v, R.id.txtUrlTitle) != null) {
                                                            i = R.id.txtUsageText;
                                                            BoldTextview txtUsageText = (BoldTextview) ViewBindings.findChildViewById(v, R.id.txtUsageText);
                                                            if (txtUsageText != null) {
                                                                i = R.id.view01;
                                                                if (ViewBindings.findChildViewById(v, R.id.view01) != null) {
                                                                    i = R.id.view02;
                                                                    if (ViewBindings.findChildViewById(v, R.id.view02) != null) {
                                                                        i = R.id.view03;
                                                                        if (ViewBindings.findChildViewById(v, R.id.view03) != null) {

                                                                            // Reached only when all seventeen lookups returned
                                                                            // non-null views; twelve of them, with the root,
                                                                            // make up the binding.
                                                                            binding = new ScrollContentBinding((ScrollView) v, appVersionText, policyLink,
                                                                                    headerBinding, termsLink, subtitleText,
                                                                                    termsText, txtDate,
                                                                                    txtDeviceName, txtGoal, txtUrl,
                                                                                    txtUsageText);
                                                                            // The same inflated root backs both the binding and
                                                                            // the screen, so the setText and visibility calls
                                                                            // that follow change what is displayed.
                                                                            setContentView(v);

                                                                            // Empty string is the fallback when the lookup fails
                                                                            // or versionName is null, so the version format
                                                                            // below always receives a non-null argument.
                                                                            String appVersion = "";

                                                                            try {
                                                                                // Flags 0 requests no extra package details; only
                                                                                // versionName is read from the result.
                                                                                final String version = AboutActivity.this.getPackageManager()
                                                                                        .getPackageInfo(AboutActivity.this.getPackageName(), 0).versionName;
                                                                                appVersion = (version != null) ? version : "";

                                                                            } catch (final PackageManager.NameNotFoundException e) {
                                                                                // String.valueOf turns a null localized message into
                                                                                // the text "null", so the logger always gets a
                                                                                // string; the failure is logged rather than rethrown
                                                                                // and the screen still opens with an empty version.
                                                                                Logger2.logError("AboutActivity", String.valueOf(e.getLocalizedMessage()));
                                                                                appVersion = "";
                                                                            }

                                                                            // Device details are only shown for the DRC900C model
                                                                            if (h.a(BleConnection.lastName, "DRC900C")) {
                                                                                // The four extra rows are made visible only in this
                                                                                // branch; otherwise their visibility stays as the
                                                                                // layout defines it. Their text comes from
                                                                                // DataManager's fields as they stand when onCreate
                                                                                // runs, so later changes are not shown until the
                                                                                // activity is created again.
                                                                                binding.txtDeviceName.setVisibility(View.VISIBLE);
                                                                                binding.txtUsageText.setVisibility(View.VISIBLE);
                                                                                // DataManager.lastName must be non-null here,
                                                                                // because String.concat throws NullPointerException
                                                                                // on a null argument.
                                                                                binding.txtDeviceName.setText(getString(R.string.root_text_syncing_devicename,
                                                                                        "XXXXXXXX".concat(DataManager.lastName)));

                                                                                binding.txtUsageText.setText(getString(R.string.root_text_syncing_date,
                                                                                        DataManager.INSTANCE.lastValue));

                                                                                binding.txtDate.setVisibility(View.VISIBLE);
                                                                                binding.txtGoal.setVisibility(View.VISIBLE);

                                                                                // DataManager.INSTANCE.defaultValue has the same
                                                                                // non-null requirement, since it is also passed to
                                                                                // concat.
                                                                                binding.txtDate.setText(getString(R.string.root_text_syncing_goal,
                                                                                        "R".concat(
                                                                                                DataManager.INSTANCE.defaultValue)));

                                                                                binding.txtGoal.setText(getString(R.string.root_text_syncing_usageText,
                                                                                        DataManager.INSTANCE.emptyValue));
                                                                            }

                                                                            // The version string, possibly empty, is substituted
                                                                            // into the title_appVersion format.
                                                                            binding.appVersionText.setText(getString(R.string.title_appVersion, appVersion));


                                                                            // DEFAULT_VALUE (0) marks this listener as the back
                                                                            // action.
                                                                            binding.headerBinding.backButton.setOnClickListener(new AboutClickListener(AboutActivity.this, AboutActivity.DEFAULT_VALUE));
                                                                            ((android.widget.TextView) binding.headerBinding.titleText).setText(getString(R.string.about));
                                                                            binding.subtitleText.setText(getResources().getString(R.string.we_respect_your_privacy));
                                                                            binding.policyLink.setText(getResources().getString(R.string.link_privacy));
                                                                            // setPaintFlags replaces the whole flag set with
                                                                            // underline alone, so any paint flags the view
                                                                            // already had are cleared; termsLink below gets the
                                                                            // same treatment.
                                                                            binding.policyLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                                                                            // A null theme resolves the color without theme
                                                                            // attributes.
                                                                            binding.policyLink.setTextColor(getResources().getColor(R.color.black, null));
                                                                            // Code 1 routes clicks on the policy link; the terms
                                                                            // link uses 2, and no other codes are passed in this
                                                                            // method.
                                                                            binding.policyLink.setOnClickListener(new AboutClickListener(AboutActivity.this, 1));

                                                                            binding.termsText.setText(getResources().getString(R.string.page6_text1));
                                                                            binding.termsLink.setText(getResources().getString(R.string.title_about_url));
                                                                            binding.termsLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                                                                            binding.termsLink.setTextColor(getResources().getColor(R.color.black, null));
                                                                            binding.termsLink.setOnClickListener(new AboutClickListener(AboutActivity.this, 2));

                                                                            // LinkMovementMethod is what makes the anchor in the
                                                                            // HTML text react to taps; without it the text would
                                                                            // show but tapping it would do nothing.
                                                                            binding.txtUrl.setMovementMethod(LinkMovementMethod.getInstance());
                                                                            // Compact mode parses the anchor tag into a link
                                                                            // span; the visible text and the href are separate
                                                                            // parts of the string, so changing one does not
                                                                            // change the other.
                                                                            Spanned sp = Html.fromHtml("<a href='https://www.vendor-site.example'>www.vendor-sit.example</a>", Html.FROM_HTML_MODE_COMPACT);
                                                                            binding.txtUrl.setText(sp);


                                                                            // Returning here skips the throw below; every path
                                                                            // that fails any lookup falls through to it.
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID held in i into its full resource name for the message; a
        // missing view is reported as a NullPointerException, which leaves binding unset.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
    }
}
