/*
 * Routes each value a host dashboard fragment receives to one group of its detail views, using one
 * class for sixteen kinds of update. The integer mode fixed at construction picks the branch in
 * invoke; each branch casts the argument to the type it expects and writes text, colors, images or
 * visibility through the host's binding, cast to DetailBinding2. The host's binding is read again
 * at each step, and some branches also read the host's view model. The first and second indicators
 * are painted by both the status branch and the chart-data branch, so whichever value arrives last
 * decides their color.
 */
package app.dashboard;

import kotlin.jvm.functions.Function1;
import android.widget.Toast;
import app.io.files.ErrorCodes;
import app.model.ChartData;
import app.model.StatusInfo;
import app.ui.binding.DetailBinding2;

/**
 * Kotlin one-argument function whose behavior is chosen by mode; every call returns Kotlin's Unit
 * singleton, so callers get no result beyond the side effects on the host's views.
 */
public final class DataTransferContinuation implements Function1 {
    /**
     * Branch selector read only in invoke; 0 to 15 each have their own case and any other value,
     * negative or above 15, runs the default branch for the second extra text.
     */
    public final int mode;
    /**
     * Host fragment whose binding, view model and lookups every branch uses; the binding it holds
     * must be a DetailBinding2, since each branch casts to that type and a different binding class
     * would throw ClassCastException.
     */
    public final DrcDashboardFragment owner;

    /**
     * Stores the host and the selector; neither can change afterwards, so one instance always
     * updates the same views.
     */
    public DataTransferContinuation(DrcDashboardFragment hostFragment, int mode) {
        this.mode = mode;
        this.owner = hostFragment;
    }

    /**
     * Casts obj to the type its mode expects, so a value of another type throws ClassCastException
     * before any view changes; a value emitted into the wrong instance fails fast rather than
     * writing the wrong view.
     */
    @Override
    public final Object invoke(Object obj) {
        // These locals hold fields copied from the chart data in modes 3 and 9 before they are
        // compared.
        int state;
        String errorCode;
        int mode;
        int type;
        int firstFlag;
        int secondFlag;
        // Every branch returns this same instance, so the function's result carries no
        // information.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        DrcDashboardFragment owner = this.owner;
        // Each mode is a separate observer that pushes one value into the host's views.
        switch (this.mode) {
            // Mode 0 copies the string as is into the title text, with no check on empty input.
            case 0:
                String it = (String) obj;
                Z2.h.e(owner, "this$0");
                v0.a_2 viewBinding = owner.binding;
                Z2.h.b(viewBinding);
                ((DetailBinding2) viewBinding).titleText.setText(it);
                return unit;
            // Mode 1 acts only when the flag turns false, asking the view model to reset its data;
            // a true value changes nothing.
            case 1:
                Boolean refreshing = (Boolean) obj;
                Z2.h.e(owner, "this$0");
                if (!refreshing.booleanValue()) {
                    owner.requireViewModel().resetDrcData();
                }
                return unit;
            // Mode 2 shows the first value row only for a non-empty string and hides it (GONE, 8)
            // for an empty one, yet sets the text in both cases, so an empty emission leaves a
            // hidden row with empty text. Example: "" hides the row, "12" shows it with "12".
            case 2:
                String visible = (String) obj;
                Z2.h.e(owner, "this$0");
                Z2.h.b(visible);
                if (visible.length() == 0) {
                    v0.a_2 viewBinding2 = owner.binding;
                    Z2.h.b(viewBinding2);
                    ((DetailBinding2) viewBinding2).firstValueRow.setVisibility(8);
                } else {
                    v0.a_2 viewBinding3 = owner.binding;
                    Z2.h.b(viewBinding3);
                    ((DetailBinding2) viewBinding3).firstValueRow.setVisibility(0);
                }
                v0.a_2 viewBinding4 = owner.binding;
                Z2.h.b(viewBinding4);
                ((DetailBinding2) viewBinding4).firstValueText.setText(visible);
                DetailBinding2 detailBinding2 = (DetailBinding2) owner.binding;
                Z2.h.b(detailBinding2);
                // The text color is reset to the same id used in mode 3 for an inactive first
                // value, so a value arriving after an active status replaces the active text color
                // until the next status emission.
                int color = owner.r().getColor(2131034915, null);
                DetailBinding2 detailBinding22 = detailBinding2;
                detailBinding22.firstValueText.setTextColor(color);
                return unit;
            // Mode 3 applies a status object to both value pairs, then sets the four alert and
            // status icons; a null status resets everything, as handled in the else branch below.
            case 3:
                StatusInfo statusInfo = (StatusInfo) obj;
                Z2.h.e(owner, "this$0");
                if (statusInfo != null) {
                    // An active first value gets one color id for its indicator background and a
                    // different one for its text; only the exact value 1 counts as active.
                    if (statusInfo.firstActive == 1) {
                        DetailBinding2 detailBinding23 = (DetailBinding2) owner.binding;
                        Z2.h.b(detailBinding23);
                        int color2 = owner.r().getColor(2131034915, null);
                        DetailBinding2 detailBinding24 = detailBinding23;
                        detailBinding24.firstIndicator.setBackgroundColor(color2);
                        DetailBinding2 detailBinding25 = (DetailBinding2) owner.binding;
                        Z2.h.b(detailBinding25);
                        int color3 = owner.r().getColor(2131034145, null);
                        DetailBinding2 detailBinding26 = detailBinding25;
                        detailBinding26.firstValueText.setTextColor(color3);
                    } else {
                        // When not active, the indicator color depends on the view model's pending
                        // request read at this moment: a firstFlag of 1 paints it with the id also
                        // used for the null status, while any other flag or a null request leaves
                        // whatever color an earlier update set.
                        ChartData chartData = owner.requireViewModel().pendingRequest;
                        if (chartData != null) {
                            firstFlag = chartData.firstFlag;
                            errorCode = ErrorCodes.lastError;
                            if (firstFlag == 1) {
                                DetailBinding2 detailBinding27 = (DetailBinding2) owner.binding;
                                Z2.h.b(detailBinding27);
                                int color4 = owner.r().getColor(2131034168, null);
                                DetailBinding2 detailBinding28 = detailBinding27;
                                detailBinding28.firstIndicator.setBackgroundColor(color4);
                            }
                        }
                        // This inactive text color is applied whether or not the pending request
                        // was present.
                        DetailBinding2 detailBinding29 = (DetailBinding2) owner.binding;
                        Z2.h.b(detailBinding29);
                        int color5 = owner.r().getColor(2131034915, null);
                        DetailBinding2 detailBinding210 = detailBinding29;
                        detailBinding210.firstValueText.setTextColor(color5);
                    }
                    // Second value pair, same rules as the first but reading secondActive and
                    // secondFlag. Example: secondActive 0 with a pending request whose secondFlag
                    // is 1 gives the indicator the same color as a null status.
                    if (statusInfo.secondActive == 1) {
                        DetailBinding2 detailBinding211 = (DetailBinding2) owner.binding;
                        Z2.h.b(detailBinding211);
                        int color6 = owner.r().getColor(2131034915, null);
                        DetailBinding2 detailBinding212 = detailBinding211;
                        detailBinding212.secondIndicator.setBackgroundColor(color6);
                        DetailBinding2 detailBinding213 = (DetailBinding2) owner.binding;
                        Z2.h.b(detailBinding213);
                        int color7 = owner.r().getColor(2131034145, null);
                        DetailBinding2 detailBinding214 = detailBinding213;
                        detailBinding214.secondValueText.setTextColor(color7);
                    } else {
                        ChartData chartData2 = owner.requireViewModel().pendingRequest;
                        if (chartData2 != null) {
                            secondFlag = chartData2.secondFlag;
                            errorCode = ErrorCodes.lastError;
                            if (secondFlag == 1) {
                                DetailBinding2 detailBinding215 = (DetailBinding2) owner.binding;
                                Z2.h.b(detailBinding215);
                                int color8 = owner.r().getColor(2131034168, null);
                                DetailBinding2 detailBinding216 = detailBinding215;
                                detailBinding216.secondIndicator.setBackgroundColor(color8);
                            }
                        }
                        DetailBinding2 detailBinding217 = (DetailBinding2) owner.binding;
                        Z2.h.b(detailBinding217);
                        int color9 = owner.r().getColor(2131034915, null);
                        DetailBinding2 detailBinding218 = detailBinding217;
                        detailBinding218.secondValueText.setTextColor(color9);
                    }
                    // Each icon is visible (0) only when its field is exactly 1; 0, 2 or any other
                    // number hides it (8).
                    if (statusInfo.firstAlert == 1) {
                        v0.a_2 viewBinding5 = owner.binding;
                        Z2.h.b(viewBinding5);
                        ((DetailBinding2) viewBinding5).firstAlertIcon.setVisibility(0);
                    } else {
                        v0.a_2 viewBinding6 = owner.binding;
                        Z2.h.b(viewBinding6);
                        ((DetailBinding2) viewBinding6).firstAlertIcon.setVisibility(8);
                    }
                    if (statusInfo.secondAlert == 1) {
                        v0.a_2 viewBinding7 = owner.binding;
                        Z2.h.b(viewBinding7);
                        ((DetailBinding2) viewBinding7).secondAlertIcon.setVisibility(0);
                    } else {
                        v0.a_2 viewBinding8 = owner.binding;
                        Z2.h.b(viewBinding8);
                        ((DetailBinding2) viewBinding8).secondAlertIcon.setVisibility(8);
                    }
                    if (statusInfo.firstStatus == 1) {
                        v0.a_2 viewBinding9 = owner.binding;
                        Z2.h.b(viewBinding9);
                        ((DetailBinding2) viewBinding9).firstStatusIcon.setVisibility(0);
                    } else {
                        v0.a_2 viewBinding10 = owner.binding;
                        Z2.h.b(viewBinding10);
                        ((DetailBinding2) viewBinding10).firstStatusIcon.setVisibility(8);
                    }
                    if (statusInfo.secondStatus == 1) {
                        v0.a_2 viewBinding11 = owner.binding;
                        Z2.h.b(viewBinding11);
                        ((DetailBinding2) viewBinding11).secondStatusIcon.setVisibility(0);
                    } else {
                        v0.a_2 viewBinding12 = owner.binding;
                        Z2.h.b(viewBinding12);
                        ((DetailBinding2) viewBinding12).secondStatusIcon.setVisibility(8);
                    }
                } else {
                    // Null status: both indicators get the same color, both value texts go back to
                    // the inactive color, and all four icons are hidden, so no stale status
                    // remains visible.
                    DetailBinding2 detailBinding219 = (DetailBinding2) owner.binding;
                    Z2.h.b(detailBinding219);
                    int color10 = owner.r().getColor(2131034168, null);
                    DetailBinding2 detailBinding220 = detailBinding219;
                    detailBinding220.firstIndicator.setBackgroundColor(color10);
                    DetailBinding2 detailBinding221 = (DetailBinding2) owner.binding;
                    Z2.h.b(detailBinding221);
                    int color11 = owner.r().getColor(2131034915, null);
                    DetailBinding2 detailBinding222 = detailBinding221;
                    detailBinding222.firstValueText.setTextColor(color11);
                    DetailBinding2 detailBinding223 = (DetailBinding2) owner.binding;
                    Z2.h.b(detailBinding223);
                    int color12 = owner.r().getColor(2131034168, null);
                    DetailBinding2 detailBinding224 = detailBinding223;
                    detailBinding224.secondIndicator.setBackgroundColor(color12);
                    DetailBinding2 detailBinding225 = (DetailBinding2) owner.binding;
                    Z2.h.b(detailBinding225);
                    int color13 = owner.r().getColor(2131034915, null);
                    DetailBinding2 detailBinding226 = detailBinding225;
                    detailBinding226.secondValueText.setTextColor(color13);
                    v0.a_2 viewBinding13 = owner.binding;
                    Z2.h.b(viewBinding13);
                    ((DetailBinding2) viewBinding13).secondStatusIcon.setVisibility(8);
                    v0.a_2 viewBinding14 = owner.binding;
                    Z2.h.b(viewBinding14);
                    ((DetailBinding2) viewBinding14).firstStatusIcon.setVisibility(8);
                    v0.a_2 viewBinding15 = owner.binding;
                    Z2.h.b(viewBinding15);
                    ((DetailBinding2) viewBinding15).secondAlertIcon.setVisibility(8);
                    v0.a_2 viewBinding16 = owner.binding;
                    Z2.h.b(viewBinding16);
                    ((DetailBinding2) viewBinding16).firstAlertIcon.setVisibility(8);
                }
                return unit;
            // Mode 4 shows a short toast (duration 0) only for a non-empty string; an empty string
            // shows nothing.
            case 4:
                String it2 = (String) obj;
                Z2.h.e(owner, "this$0");
                Z2.h.b(it2);
                if (it2.length() > 0) {
                    Toast.makeText(owner.V(), it2, 0).show();
                }
                return unit;
            // Mode 5 colors, shows and fills the message text for a non-empty string, and only
            // hides it for an empty one, so the old text stays in the hidden view.
            case 5:
                String it3 = (String) obj;
                Z2.h.e(owner, "this$0");
                Z2.h.b(it3);
                if (it3.length() > 0) {
                    DetailBinding2 detailBinding227 = (DetailBinding2) owner.binding;
                    Z2.h.b(detailBinding227);
                    // The color is applied before the view is made visible and its text set, so
                    // the message never appears with an earlier color.
                    int color14 = owner.r().getColor(2131034914, null);
                    DetailBinding2 detailBinding228 = detailBinding227;
                    detailBinding228.messageText.setTextColor(color14);
                    v0.a_2 viewBinding17 = owner.binding;
                    Z2.h.b(viewBinding17);
                    ((DetailBinding2) viewBinding17).messageText.setVisibility(0);
                    v0.a_2 viewBinding18 = owner.binding;
                    Z2.h.b(viewBinding18);
                    ((DetailBinding2) viewBinding18).messageText.setText(it3);
                } else {
                    v0.a_2 viewBinding19 = owner.binding;
                    Z2.h.b(viewBinding19);
                    ((DetailBinding2) viewBinding19).messageText.setVisibility(8);
                }
                return unit;
            // Mode 6 sets the left text as given.
            case 6:
                String it4 = (String) obj;
                Z2.h.e(owner, "this$0");
                v0.a_2 viewBinding20 = owner.binding;
                Z2.h.b(viewBinding20);
                ((DetailBinding2) viewBinding20).leftText.setText(it4);
                return unit;
            // Mode 7 sets the right text as given.
            case 7:
                String it5 = (String) obj;
                Z2.h.e(owner, "this$0");
                v0.a_2 viewBinding21 = owner.binding;
                Z2.h.b(viewBinding21);
                ((DetailBinding2) viewBinding21).rightText.setText(it5);
                return unit;
            // Mode 8 mirrors mode 2 for the second value row: hidden when empty, shown otherwise,
            // text and inactive text color set in both cases.
            case 8:
                String it6 = (String) obj;
                Z2.h.e(owner, "this$0");
                Z2.h.b(it6);
                if (it6.length() == 0) {
                    v0.a_2 viewBinding22 = owner.binding;
                    Z2.h.b(viewBinding22);
                    ((DetailBinding2) viewBinding22).secondValueRow.setVisibility(8);
                } else {
                    v0.a_2 viewBinding23 = owner.binding;
                    Z2.h.b(viewBinding23);
                    ((DetailBinding2) viewBinding23).secondValueRow.setVisibility(0);
                }
                v0.a_2 viewBinding24 = owner.binding;
                Z2.h.b(viewBinding24);
                ((DetailBinding2) viewBinding24).secondValueText.setText(it6);
                DetailBinding2 detailBinding229 = (DetailBinding2) owner.binding;
                Z2.h.b(detailBinding229);
                int color15 = owner.r().getColor(2131034915, null);
                DetailBinding2 detailBinding230 = detailBinding229;
                detailBinding230.secondValueText.setTextColor(color15);
                return unit;
            // Mode 9 applies chart data to the state icon, the type icon and both indicators; a
            // null value leaves every view unchanged.
            case 9:
                ChartData chartData3 = (ChartData) obj;
                Z2.h.e(owner, "this$0");
                if (chartData3 != null) {
                    state = chartData3.state;
                    errorCode = ErrorCodes.lastError;
                    // The state icon takes the first image when state is 0 or mode is 2; mode is
                    // only read when state is not 0, because the && stops first. Example: state 0
                    // with any mode gives the first image; state 1, mode 2 gives it too.
                    if (state != 0 && (mode = chartData3.mode) != 2) {
                        // Only state 1 with mode 3 gets the second image; any other pair, say
                        // state 2 with mode 3, only changes the tint and keeps the previous image.
                        if (state == 1 && mode == 3) {
                            DetailBinding2 detailBinding231 = (DetailBinding2) owner.binding;
                            Z2.h.b(detailBinding231);
                            int color16 = owner.r().getColor(2131034164, null);
                            DetailBinding2 detailBinding232 = detailBinding231;
                            detailBinding232.stateIcon.setColorFilter(color16);
                            v0.a_2 viewBinding25 = owner.binding;
                            Z2.h.b(viewBinding25);
                            ((DetailBinding2) viewBinding25).stateIcon.setImageResource(2131165403);
                        } else {
                            DetailBinding2 detailBinding233 = (DetailBinding2) owner.binding;
                            Z2.h.b(detailBinding233);
                            int color17 = owner.r().getColor(2131034914, null);
                            DetailBinding2 detailBinding234 = detailBinding233;
                            detailBinding234.stateIcon.setColorFilter(color17);
                        }
                    } else {
                        DetailBinding2 detailBinding235 = (DetailBinding2) owner.binding;
                        Z2.h.b(detailBinding235);
                        int color18 = owner.r().getColor(2131034164, null);
                        DetailBinding2 detailBinding236 = detailBinding235;
                        detailBinding236.stateIcon.setColorFilter(color18);
                        v0.a_2 viewBinding26 = owner.binding;
                        Z2.h.b(viewBinding26);
                        ((DetailBinding2) viewBinding26).stateIcon.setImageResource(2131165352);
                    }
                    // Types 0 to 3 each pick their own image under one shared tint; any other type
                    // only changes the tint to the id also used for unmatched states, keeping the
                    // old image.
                    type = chartData3.type;
                    if (type == 3) {
                        DetailBinding2 detailBinding237 = (DetailBinding2) owner.binding;
                        Z2.h.b(detailBinding237);
                        int color19 = owner.r().getColor(2131034164, null);
                        DetailBinding2 detailBinding238 = detailBinding237;
                        detailBinding238.typeIcon.setColorFilter(color19);
                        v0.a_2 viewBinding27 = owner.binding;
                        Z2.h.b(viewBinding27);
                        ((DetailBinding2) viewBinding27).typeIcon.setImageResource(2131165469);
                    } else if (type == 1) {
                        DetailBinding2 detailBinding239 = (DetailBinding2) owner.binding;
                        Z2.h.b(detailBinding239);
                        int color20 = owner.r().getColor(2131034164, null);
                        DetailBinding2 detailBinding240 = detailBinding239;
                        detailBinding240.typeIcon.setColorFilter(color20);
                        v0.a_2 viewBinding28 = owner.binding;
                        Z2.h.b(viewBinding28);
                        ((DetailBinding2) viewBinding28).typeIcon.setImageResource(2131165405);
                    } else if (type == 0) {
                        DetailBinding2 detailBinding241 = (DetailBinding2) owner.binding;
                        Z2.h.b(detailBinding241);
                        int color21 = owner.r().getColor(2131034164, null);
                        DetailBinding2 detailBinding242 = detailBinding241;
                        detailBinding242.typeIcon.setColorFilter(color21);
                        v0.a_2 viewBinding29 = owner.binding;
                        Z2.h.b(viewBinding29);
                        ((DetailBinding2) viewBinding29).typeIcon.setImageResource(2131165312);
                    } else if (type == 2) {
                        DetailBinding2 detailBinding243 = (DetailBinding2) owner.binding;
                        Z2.h.b(detailBinding243);
                        int color22 = owner.r().getColor(2131034164, null);
                        DetailBinding2 detailBinding244 = detailBinding243;
                        detailBinding244.typeIcon.setColorFilter(color22);
                        v0.a_2 viewBinding30 = owner.binding;
                        Z2.h.b(viewBinding30);
                        ((DetailBinding2) viewBinding30).typeIcon.setImageResource(2131165485);
                    } else {
                        DetailBinding2 detailBinding245 = (DetailBinding2) owner.binding;
                        Z2.h.b(detailBinding245);
                        int color23 = owner.r().getColor(2131034914, null);
                        DetailBinding2 detailBinding246 = detailBinding245;
                        detailBinding246.typeIcon.setColorFilter(color23);
                    }
                    // Flag 1 and flag 0 give the first indicator two different colors; any other
                    // flag leaves the color set by an earlier status or chart update.
                    firstFlag = chartData3.firstFlag;
                    if (firstFlag == 1) {
                        DetailBinding2 detailBinding247 = (DetailBinding2) owner.binding;
                        Z2.h.b(detailBinding247);
                        int color24 = owner.r().getColor(2131034936, null);
                        DetailBinding2 detailBinding248 = detailBinding247;
                        detailBinding248.firstIndicator.setBackgroundColor(color24);
                    } else if (firstFlag == 0) {
                        DetailBinding2 detailBinding249 = (DetailBinding2) owner.binding;
                        Z2.h.b(detailBinding249);
                        int color25 = owner.r().getColor(2131034236, null);
                        DetailBinding2 detailBinding250 = detailBinding249;
                        detailBinding250.firstIndicator.setBackgroundColor(color25);
                    }
                    // Same rule for the second indicator, read from secondFlag.
                    secondFlag = chartData3.secondFlag;
                    if (secondFlag == 1) {
                        DetailBinding2 detailBinding251 = (DetailBinding2) owner.binding;
                        Z2.h.b(detailBinding251);
                        int color26 = owner.r().getColor(2131034936, null);
                        DetailBinding2 detailBinding252 = detailBinding251;
                        detailBinding252.secondIndicator.setBackgroundColor(color26);
                    } else if (secondFlag == 0) {
                        DetailBinding2 detailBinding253 = (DetailBinding2) owner.binding;
                        Z2.h.b(detailBinding253);
                        int color27 = owner.r().getColor(2131034236, null);
                        DetailBinding2 detailBinding254 = detailBinding253;
                        detailBinding254.secondIndicator.setBackgroundColor(color27);
                    }
                }
                return unit;
            // Mode 10 sets the subtitle text as given.
            case 10:
                String it7 = (String) obj;
                Z2.h.e(owner, "this$0");
                v0.a_2 viewBinding31 = owner.binding;
                Z2.h.b(viewBinding31);
                ((DetailBinding2) viewBinding31).subtitleText.setText(it7);
                return unit;
            // Mode 11 sets the header text as given.
            case 11:
                String it8 = (String) obj;
                Z2.h.e(owner, "this$0");
                v0.a_2 viewBinding32 = owner.binding;
                Z2.h.b(viewBinding32);
                ((DetailBinding2) viewBinding32).headerText.setText(it8);
                return unit;
            // Mode 12 sets the subheader text as given.
            case 12:
                String it9 = (String) obj;
                Z2.h.e(owner, "this$0");
                v0.a_2 viewBinding33 = owner.binding;
                Z2.h.b(viewBinding33);
                ((DetailBinding2) viewBinding33).subheaderText.setText(it9);
                return unit;
            // Mode 13 sets the info text as given.
            case 13:
                String it10 = (String) obj;
                Z2.h.e(owner, "this$0");
                v0.a_2 viewBinding34 = owner.binding;
                Z2.h.b(viewBinding34);
                ((DetailBinding2) viewBinding34).infoText.setText(it10);
                return unit;
            // Mode 14 sets the footer text as given.
            case 14:
                String it11 = (String) obj;
                Z2.h.e(owner, "this$0");
                v0.a_2 viewBinding35 = owner.binding;
                Z2.h.b(viewBinding35);
                ((DetailBinding2) viewBinding35).footerText.setText(it11);
                return unit;
            // Mode 15 treats the exact string "None" as no value and clears the first extra text;
            // the match is case sensitive, so "none" is still formatted.
            case 15:
                String it12 = (String) obj;
                Z2.h.e(owner, "this$0");
                if (it12.equals("None")) {
                    v0.a_2 viewBinding36 = owner.binding;
                    Z2.h.b(viewBinding36);
                    ((DetailBinding2) viewBinding36).firstExtraText.setText("");
                } else {
                    DetailBinding2 detailBinding255 = (DetailBinding2) owner.binding;
                    Z2.h.b(detailBinding255);
                    // The result of owner.s for this id is used as a format pattern with the value
                    // as its only argument.
                    String string = owner.s(2131820680);
                    String m = String.format(string, it12);
                    DetailBinding2 detailBinding256 = detailBinding255;
                    detailBinding256.firstExtraText.setText(m);
                }
                return unit;
            // Any mode not matched above, such as 16 or -1, updates the second extra text with the
            // same "None" rule and the same format id as mode 15.
            default:
                String it13 = (String) obj;
                Z2.h.e(owner, "this$0");
                if (it13.equals("None")) {
                    v0.a_2 viewBinding37 = owner.binding;
                    Z2.h.b(viewBinding37);
                    ((DetailBinding2) viewBinding37).secondExtraText.setText("");
                } else {
                    DetailBinding2 detailBinding257 = (DetailBinding2) owner.binding;
                    Z2.h.b(detailBinding257);
                    String string2 = owner.s(2131820680);
                    String m2 = String.format(string2, it13);
                    DetailBinding2 detailBinding258 = detailBinding257;
                    detailBinding258.secondExtraText.setText(m2);
                }
                return unit;
        }
    }
}
