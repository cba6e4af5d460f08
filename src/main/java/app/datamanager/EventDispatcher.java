/*
 * Acts as a two-argument callback whose kind picks one of three unrelated actions on the target
 * object. kind 0 appends an option list to a SelectableOptions. kind 1 is one fold step that
 * checks a coroutine context element against a SafeCollector's collect context and returns the
 * running count. Any other kind reacts to a choice about a File in DownloadsActivity, either
 * showing a dialog or starting a background template check.
 */
package app.datamanager;



import app.ble2.BluetoothActivity;

import app.device.model.SelectableOptions;

import app.download.TemplateCheck;

import app.io.files.Logger2;

import app.util.BinaryUtils;

import launcher.actions.DeferredAction;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ScopeCoroutine;
import h3.t_2;

import com.honeywell.easyset.downloads.DownloadsActivity;

import java.io.File;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventDispatcher implements Function2 {
    public final int kind;
    public final Object target;

    public EventDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // The Integer first argument is unboxed and its value dropped; only the list argument
            // matters in this branch.
            case 0:
                ((Integer) obj).intValue();
                ArrayList arrayList = (ArrayList) obj2;
                SelectableOptions selectableOptions = (SelectableOptions) this.target;
                Z2.h.e(selectableOptions, "$digitalData");
                Z2.h.e(arrayList, "enumMap");
                // Appends after any options already present, so calling twice with the same list
                // duplicates its entries.
                selectableOptions.options.addAll(arrayList);
                return Unit.INSTANCE;
            case 1:
                // Counts matching context elements and rejects emissions from another coroutine.
                int count = ((Integer) obj).intValue();
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj2;
                kotlin.coroutines.CoroutineContext.Key key = element.getKey();
                kotlin.coroutines.CoroutineContext.Element collectElement = ((kotlinx.coroutines.flow.internal.SafeCollector) this.target).collectContext.get(key);
                // For the Job key the emitting job must descend from the collector's job through
                // ScopeCoroutine parents only; for every other key the two elements must be the
                // very same object.
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job emissionJob = (Job) element;
                    Job transitiveParent = null;
                    while (emissionJob != null) {
                        // The walk stops at the collect job or at the first ancestor that is not
                        // a ScopeCoroutine.
                        if (emissionJob == collectJob || !(emissionJob instanceof ScopeCoroutine)) {
                            transitiveParent = emissionJob;
                            break;
                        }
                        ScopeCoroutine scopeCoroutine = (ScopeCoroutine) emissionJob;
                        kotlinx.coroutines.ChildHandle parentHandle = scopeCoroutine.getParentHandle$kotlinx_coroutines_core();
                        if (parentHandle != null) {
                            emissionJob = parentHandle.getParent();
                            continue;
                        }
                        emissionJob = null;
                    }
                    // Example: an emission job that is a ScopeCoroutine whose parent handle leads
                    // straight to collectJob ends the walk at collectJob and passes, while a plain
                    // job that is neither collectJob nor a ScopeCoroutine ends the walk at itself
                    // and throws.
                    if (transitiveParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + transitiveParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // If the collect context has no Job, a null emission Job passes the check but
                    // is not counted.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // MIN_VALUE marks a mismatch; later increments leave it far below zero, e.g.
                    // MIN_VALUE + 2 after two more matches, so it can never reach a real count.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return Integer.valueOf(count);
            default:
                int choice = ((Integer) obj).intValue();
                File file = (File) obj2;
                int defaultFlag = DownloadsActivity.DEFAULT_FLAG;
                DownloadsActivity downloadsActivity = (DownloadsActivity) this.target;
                Z2.h.e(file, "file");
                // Any choice other than 1 shows a dialog whose positive text is paired with a
                // DeferredAction holding the file and the activity.
                if (choice != 1) {
                    String title = downloadsActivity.getString(2131820681);
                    Z2.h.d(title, "getString(...)");
                    String message = downloadsActivity.getString(2131820778);
                    Z2.h.d(message, "getString(...)");
                    String positiveText = downloadsActivity.getString(2131821055);
                    Z2.h.d(positiveText, "getString(...)");
                    BluetoothActivity.showDialog(downloadsActivity, title, message, positiveText, new DeferredAction(file, 8, downloadsActivity), downloadsActivity.getString(2131820966), 32);
                } else {
                    Logger2.logInfo("DownloadsActivity", "clicked on download legacy file");
                    // The template check starts only when BluetoothActivity.canProceed() returns
                    // true; otherwise a dialog is shown with no positive text and no action.
                    if (BluetoothActivity.canProceed()) {
                        // The scope is built from a new parentless Job plus the IO dispatcher, so
                        // the check runs off the main thread and is not a child of any existing
                        // job.
                        kotlinx.coroutines.CoroutineScope scope = t_2.a(kotlinx.coroutines.JobKt.Job(null).plus(kotlinx.coroutines.Dispatchers.getIO()));
                        // The launched block ignores its scope argument and hands only the
                        // continuation to TemplateCheck.invoke.
                        t_2.j(scope, null, (s, c) -> new TemplateCheck(downloadsActivity, file, scope).invoke((kotlin.coroutines.Continuation) c), 3);
                    } else {
                        String message = downloadsActivity.getString(2131820778);
                        Z2.h.d(message, "getString(...)");
                        String title = downloadsActivity.getString(2131820885);
                        Z2.h.d(title, "getString(...)");
                        BluetoothActivity.showDialog(downloadsActivity, title, message, null, null, null, 60);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
