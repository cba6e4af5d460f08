/*
 * Deferred action for a single-totalizer prompt in SetModeCoroutine's non-ONLINE path. variant
 * selects the coroutine: 0 launches SaveOfflineCoroutine and any other value launches
 * SaveOfflineItemCoroutine. Both coroutines receive the same item, list, label, file name and
 * online flag, and both run in the view model's scope.
 */
package app.configuration;

import kotlin.Unit;

import app.device.model.FunctionDataForConfig;

import kotlin.jvm.functions.Function0;

import app.intrinsics.Intrinsics;

import app.coroutines.CoroutineLauncher;

import java.util.ArrayList;

public final class PauseTotalizerAction implements Function0 {
    /**
     * SetModeCoroutine passes 0 with the TOTLR1 function for the Totalizer1 prompt, and 1 with the
     * TOTLR2 function for the Totalizer2 prompt.
     */
    public final int variant;
    public final ConfigurationViewModel viewModel;
    public final boolean isOnline;
    public final FunctionDataForConfig item;
    public final ArrayList itemList;
    public final String fileName;
    public final String label;

    public PauseTotalizerAction(ConfigurationViewModel configurationViewModel, FunctionDataForConfig functionDataForConfig, ArrayList arrayList, String str, String str2, boolean z, int i) {
        this.variant = i;
        this.viewModel = configurationViewModel;
        this.item = functionDataForConfig;
        this.itemList = arrayList;
        this.label = str;
        this.fileName = str2;
        this.isOnline = z;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        // The two branches differ only in the coroutine class they launch. Each checks fileName
        // for null only when invoke is called.
        switch (this.variant) {
            case 0:
                ConfigurationViewModel configurationViewModel = this.viewModel;
                FunctionDataForConfig functionDataForConfig = this.item;
                ArrayList arrayList = this.itemList;
                String str = this.label;
                String fileName = this.fileName;
                Intrinsics.checkParameterNotNull(fileName, "$fileName");
                CoroutineLauncher.launch(configurationViewModel.scope, null, new SaveOfflineCoroutine(functionDataForConfig, arrayList, configurationViewModel, str, fileName, this.isOnline, null), 3);
                return Unit.INSTANCE;
            default:
                ConfigurationViewModel configurationViewModel2 = this.viewModel;
                FunctionDataForConfig functionDataForConfig2 = this.item;
                ArrayList arrayList2 = this.itemList;
                String str2 = this.label;
                String fileName2 = this.fileName;
                Intrinsics.checkParameterNotNull(fileName2, "$fileName");
                CoroutineLauncher.launch(configurationViewModel2.scope, null, new SaveOfflineItemCoroutine(functionDataForConfig2, arrayList2, configurationViewModel2, str2, fileName2, this.isOnline, null), 3);
                return Unit.INSTANCE;
        }
    }
}
