/*
 * Handles a list delivered to a callback in one of two ways chosen by kind. kind 0 passes the list
 * to a ValueAssigner, then caches a copy of a captured list under the captured entry's
 * description. Any other kind finds an entry by name in the list and reads its function list
 * through DeviceDataHelper, logging instead of throwing when that fails.
 */
package app.datamanager;


import kotlin.jvm.functions.Function1;

import app.bluetooth.ValueAssigner;

import app.device.model.NamedEntry;

import app.devicedata.DeviceDataHelper;

import app.handler.ConfigUpdateLambda;

import app.io.files.Logger2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.Unit;

public final class GroupDataCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Serializable second;
    public final Serializable third;

    public GroupDataCallback(Object obj, Serializable serializable, Serializable serializable2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = serializable;
        this.third = serializable2;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        switch (this.kind) {
            case 0:
                ValueAssigner valueAssigner = (ValueAssigner) this.first;
                ArrayList sourceList = (ArrayList) this.second;
                NamedEntry functionData = (NamedEntry) this.third;
                Z2.h.e(functionData, "$groupData");
                Z2.h.e(arrayList, "it");
                valueAssigner.invoke(arrayList);
                // The cached list is a copy of the captured second list, not of the argument,
                // taken after valueAssigner has run, so later changes to the source do not reach
                // it; a second entry with the same description replaces the first in cacheMap.
                ArrayList cachedList = new ArrayList();
                cachedList.addAll(sourceList);
                DataManager.INSTANCE.cacheMap.put(functionData.description, cachedList);
                break;
            default:
                String targetName = (String) this.first;
                kotlin.jvm.internal.Ref.ObjectRef resultRef = (kotlin.jvm.internal.Ref.ObjectRef) this.second;
                String value = (String) this.third;
                Z2.h.e(arrayList, "it");
                try {
                    Iterator iterator = arrayList.iterator();
                    Object candidate;
                    // Stops at the first entry whose name equals targetName; an empty list or no
                    // match throws NoSuchElementException, which the first catch logs.
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        candidate = iterator.next();
                    } while (!((NamedEntry) candidate).name.equals(targetName));
                    DeviceDataHelper.INSTANCE.readFunctionList(DataManager.INSTANCE, (NamedEntry) candidate, new ConfigUpdateLambda(resultRef, 6, value));
                } catch (NoSuchElementException e) {
                    m3.c_2 loggerScope = Logger2.scope;
                    Logger2.logError("DataManager", "digital value mismatch " + e.getCause());
                } catch (Exception e2) {
                    m3.c_2 loggerScope = Logger2.scope;
                    Logger2.logError("DataManager", "digital value lookup failed " + e2);
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
