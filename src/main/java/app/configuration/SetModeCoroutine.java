/*
 * Decides how a configuration change is saved and whether a totalizer pause must be confirmed
 * first. For a mode other than ONLINE it walks the whole item list; for ONLINE it looks only at
 * the first item. An item counts when its function name is in DataManager's nameTable or
 * valueTable, or is PN1CHN or PN2CHN. For such an item the TOTLR1 and TOTLR2 enable functions are
 * read, and if a relevant totalizer is enabled, a CodeLabel with a message and a deferred action
 * goes to confirmationEvent instead of a save, leaving the save to that action.
 */
package app.configuration;

import androidx.lifecycle.z_2;

import app.collections.ArrayConversions;

import kotlin.coroutines.Continuation;

import app.core.CodeLabel;
import kotlin.Unit;

import app.coroutines.SuspendLambda;

import app.data.BaseDataManager;
import app.datamanager.DataManager;

import app.device.model.FunctionDataForConfig;
import app.device.model.ItemList;

import app.enums.ConfigTypeEnum;

import app.functions.Function2;

import app.intrinsics.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.util.BinaryUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class SetModeCoroutine extends SuspendLambda implements Function2 {
    /**
     * Only ONLINE is tested; every other value takes the item-by-item path and is saved as
     * OFFLINE.
     */
    public final ConfigTypeEnum mode;
    public final ConfigurationViewModel processor;
    public final ArrayList itemList;
    public final String label;
    public final String fileName;
    public final boolean isOnline;

    public SetModeCoroutine(ConfigTypeEnum configTypeEnum, ConfigurationViewModel configurationViewModel, ArrayList arrayList, String str, String str2, boolean z, Continuation continuation) {
        super(continuation);
        this.mode = configTypeEnum;
        this.processor = configurationViewModel;
        this.itemList = arrayList;
        this.label = str;
        this.fileName = str2;
        this.isOnline = z;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        SetModeCoroutine setModeCoroutine = (SetModeCoroutine) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        setModeCoroutine.invokeSuspend(unit);
        // invoke runs a copy made by create; the body has no suspension point, so it finishes
        // within this call.
        return unit;
    }

    @Override // app.coroutines.SuspendLambda
    public final Continuation create(Continuation continuation, Object obj) {
        String str = this.fileName;
        boolean z = this.isOnline;
        return new SetModeCoroutine(this.mode, this.processor, this.itemList, this.label, str, z, continuation);
    }

    @Override // app.coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        BinaryUtils.checkResult(obj);
        ConfigTypeEnum configTypeEnum = ConfigTypeEnum.ONLINE;
        ArrayList arrayList = this.itemList;
        ConfigurationViewModel configurationViewModel = this.processor;
        ConfigTypeEnum configTypeEnum2 = this.mode;
        String str = this.label;
        z_2 liveData = configurationViewModel.confirmationEvent;
        if (configTypeEnum2 != configTypeEnum) {
            // A new empty ItemList is submitted to DataManager before any item is checked, in both
            // paths.
            ItemList items = new ItemList();
            DataManager.INSTANCE.submit(items);
            Iterator it = arrayList.iterator();
            Intrinsics.checkExpressionNotNull(it, "iterator(...)");
            while (true) {
                // Reaching the end of the list means no item raised a prompt, and only then is the
                // list saved as OFFLINE.
                if (!it.hasNext()) {
                    configurationViewModel.saveConfiguration(ConfigTypeEnum.OFFLINE, arrayList, str, this.fileName, this.isOnline);
                    break;
                }
                Object next = it.next();
                Intrinsics.checkExpressionNotNull(next, "next(...)");
                FunctionDataForConfig item = (FunctionDataForConfig) next;
                BaseDataManager dataManager = DataManager.INSTANCE;
                // Items whose names match none of the four tests are skipped. Matching items also
                // fall through to the next item when none of the totalizer conditions below holds.
                if (ArrayConversions.contains(dataManager.nameTable, item.functionAsciiName) || ArrayConversions.contains(dataManager.valueTable, item.functionAsciiName) || Intrinsics.areEqual(item.functionAsciiName, "PN1CHN") || Intrinsics.areEqual(item.functionAsciiName, "PN2CHN")) {
                    // The enable functions are read again for every matching item, and their
                    // values are stored on DataManager as lastIndexY and lastIndexZ, where the
                    // tests below read them.
                    FunctionDataForConfig functionRead1 = ConfigurationViewModel.readFunction("TOTLR1", "T1ENB ");
                    FunctionDataForConfig functionRead2 = ConfigurationViewModel.readFunction("TOTLR2", "T2ENB ");
                    dataManager.lastIndexY = functionRead1.digitalData.value;
                    dataManager.lastIndexZ = functionRead2.digitalData.value;
                    // The both-totalizers prompt needs the name in nameTable and in valueTable at
                    // once, with both stored values equal to 1.
                    if (ArrayConversions.contains(dataManager.nameTable, item.functionAsciiName) && ArrayConversions.contains(dataManager.valueTable, item.functionAsciiName) && dataManager.lastIndexY == 1 && dataManager.lastIndexZ == 1) {
                        PauseBothTotalizersAction pauseBothTotalizersAction = new PauseBothTotalizersAction(configurationViewModel, functionRead1, arrayList, functionRead2, str, this.fileName, this.isOnline);
                        CodeLabel codeLabel = new CodeLabel("Both totalizers will be paused with this change.", pauseBothTotalizersAction);
                        liveData.f(codeLabel);
                        // break ends the walk without saving; the save is left to the action
                        // carried by the prompt.
                        break;
                    }
                    // Example: a name found only in nameTable, with lastIndexY 1 and lastIndexZ 1,
                    // fails the test above and lands here. That gives a PauseTotalizerAction of
                    // variant 0 with the TOTLR1 function.
                    if ((ArrayConversions.contains(dataManager.nameTable, item.functionAsciiName) || Intrinsics.areEqual(item.functionAsciiName, "PN1CHN")) && dataManager.lastIndexY == 1) {
                        PauseTotalizerAction pauseTotalizerAction = new PauseTotalizerAction(configurationViewModel, functionRead1, arrayList, str, this.fileName, this.isOnline, 0);
                        CodeLabel codeLabel2 = new CodeLabel("Totalizer1 will be paused with this change.", pauseTotalizerAction);
                        liveData.f(codeLabel2);
                        break;
                    }
                    // Example: a name found only in nameTable with lastIndexY 0 fails every test,
                    // so no prompt is made and the loop moves to the next item.
                    if ((ArrayConversions.contains(dataManager.valueTable, item.functionAsciiName) || Intrinsics.areEqual(item.functionAsciiName, "PN2CHN")) && dataManager.lastIndexZ == 1) {
                        PauseTotalizerAction pauseTotalizerAction2 = new PauseTotalizerAction(configurationViewModel, functionRead2, arrayList, str, this.fileName, this.isOnline, 1);
                        CodeLabel codeLabel3 = new CodeLabel("Totalizer2 will be paused with this change.", pauseTotalizerAction2);
                        liveData.f(codeLabel3);
                        break;
                    }
                }
            }
        } else {
            ItemList items2 = new ItemList();
            DataManager dataManager2 = DataManager.INSTANCE;
            dataManager2.submit(items2);
            // Only the first item is checked here; an empty list skips the checks and is saved as
            // ONLINE at once.
            if (!arrayList.isEmpty() && (ArrayConversions.contains(dataManager2.nameTable, ((FunctionDataForConfig) arrayList.get(0)).functionAsciiName) || ArrayConversions.contains(dataManager2.valueTable, ((FunctionDataForConfig) arrayList.get(0)).functionAsciiName) || Intrinsics.areEqual(((FunctionDataForConfig) arrayList.get(0)).functionAsciiName, "PN1CHN") || Intrinsics.areEqual(((FunctionDataForConfig) arrayList.get(0)).functionAsciiName, "PN2CHN"))) {
                FunctionDataForConfig functionRead12 = ConfigurationViewModel.readFunction("TOTLR1", "T1ENB ");
                FunctionDataForConfig functionRead22 = ConfigurationViewModel.readFunction("TOTLR2", "T2ENB ");
                dataManager2.lastIndexY = functionRead12.digitalData.value;
                dataManager2.lastIndexZ = functionRead22.digitalData.value;
                if (ArrayConversions.contains(dataManager2.nameTable, ((FunctionDataForConfig) arrayList.get(0)).functionAsciiName) && ArrayConversions.contains(dataManager2.valueTable, ((FunctionDataForConfig) arrayList.get(0)).functionAsciiName) && dataManager2.lastIndexY == 1 && dataManager2.lastIndexZ == 1) {
                    // In this path the prompts carry a TotalizerPauseAction with variant 0, 1 or 2
                    // for both, first or second totalizer, and no enable function is handed over.
                    TotalizerPauseAction totalizerPauseAction = new TotalizerPauseAction(configurationViewModel, arrayList, str, this.fileName, this.isOnline, 0);
                    CodeLabel codeLabel4 = new CodeLabel("Both totalizers will be paused with this change.", totalizerPauseAction);
                    liveData.f(codeLabel4);
                } else if ((ArrayConversions.contains(dataManager2.nameTable, ((FunctionDataForConfig) arrayList.get(0)).functionAsciiName) || Intrinsics.areEqual(((FunctionDataForConfig) arrayList.get(0)).functionAsciiName, "PN1CHN")) && dataManager2.lastIndexY == 1) {
                    TotalizerPauseAction totalizerPauseAction2 = new TotalizerPauseAction(configurationViewModel, arrayList, str, this.fileName, this.isOnline, 1);
                    CodeLabel codeLabel5 = new CodeLabel("Totalizer1 will be paused with this change.", totalizerPauseAction2);
                    liveData.f(codeLabel5);
                } else if ((ArrayConversions.contains(dataManager2.valueTable, ((FunctionDataForConfig) arrayList.get(0)).functionAsciiName) || Intrinsics.areEqual(((FunctionDataForConfig) arrayList.get(0)).functionAsciiName, "PN2CHN")) && dataManager2.lastIndexZ == 1) {
                    TotalizerPauseAction totalizerPauseAction3 = new TotalizerPauseAction(configurationViewModel, arrayList, str, this.fileName, this.isOnline, 2);
                    CodeLabel codeLabel6 = new CodeLabel("Totalizer2 will be paused with this change.", totalizerPauseAction3);
                    liveData.f(codeLabel6);
                } else {
                    // A matching first item with no enabled totalizer involved is saved as ONLINE
                    // without a prompt.
                    configurationViewModel.saveConfiguration(configTypeEnum, arrayList, str, this.fileName, this.isOnline);
                }
            } else {
                configurationViewModel.saveConfiguration(configTypeEnum, arrayList, str, this.fileName, this.isOnline);
            }
        }
        return Unit.INSTANCE;
    }
}
