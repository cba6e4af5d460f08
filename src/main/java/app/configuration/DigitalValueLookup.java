package app.configuration;

import kotlin.Unit;

import app.datamanager.DataManager;

import app.device.model.NamedEntry;

import app.functions.Callback;

import kotlin.jvm.internal.Intrinsics;

import app.io.files.Logger2;

import app.output.LogBackend;

import app.reader.FunctionReader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Finds the NamedEntry whose description matches, then reads its function list and checks the
 * value with a FunctionMatchCallback.
 */
public final class DigitalValueLookup implements Callback {
    public final int expectedValue;
    public final Callback callback;
    public final String description;
    public final String descriptiveName;

    public DigitalValueLookup(Callback callback, String str, int i, String str2) {
        this.callback = callback;
        this.description = str;
        this.expectedValue = i;
        this.descriptiveName = str2;
    }

    @Override // app.functions.Callback
    public final Object invoke(Object obj) {
        int i = this.expectedValue;
        Iterable iterable = (ArrayList) obj;
        Callback callback = this.callback;
        String str = this.description;
        String str2 = this.descriptiveName;
        Intrinsics.checkNotNullParameter(iterable, "it");
        // An exception thrown in this block, including no matching description, is logged and
        // reported to callback as false instead of propagating.
        try {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                Object next = it.next();
                // The first entry whose description equals str wins and the scan stops there.
                if (((NamedEntry) next).description.equals(str)) {
                    NamedEntry namedEntry = (NamedEntry) next;
                    DataManager dataManager = DataManager.INSTANCE;
                    // Pass the same callback, expectedValue and descriptiveName on, so the final
                    // true/false answer comes from FunctionMatchCallback.
                    FunctionReader.readFunctionList(dataManager, namedEntry, new FunctionMatchCallback(callback, i, str2));
                    break;
                }
            }
        } catch (NoSuchElementException e) {
            LogBackend logger = Logger2.backend;
            Logger2.log("DataManager", "digital value mismatch " + e.getCause());
            callback.invoke(Boolean.FALSE);
        } catch (Exception e2) {
            LogBackend logger2 = Logger2.backend;
            Logger2.log("DataManager", "digital value mismatch " + e2.getCause());
            callback.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
