/*
 * Coroutine body launched by PauseTotalizerAction for any variant other than 0, which
 * SetModeCoroutine uses with the TOTLR2 enable function. It zeroes that function's digital value,
 * appends it to the shared item list and saves the whole list through the view model as an OFFLINE
 * configuration whatever isOnline holds. isOnline is only passed on.
 */
package app.configuration;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.coroutines.SuspendLambda;

import app.device.model.FunctionDataForConfig;

import app.enums.ConfigTypeEnum;

import app.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util.BinaryUtils;

import java.util.ArrayList;

public final class SaveOfflineItemCoroutine extends SuspendLambda implements Function2 {
    public final FunctionDataForConfig item;
    public final ArrayList itemList;
    public final ConfigurationViewModel processor;
    public final String fileName;
    public final boolean isOnline;
    public final String label;

    public SaveOfflineItemCoroutine(FunctionDataForConfig functionDataForConfig, ArrayList arrayList, ConfigurationViewModel configurationViewModel, String str, String str2, boolean z, Continuation continuation) {
        super(continuation);
        this.item = functionDataForConfig;
        this.itemList = arrayList;
        this.processor = configurationViewModel;
        this.label = str;
        this.fileName = str2;
        this.isOnline = z;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // create copies every field into a new instance tied to the given continuation, and that
        // copy, not this object, is the one that runs.
        SaveOfflineItemCoroutine saveOfflineItemCoroutine = (SaveOfflineItemCoroutine) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        saveOfflineItemCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutines.SuspendLambda
    public final Continuation create(Continuation continuation, Object obj) {
        String str = this.fileName;
        boolean z = this.isOnline;
        return new SaveOfflineItemCoroutine(this.item, this.itemList, this.processor, this.label, str, z, continuation);
    }

    @Override // app.coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        BinaryUtils.checkResult(obj);
        FunctionDataForConfig functionDataForConfig = this.item;
        // Zeroing first means the appended function carries value 0 into saveConfiguration. The
        // same list object is appended to, so repeated runs add the function again.
        functionDataForConfig.digitalData.setValue((byte) 0);
        this.itemList.add(functionDataForConfig);
        ConfigTypeEnum configTypeEnum = ConfigTypeEnum.OFFLINE;
        String str = this.fileName;
        boolean z = this.isOnline;
        this.processor.saveConfiguration(configTypeEnum, this.itemList, this.label, str, z);
        return Unit.INSTANCE;
    }
}
