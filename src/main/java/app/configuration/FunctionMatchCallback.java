/*
 * Receives the function list for one entry and finds the first FunctionDataForConfig whose
 * descriptiveName equals the stored name. It tells the callback whether that function's digital
 * value equals expectedValue. DigitalValueLookup builds it once the entry has been found.
 */
package app.configuration;

import kotlin.Unit;

import app.device.model.FunctionDataForConfig;

import app.functions.Callback;

import app.intrinsics.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FunctionMatchCallback implements Callback {
    public final int expectedValue;
    public final kotlin.jvm.functions.Function1 callback;
    public final String descriptiveName;

    public FunctionMatchCallback(kotlin.jvm.functions.Function1 callback, int i, String str) {
        this.callback = callback;
        this.expectedValue = i;
        this.descriptiveName = str;
    }

    @Override // app.functions.Callback
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        kotlin.jvm.functions.Function1 callback = this.callback;
        String str = this.descriptiveName;
        Intrinsics.checkParameterNotNull(arrayList, "functionDataList");
        Iterator it = arrayList.iterator();
        while (true) {
            if (it.hasNext()) {
                FunctionDataForConfig functionDataForConfig = (FunctionDataForConfig) it.next();
                if (Intrinsics.areEqual(functionDataForConfig.descriptiveName, str)) {
                    int i = functionDataForConfig.digitalData.value;
                    int i2 = this.expectedValue;
                    // Example: with expectedValue 1, a stored value of 1 sends true and a stored
                    // value of 0 sends false; the callback is called once and the loop ends.
                    callback.invoke(Boolean.valueOf(i == i2));
                    break;
                }
            } else {
                // If no name matches, the callback is not called and NoSuchElementException leaves
                // this method.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        return Unit.INSTANCE;
    }
}
