/*
 * Deferred action attached to the "Both totalizers will be paused" prompt in SetModeCoroutine's
 * non-ONLINE path. When invoked it launches a SaveOfflinePairCoroutine in the view model's scope,
 * which zeroes both enable functions, appends them to the item list and saves the list as an
 * offline configuration.
 */
package app.configuration;

import kotlin.Unit;

import app.device.model.FunctionDataForConfig;

import kotlin.jvm.functions.Function0;

import app.intrinsics.Intrinsics;

import app.coroutines.CoroutineLauncher;

import java.util.ArrayList;

public final class PauseBothTotalizersAction implements Function0 {
    public final ConfigurationViewModel viewModel;
    public final boolean isOnline;
    public final FunctionDataForConfig firstItem;
    public final ArrayList itemList;
    public final FunctionDataForConfig secondItem;
    public final String fileName;
    public final String label;

    /**
     * Argument order differs from field order: the label string comes before the file name.
     * firstItem and secondItem are the TOTLR1 and TOTLR2 functions that SetModeCoroutine read.
     */
    public PauseBothTotalizersAction(ConfigurationViewModel configurationViewModel, FunctionDataForConfig functionDataForConfig, ArrayList arrayList, FunctionDataForConfig functionDataForConfig2, String str, String str2, boolean z) {
        this.viewModel = configurationViewModel;
        this.firstItem = functionDataForConfig;
        this.itemList = arrayList;
        this.secondItem = functionDataForConfig2;
        this.label = str;
        this.fileName = str2;
        this.isOnline = z;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        ConfigurationViewModel configurationViewModel = this.viewModel;
        FunctionDataForConfig functionDataForConfig = this.firstItem;
        ArrayList arrayList = this.itemList;
        FunctionDataForConfig functionDataForConfig2 = this.secondItem;
        String str = this.label;
        String fileName = this.fileName;
        // fileName is checked for null when the action runs, not when it is built.
        Intrinsics.checkParameterNotNull(fileName, "$fileName");
        CoroutineLauncher.launch(configurationViewModel.scope, null, new SaveOfflinePairCoroutine(functionDataForConfig, arrayList, functionDataForConfig2, configurationViewModel, str, fileName, this.isOnline, null), 3);
        return Unit.INSTANCE;
    }
}
