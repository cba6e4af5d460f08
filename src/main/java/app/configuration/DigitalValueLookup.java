/*
 * Looks up a NamedEntry whose description equals the stored description. It then asks
 * DeviceDataHelper.readFunctionList to load that entry's functions, passing a
 * FunctionMatchCallback that reports to the caller's callback whether one function's digital value
 * equals expectedValue. If no entry matches, or any other exception comes out of the search or the
 * read request, the failure is logged under the DataManager tag and the callback receives false.
 */
package app.configuration;

import kotlin.Unit;

import app.datamanager.DataManager;

import app.device.model.NamedEntry;

import app.functions.Callback;

import app.intrinsics.Intrinsics;

import app.io.files.Logger2;

import app.devicedata.DeviceDataHelper;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class DigitalValueLookup implements Callback {
    public final int expectedValue;
    public final kotlin.jvm.functions.Function1 callback;
    public final String description;
    public final String descriptiveName;

    public DigitalValueLookup(kotlin.jvm.functions.Function1 callback, String str, int i, String str2) {
        this.callback = callback;
        this.description = str;
        this.expectedValue = i;
        this.descriptiveName = str2;
    }

    @Override // app.functions.Callback
    public final Object invoke(Object obj) {
        int i = this.expectedValue;
        // The argument is cast to ArrayList before the try block, so an argument of another type
        // throws ClassCastException here instead of producing a false result.
        Iterable iterable = (ArrayList) obj;
        kotlin.jvm.functions.Function1 callback = this.callback;
        String str = this.description;
        String str2 = this.descriptiveName;
        Intrinsics.checkParameterNotNull(iterable, "it");
        try {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                Object next = it.next();
                // Only the first entry with a matching description is used, and the loop stops at
                // it.
                if (((NamedEntry) next).description.equals(str)) {
                    NamedEntry namedEntry = (NamedEntry) next;
                    DataManager dataManager = DataManager.INSTANCE;
                    DeviceDataHelper.readFunctionList(dataManager, namedEntry, new FunctionMatchCallback(callback, i, str2));
                    break;
                }
            }
        } catch (NoSuchElementException e) {
            Logger2 logger = Logger2.INSTANCE;
            Logger2.log("DataManager", "digital value mismatch " + e.getCause());
            callback.invoke(Boolean.FALSE);
        } catch (Exception e2) {
            Logger2 logger2 = Logger2.INSTANCE;
            Logger2.log("DataManager", "digital value lookup failed " + e2);
            callback.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
