/*
 * Click handlers for the pen alignment screen's buttons, with kind choosing one of six behaviours
 * against a shared PenAlignmentFragment. Two kinds build a ListPopupWindow from one of the view
 * model's lists, put a "Select" row first, pass the adapter the position of the row matching the
 * text shown, and leave item clicks to BraleVoItemClickListener. The pen up, pen down and save
 * kinds act only when canConfirmAlignment() is true; they send alignment type 8, 7, or 9 after a
 * delay through the view model. BraleVoDelayedTask re-enables a disabled arrow button one second
 * after its press. The remaining kind either starts alignment or finishes the activity, depending
 * on penAlignmentEnabled.
 */
package bralevo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListPopupWindow;

import app.ui.binding.ProfileBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import ui.list.HighlightAdapter;
import app.io.files.Logger2;
import app.hamburger.ui.PenViewModel;
import kotlin.collections.CollectionsKt;

public final class BraleVoClickListener implements View.OnClickListener {
    /**
     * 0 is start or finish, 1 opens the pen popup, 2 opens the alignment popup, 3 is pen up, 4 is
     * pen down, and any other value is save.
     */
    public final int kind;
    public final PenAlignmentFragment fragment;

    public BraleVoClickListener(PenAlignmentFragment penAlignmentFragment, int i) {
        this.kind = i;
        this.fragment = penAlignmentFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PenAlignmentFragment penAlignmentFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Z2.h.e(penAlignmentFragment, "this$0");
                // BraleVoStateTask kinds 1 and 2 set this flag from the latest pen or
                // alignment-type result. While it is true, the press shows the loading dialog and
                // requests type 0; while it is false, it finishes the activity if m() returns one.
                boolean z = penAlignmentFragment.penAlignmentEnabled;
                if (z) {
                    Context contextV = penAlignmentFragment.V();
                    penAlignmentFragment.loadingDialog.show(contextV, "Aligning pen.");
                    PenAlignmentViewModel penAlignmentViewModel = penAlignmentFragment.viewModel;
                    if (penAlignmentViewModel == null) {
                        Z2.h.h("viewModel");
                        throw null;
                    }
                    penAlignmentViewModel.setAlignmentType(0);
                    return;
                }
                Activity activityM = penAlignmentFragment.m();
                if (activityM != null) {
                    activityM.finish();
                    return;
                }
                return;
            case 1:
                Z2.h.e(penAlignmentFragment, "this$0");
                // The list is cleared and rebuilt on each open, so it mirrors the view model's
                // current pens and rows never pile up across opens.
                penAlignmentFragment.penOptions.clear();
                Context context = ((ProfileBinding) penAlignmentFragment.binding).root.getContext();
                ListPopupWindow listPopupWindow = new ListPopupWindow(context);
                listPopupWindow.setAnchorView(((ProfileBinding) penAlignmentFragment.binding).penTypeText);
                // ListPopupWindow.setHeight takes pixels, so 200 gives a fixed pixel height
                // whatever the screen density.
                listPopupWindow.setHeight(200);
                HashMap hashMap = new HashMap();
                // Row 0 is the "Select" placeholder, which shifts positions by one: position i
                // holds pens[i-1]. BraleVoItemClickListener kind 0 depends on this and treats
                // position 0 as no choice.
                hashMap.put("penType", "Select");
                penAlignmentFragment.penOptions.add(hashMap);
                PenViewModel penViewModel = penAlignmentFragment.viewModel;
                if (penViewModel == null) {
                    Z2.h.h("viewModel");
                    throw null;
                }
                List arrayList = penViewModel.pens;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("penType", arrayList.get(i));
                    penAlignmentFragment.penOptions.add(hashMap2);
                }
                // Each row map has the single key "penType", which the adapter binds to the one
                // view id in iArr.
                String[] strArr = {"penType"};
                int[] iArr = {2131297097};
                ArrayList arrayList2 = penAlignmentFragment.penOptions;
                // Find the row whose value matches the pen type currently shown
                Iterator it = arrayList2.iterator();
                // i2 counts outer rows. The inner loop sets i3 to the index of the first value for
                // which Z2.h.a returns true, or to -1. The first row with i3 > -1 stops the outer
                // loop, leaving i2 at that row's position. If no row qualifies, i2 ends as -1.
                int i2 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i2 = -1;
                        break;
                    }
                    Iterator it2 = ((HashMap) it.next()).values().iterator();
                    int i3 = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            i3 = -1;
                            break;
                        }
                        Object next = it2.next();
                        // i3 starts at 0 and only grows, so this branch is taken only on int
                        // overflow. Each row map holds one value, so the inner loop runs at most
                        // once per row.
                        if (i3 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String str = (String) next;
                        ProfileBinding profileBinding = (ProfileBinding) penAlignmentFragment.binding;
                        profileBinding.getClass();
                        if (Z2.h.a(str, profileBinding.penTypeText.getText())) {
                            break;
                        } else {
                            i3++;
                        }
                    }
                    if (i3 > -1) {
                        break;
                    } else {
                        i2++;
                    }
                }
                Context context2 = ((ProfileBinding) penAlignmentFragment.binding).root.getContext();
                Z2.h.d(context2, "getContext(...)");
                // i2 is passed as the adapter's last argument and is -1 when no row matched the
                // shown text.
                listPopupWindow.setAdapter(new HighlightAdapter(context2, arrayList2, 2131492958, strArr, iArr, i2));
                // Item click kind 0 receives the popup so it can dismiss it, and the fragment so
                // it can read penOptions by the clicked position.
                listPopupWindow.setOnItemClickListener(new BraleVoItemClickListener(listPopupWindow, penAlignmentFragment, 0));
                Looper mainLooper = Looper.getMainLooper();
                // The 300 ms task is posted before show() runs, so PopupScrollHider meets a popup
                // that is already showing. Its kind is 1 here and 0 for the alignment popup.
                new Handler(mainLooper).postDelayed(new PopupScrollHider(listPopupWindow, 1), 300L);
                listPopupWindow.show();
                return;
            case 2:
                Z2.h.e(penAlignmentFragment, "this$0");
                // Alignment types are offered only when isPenConfigured() is true; otherwise the
                // click does nothing.
                if (penAlignmentFragment.isPenConfigured()) {
                    penAlignmentFragment.alignmentOptions.clear();
                    Context context3 = ((ProfileBinding) penAlignmentFragment.binding).root.getContext();
                    ListPopupWindow listPopupWindow2 = new ListPopupWindow(context3);
                    listPopupWindow2.setAnchorView(((ProfileBinding) penAlignmentFragment.binding).alignTypeText);
                    listPopupWindow2.setHeight(200);
                    HashMap hashMap3 = new HashMap();
                    hashMap3.put("alignType", "Select");
                    penAlignmentFragment.alignmentOptions.add(hashMap3);
                    PenAlignmentViewModel penAlignmentViewModel2 = penAlignmentFragment.viewModel;
                    if (penAlignmentViewModel2 == null) {
                        Z2.h.h("viewModel");
                        throw null;
                    }
                    // Same layout as the pen list: row 0 is "Select" and row k holds
                    // alignTypes[k-1].
                    ArrayList arrayList3 = penAlignmentViewModel2.alignTypes;
                    int size2 = arrayList3.size();
                    for (int i4 = 0; i4 < size2; i4++) {
                        HashMap hashMap4 = new HashMap();
                        hashMap4.put("alignType", arrayList3.get(i4));
                        penAlignmentFragment.alignmentOptions.add(hashMap4);
                    }
                    String[] strArr2 = {"alignType"};
                    int[] iArr2 = {2131297097};
                    ArrayList arrayList4 = penAlignmentFragment.alignmentOptions;
                    // Find the row whose value matches the alignment type currently shown
                    Iterator it3 = arrayList4.iterator();
                    int i5 = 0;
                    while (true) {
                        if (!it3.hasNext()) {
                            i5 = -1;
                            break;
                        }
                        Iterator it4 = ((HashMap) it3.next()).values().iterator();
                        int i6 = 0;
                        while (true) {
                            if (!it4.hasNext()) {
                                i6 = -1;
                                break;
                            }
                            Object next2 = it4.next();
                            if (i6 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            String str2 = (String) next2;
                            ProfileBinding profileBinding2 = (ProfileBinding) penAlignmentFragment.binding;
                            profileBinding2.getClass();
                            if (Z2.h.a(str2, profileBinding2.alignTypeText.getText())) {
                                break;
                            } else {
                                i6++;
                            }
                        }
                        if (i6 > -1) {
                            break;
                        } else {
                            i5++;
                        }
                    }
                    Context context4 = ((ProfileBinding) penAlignmentFragment.binding).root.getContext();
                    Z2.h.d(context4, "getContext(...)");
                    listPopupWindow2.setAdapter(new HighlightAdapter(context4, arrayList4, 2131492958, strArr2, iArr2, i5));
                    // Item click kind 1 stores the clicked position in alignmentType, which
                    // BraleVoStateTask kind 1 later uses to index alignmentOptions.
                    listPopupWindow2.setOnItemClickListener(new BraleVoItemClickListener(listPopupWindow2, penAlignmentFragment, 1));
                    Looper mainLooper2 = Looper.getMainLooper();
                    new Handler(mainLooper2).postDelayed(new PopupScrollHider(listPopupWindow2, 0), 300L);
                    listPopupWindow2.show();
                    return;
                }
                return;
            case 3:
                Z2.h.e(penAlignmentFragment, "this$0");
                // Each press replaces timerHandler with a new Handler. The re-enable task is
                // posted before canConfirmAlignment() is checked, so it runs after 1 s even when
                // the press sends nothing.
                penAlignmentFragment.timerHandler = new Handler(Looper.getMainLooper());
                Handler handler = penAlignmentFragment.timerHandler;
                handler.postDelayed(new BraleVoDelayedTask(penAlignmentFragment, 2), 1000L);
                // When confirmation is allowed, the arrow is disabled and made unclickable so
                // further taps within that second cannot send type 8 again. BraleVoDelayedTask
                // kind 2 turns both back on.
                if (penAlignmentFragment.canConfirmAlignment()) {
                    ProfileBinding profileBinding3 = (ProfileBinding) penAlignmentFragment.binding;
                    profileBinding3.getClass();
                    profileBinding3.penUpButton.setEnabled(false);
                    ProfileBinding profileBinding4 = (ProfileBinding) penAlignmentFragment.binding;
                    profileBinding4.getClass();
                    profileBinding4.penUpButton.setClickable(false);
                    Logger2.log("PenAlignment", "Pen alignment pen up arrow clicked");
                    PenAlignmentViewModel penAlignmentViewModel3 = penAlignmentFragment.viewModel;
                    if (penAlignmentViewModel3 == null) {
                        Z2.h.h("viewModel");
                        throw null;
                    }
                    penAlignmentViewModel3.setAlignmentType(8);
                    return;
                }
                return;
            case 4:
                Z2.h.e(penAlignmentFragment, "this$0");
                // This mirrors the pen up path: pen down sends type 7, and BraleVoDelayedTask
                // kind 0 restores the button after 1 s.
                penAlignmentFragment.mainHandler = new Handler(Looper.getMainLooper());
                Handler handler2 = penAlignmentFragment.mainHandler;
                // As with pen up, this task is posted whatever canConfirmAlignment() returns; it
                // goes through mainHandler rather than timerHandler.
                handler2.postDelayed(new BraleVoDelayedTask(penAlignmentFragment, 0), 1000L);
                if (penAlignmentFragment.canConfirmAlignment()) {
                    ProfileBinding profileBinding5 = (ProfileBinding) penAlignmentFragment.binding;
                    profileBinding5.getClass();
                    profileBinding5.penDownButton.setEnabled(false);
                    ProfileBinding profileBinding6 = (ProfileBinding) penAlignmentFragment.binding;
                    profileBinding6.getClass();
                    profileBinding6.penDownButton.setClickable(false);
                    Logger2.log("PenAlignment", "Pen alignment pen down arrow clicked");
                    PenAlignmentViewModel penAlignmentViewModel4 = penAlignmentFragment.viewModel;
                    if (penAlignmentViewModel4 == null) {
                        Z2.h.h("viewModel");
                        throw null;
                    }
                    penAlignmentViewModel4.setAlignmentType(7);
                    return;
                }
                return;
            // Save shows the dialog first; type 9 is sent 3 s later by BraleVoDelayedTask kind 1.
            default:
                Z2.h.e(penAlignmentFragment, "this$0");
                // Without canConfirmAlignment() the press is ignored: no dialog is shown and no
                // task is posted.
                if (penAlignmentFragment.canConfirmAlignment()) {
                    Context contextV2 = penAlignmentFragment.V();
                    // Nothing in this branch hides the "Saving data" dialog; the delayed task only
                    // sends type 9.
                    penAlignmentFragment.loadingDialog.show(contextV2, "Saving data");
                    Logger2.log("PenAlignment", "Pen alignment pen save clicked");
                    Looper mainLooper3 = Looper.getMainLooper();
                    new Handler(mainLooper3).postDelayed(new BraleVoDelayedTask(penAlignmentFragment, 1), 3000L);
                    return;
                }
                return;
        }
    }
}
