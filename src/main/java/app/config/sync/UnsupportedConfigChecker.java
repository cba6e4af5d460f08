/*
 * Each launch runs on a fresh copy made by j. That copy reads groups from viewModel.readEvdeVel
 * for the two stored strings and, for every digital function, finds the option whose name equals
 * the selected value. The option's description is tested against
 * DataManager.INSTANCE.networkConfig, with a separate support check for OUALG2, and each failing
 * function adds one line to a report. The report, or a matched marker when no line was added, is
 * posted to the view model's progressData.
 */
package app.config.sync;

import androidx.lifecycle.MutableLiveData;

import app.ble2.ActionResult;

import app.datamanager.DataManager;

import app.device.model.FunctionDataForConfig;
import app.device.model.NamedCode;
import app.device.model.NamedEntry;

import app.io.files.Logger2;


import app.util.BinaryUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that checks every digital function of an offline config against the connected
 * device's network config. It posts either "MSG_MATCHED" or a list of the mismatches to
 * progressData, which ConfigVersionFragment and DownloadsActivity observe through DownloadCallback
 * kind 1.
 */
public final class UnsupportedConfigChecker extends S2.g_2 implements Function2<Object, Object, Object> {
    /**
     * First key passed to readEvdeVel; if it is null, l returns without posting anything.
     */
    public final String verifyChangesActivatedLifecycle;
    /**
     * Second key for readEvdeVel, under the same null rule as the first.
     */
    public final String readHeaderBytesRemaining;
    /**
     * Supplies the groups and the function lists and receives the outcome on progressData.
     */
    public final DownloadConfigViewModel updateItemCountText;

    public UnsupportedConfigChecker(String str, String str2, DownloadConfigViewModel downloadConfigViewModel, Continuation continuation) {
        super(continuation);
        this.verifyChangesActivatedLifecycle = str;
        this.readHeaderBytesRemaining = str2;
        this.updateItemCountText = downloadConfigViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        UnsupportedConfigChecker unsupportedConfigChecker = (UnsupportedConfigChecker) j((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        unsupportedConfigChecker.l(unit);
        return unit;
    }

    @Override
    public final Continuation j(Continuation continuation, Object obj) {
        // Copies both keys and the view model into a new instance bound to continuation, so each
        // launch works on its own object.
        return new UnsupportedConfigChecker(this.verifyChangesActivatedLifecycle, this.readHeaderBytesRemaining, this.updateItemCountText, continuation);
    }

    @Override
    public final Object l(Object obj) {
        // Rethrows if obj carries a failure, so a failed resume stops here before any reading.
        kotlin.ResultKt.throwOnFailure(obj);
        new ArrayList();
        String str = this.verifyChangesActivatedLifecycle;
        // A null in either key skips the whole check and posts nothing, so observers of
        // progressData get no new value.
        if (str != null) {
            String str2 = this.readHeaderBytesRemaining;
            if (str2 != null) {
                DownloadConfigViewModel viewModel = this.updateItemCountText;
                Iterable confValue = viewModel.readEvdeVel(str, str2);
                // Collects one report line per failing function across all groups.
                ArrayList arrayList3 = new ArrayList();
                Iterator it = confValue.iterator();
                while (it.hasNext()) {
                    NamedEntry namedEntry = (NamedEntry) it.next();
                    ArrayList arrayList4 = new ArrayList();
                    // getFunctionList fills a new list for each group, so functions of different
                    // groups never mix.
                    viewModel.getFunctionList(namedEntry, arrayList4);
                    Iterator it2 = arrayList4.iterator();
                    while (it2.hasNext()) {
                        FunctionDataForConfig functionData = (FunctionDataForConfig) it2.next();
                        // Analog and string functions are never checked; only digital functions
                        // are tested against their options.
                        if (!functionData.isAnalog && !functionData.isString) {
                            Iterable options = functionData.digitalData.options;
                            Iterator it3 = options.iterator();
                            Object obj2;
                            // find the option whose name matches the selected value
                            while (true) {
                                if (!it3.hasNext()) {
                                    obj2 = null;
                                    break;
                                }
                                obj2 = it3.next();
                                NamedCode namedCode = (NamedCode) obj2;
                                if (namedCode.name.equals(functionData.digitalData.enumeratedList)) {
                                    break;
                                }
                            }
                            NamedCode namedCode2 = (NamedCode) obj2;
                            // If no option name equals the selected value, the function is skipped
                            // and not reported.
                            if (namedCode2 == null) {
                                continue;
                            } else if (Intrinsics.areEqual(functionData.functionAsciiName, "OUALG2")) {
                                boolean isFieldSupported = BinaryUtils.isFieldSupported(namedCode2.description, DataManager.INSTANCE.networkConfig);
                                Logger2 logger = Logger2.INSTANCE;
                                Logger2.log(namedCode2.description + "  " + isFieldSupported);
                                if (!isFieldSupported) {
                                    // A line joins the group description, the function name and
                                    // the selected value with " -> " and ends with a space, e.g.
                                    // "Inputs -> Mode -> Auto ".
                                    arrayList3.add(namedEntry.description + " -> " + functionData.descriptiveName + " -> " + functionData.digitalData.enumeratedList + " ");
                                }
                            } else if (!BinaryUtils.isFieldEnabled(namedCode2.description, DataManager.INSTANCE.networkConfig)) {
                                arrayList3.add(namedEntry.description + " -> " + functionData.descriptiveName + " -> " + functionData.digitalData.enumeratedList + " ");
                            }
                        }
                    }
                }
                // Each line is followed by a newline, so two failures give "A -> B -> C \nD -> E
                // -> F \n".
                StringBuilder sb = new StringBuilder();
                for (String str3 : (ArrayList<String>) arrayList3) {
                    sb.append(str3);
                    sb.append("\n");
                }
                MutableLiveData z_2Var = viewModel.progressData;
                // An empty builder means no line was collected, so the matched marker is posted;
                // otherwise the fixed notice is posted with the joined lines. postValue hands the
                // value over asynchronously, so this can run off the main thread.
                if (sb.length() == 0) {
                    z_2Var.postValue(new ActionResult("MSG_MATCHED"));
                } else {
                    z_2Var.postValue(new ActionResult("Some configurations are not supported in connected device, Correct the configuration and try again \n\n" + sb));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
