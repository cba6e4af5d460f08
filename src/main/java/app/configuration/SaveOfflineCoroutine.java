/*
 * Coroutine body launched by PauseTotalizerAction variant 0. It sets the given function's digital
 * value to zero, appends that function to the item list, and asks the view model to save the list
 * as an OFFLINE configuration under the given label and file name. The body has no suspension
 * point, so it completes in one pass.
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

public final class SaveOfflineCoroutine extends SuspendLambda implements Function2 {
    public final String fileName;
    public final ArrayList itemList;
    public final ConfigurationViewModel processor;
    public final String label;
    public final FunctionDataForConfig item;
    public final boolean isOnline;

    public SaveOfflineCoroutine(FunctionDataForConfig functionDataForConfig, ArrayList arrayList, ConfigurationViewModel configurationViewModel, String str, String str2, boolean z, Continuation continuation) {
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
        // invoke builds a fresh copy bound to the supplied continuation and runs that copy rather
        // than this instance.
        SaveOfflineCoroutine saveOfflineCoroutine = (SaveOfflineCoroutine) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        saveOfflineCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutines.SuspendLambda
    public final Continuation create(Continuation continuation, Object obj) {
        String str = this.fileName;
        boolean z = this.isOnline;
        return new SaveOfflineCoroutine(this.item, this.itemList, this.processor, this.label, str, z, continuation);
    }

    @Override // app.coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        BinaryUtils.checkResult(obj);
        FunctionDataForConfig functionDataForConfig = this.item;
        // The value is zeroed before the append, so the saved list carries the function with value
        // 0. The list passed in is changed in place and grows by one on each run.
        functionDataForConfig.digitalData.setValue((byte) 0);
        this.itemList.add(functionDataForConfig);
        ConfigTypeEnum configTypeEnum = ConfigTypeEnum.OFFLINE;
        String str = this.fileName;
        boolean z = this.isOnline;
        this.processor.saveConfiguration(configTypeEnum, this.itemList, this.label, str, z);
        return Unit.INSTANCE;
    }
}
