/*
 * Deferred action attached to the prompts raised in SetModeCoroutine's ONLINE path. variant picks
 * the work: 0 launches saveBothChecks, 1 launches saveFirstCheck and any other value launches
 * saveSecondCheck, each with the view model, item list, label, file name and online flag. It
 * launches in the scope from ViewModelKt.getViewModelScope, where the other pause actions use the
 * view model's scope field.
 */
package app.configuration;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.intrinsics.Intrinsics;

import app.coroutines.CoroutineLauncher;

import java.util.ArrayList;

public final class TotalizerPauseAction implements Function0 {
    /**
     * SetModeCoroutine uses 0 for the both-totalizers prompt, 1 for Totalizer1 and 2 for
     * Totalizer2.
     */
    public final int variant;
    public final ConfigurationViewModel viewModel;
    public final boolean isOnline;
    public final String fileName;
    public final ArrayList itemList;
    public final String label;

    public TotalizerPauseAction(ConfigurationViewModel configurationViewModel, ArrayList arrayList, String str, String str2, boolean z, int i) {
        this.variant = i;
        this.viewModel = configurationViewModel;
        this.itemList = arrayList;
        this.label = str;
        this.fileName = str2;
        this.isOnline = z;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ConfigurationViewModel configurationViewModel = this.viewModel;
                ArrayList arrayList = this.itemList;
                String str = this.label;
                String fileName = this.fileName;
                // fileName is null-checked only when invoke runs, so a null name fails at that
                // point rather than when the action is built.
                Intrinsics.checkParameterNotNull(fileName, "$fileName");
                // The lambda hands its second argument to saveBothChecks as the continuation, so
                // the call runs inside the launched coroutine.
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(configurationViewModel), null, (scope, c) -> SaveBothChecksCoroutineKt.saveBothChecks(configurationViewModel, arrayList, str, fileName, this.isOnline, (kotlin.coroutines.Continuation) c), 3);
                return Unit.INSTANCE;
            case 1:
                ConfigurationViewModel configurationViewModel2 = this.viewModel;
                ArrayList arrayList2 = this.itemList;
                String str2 = this.label;
                String fileName2 = this.fileName;
                Intrinsics.checkParameterNotNull(fileName2, "$fileName");
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(configurationViewModel2), null, (scope, c) -> SaveFirstCheckCoroutineKt.saveFirstCheck(configurationViewModel2, arrayList2, str2, fileName2, this.isOnline, (kotlin.coroutines.Continuation) c), 3);
                return Unit.INSTANCE;
            default:
                ConfigurationViewModel configurationViewModel3 = this.viewModel;
                ArrayList arrayList3 = this.itemList;
                String str3 = this.label;
                String fileName3 = this.fileName;
                Intrinsics.checkParameterNotNull(fileName3, "$fileName");
                // Any variant other than 0 or 1 reaches this branch, not only 2.
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(configurationViewModel3), null, (scope, c) -> SaveSecondCheckCoroutineKt.saveSecondCheck(configurationViewModel3, arrayList3, str3, fileName3, this.isOnline, (kotlin.coroutines.Continuation) c), 3);
                return Unit.INSTANCE;
        }
    }
}
