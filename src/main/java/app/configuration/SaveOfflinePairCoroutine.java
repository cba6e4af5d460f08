/*
 * Coroutine body behind PauseBothTotalizersAction. It sets the digital value of both given
 * functions to zero, appends the first and then the second to the item list, and saves the list as
 * an OFFLINE configuration through the view model. Example: a list holding one changed item ends
 * with three entries, the changed item followed by the two zeroed functions, before
 * saveConfiguration sees it.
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

public final class SaveOfflinePairCoroutine extends SuspendLambda implements Function2 {
    public final FunctionDataForConfig firstItem;
    public final ArrayList itemList;
    public final FunctionDataForConfig secondItem;
    public final String fileName;
    public final String label;
    public final ConfigurationViewModel processor;
    public final boolean isOnline;

    public SaveOfflinePairCoroutine(FunctionDataForConfig functionDataForConfig, ArrayList arrayList, FunctionDataForConfig functionDataForConfig2, ConfigurationViewModel configurationViewModel, String str, String str2, boolean z, Continuation continuation) {
        super(continuation);
        this.firstItem = functionDataForConfig;
        this.itemList = arrayList;
        this.secondItem = functionDataForConfig2;
        this.processor = configurationViewModel;
        this.label = str;
        this.fileName = str2;
        this.isOnline = z;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // invoke runs a copy made by create with the given continuation rather than this instance.
        SaveOfflinePairCoroutine saveOfflinePairCoroutine = (SaveOfflinePairCoroutine) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        saveOfflinePairCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutines.SuspendLambda
    public final Continuation create(Continuation continuation, Object obj) {
        String str = this.fileName;
        boolean z = this.isOnline;
        return new SaveOfflinePairCoroutine(this.firstItem, this.itemList, this.secondItem, this.processor, this.label, str, z, continuation);
    }

    @Override // app.coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // checkResult is called on the resume value before either function is changed, so anything
        // it throws leaves the list and both functions as they were.
        BinaryUtils.checkResult(obj);
        FunctionDataForConfig functionDataForConfig = this.firstItem;
        functionDataForConfig.digitalData.setValue((byte) 0);
        ArrayList arrayList = this.itemList;
        arrayList.add(functionDataForConfig);
        FunctionDataForConfig functionDataForConfig2 = this.secondItem;
        functionDataForConfig2.digitalData.setValue((byte) 0);
        arrayList.add(functionDataForConfig2);
        ConfigTypeEnum configTypeEnum = ConfigTypeEnum.OFFLINE;
        String str = this.fileName;
        boolean z = this.isOnline;
        // Both functions are added before the single save, so one saveConfiguration call covers
        // them together.
        this.processor.saveConfiguration(configTypeEnum, this.itemList, this.label, str, z);
        return Unit.INSTANCE;
    }
}
