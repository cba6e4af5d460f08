/*
 * Runs one of six callback bodies chosen by an int fixed at construction. The other two
 * constructor arguments are captured values that each case casts to its own types. Case 1 adjusts
 * a function's analog range from DataManager settings. Cases 3 and 6 search a list by ascii name.
 * Case 4 logs and forwards AnalogSlots. Case 5 rebuilds ConfigurationViewModel's cache and passes
 * the list on. The default case appends three dotted-address entries built from AnalogSlots to a
 * captured list.
 */
package app.handler;

import app.ble2.ActionResult;

import app.bluetooth.ValueAssigner;

import app.wrapper.TypedHolder;

import app.configuration.ConfigurationViewModel;

import app.config.sync.DownloadConfigViewModel;

import app.constants.Constants;

import app.datamanager.DataManager;

import app.device.model.AnalogData;
import app.device.model.AnalogSlots;
import app.device.model.FunctionDataForConfig;
import app.device.model.NamedEntry;
import app.device.model.StringData;

import app.io.files.Logger2;





import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ConfigUpdateLambda implements Function1 {
    /**
     * Second captured value, read as obj2 in invoke; each case casts it to its own type:
     * NamedEntry, String, Function1 or ArrayList.
     */
    public final Object alsoFindRateBtn;
    /**
     * Selects the body in invoke: 1, 3, 4, 5 and 6 have their own cases, and every other value
     * runs the default case.
     */
    public final int maskByteIndexCache;
    /**
     * First captured value, read as obj3 in invoke; depending on the case it is a Ref.ObjectRef,
     * Ref.IntRef, ConfigurationViewModel or DownloadConfigViewModel.
     */
    public final Object assignColorDescriptor;

    /**
     * The arguments are stored out of order: the first goes to assignColorDescriptor and the third
     * to alsoFindRateBtn, so callers must match the casts in invoke.
     */
    public ConfigUpdateLambda(final Object viewManager, final int i, final Object obj) {
        this.maskByteIndexCache = i;
        this.assignColorDescriptor = viewManager;
        this.alsoFindRateBtn = obj;
    }

    @Override
    public final Object invoke(final Object obj) {
        // Every case that completes returns Unit. Cases 3 and 6 throw when nothing matches, and an
        // argument of the wrong type fails with ClassCastException.
        final Unit unit = Unit.INSTANCE;
        Object obj2 = this.alsoFindRateBtn;
        Object obj3 = this.assignColorDescriptor;
        // each case is a separate callback body; the index selects which one runs
        switch (this.maskByteIndexCache) {
            case 1:
                FunctionDataForConfig functionData = (FunctionDataForConfig) obj;
                Ref.ObjectRef objectRef = (Ref.ObjectRef) obj3;
                Intrinsics.checkNotNullParameter(objectRef, "$functionDataForConfig");
                NamedEntry namedEntry = (NamedEntry) obj2;
                Intrinsics.checkNotNullParameter(namedEntry, "$groupData");
                Intrinsics.checkNotNullParameter(functionData, "it");
                // The incoming data goes into objectRef.element first, so the branches below edit that
                // same object in place.
                objectRef.element = functionData;
                String str = namedEntry.name;
                // Only OUTPUT and OPTION groups can reach the range swap, and only for LOWVLE and
                // HIGVLE functions.
                if (Intrinsics.areEqual(str, "OUTPUT") || Intrinsics.areEqual(str, "OPTION")) {
                    FunctionDataForConfig functionDataForConfig = (FunctionDataForConfig) objectRef.element;
                    if (Intrinsics.areEqual(functionDataForConfig.functionAsciiName, "LOWVLE") || Intrinsics.areEqual(functionDataForConfig.functionAsciiName, "HIGVLE")) {
                        boolean swapRange = false;
                        if (Intrinsics.areEqual(str, "OUTPUT")) {
                            int rangeType = DataManager.INSTANCE.outputType;
                            // An OUTPUT group reads DataManager.INSTANCE.outputType, and a value
                            // of 4 or 14 turns the swap on.
                            if (rangeType == 4 || rangeType == 14) {
                                swapRange = true;
                            }
                        }
                        // str cannot be both names, so an OPTION group is judged by optionType
                        // alone, with the same 4 or 14 rule.
                        if (!swapRange && Intrinsics.areEqual(str, "OPTION")) {
                            int rangeType = DataManager.INSTANCE.optionType;
                            if (rangeType == 4 || rangeType == 14) {
                                swapRange = true;
                            }
                        }
                        // Both new bounds are computed from the old ones kept in locals, because
                        // minimum is overwritten first; with maximum 10 and minimum 2, minimum
                        // becomes 2 - 10 = -8 and maximum becomes 10 - 2 = 8.
                        if (swapRange) {
                            AnalogData analogData = functionDataForConfig.analogData;
                            float maximum = analogData.maximum;
                            float minimum = analogData.minimum;
                            analogData.minimum = minimum - maximum;
                            analogData.maximum = maximum - minimum;
                        }
                    }
                    objectRef.element = functionDataForConfig;
                } else if (ArraysKt.contains(Constants.RAMP_GROUPS, str) || "SPRAMP".equals(str)) {
                    FunctionDataForConfig functionDataForConfig3 = (FunctionDataForConfig) objectRef.element;
                    // An SPRAMP group that is not also in RAMP_GROUPS passes through unchanged,
                    // and only functions whose names are in ANALOG_GROUPS are edited.
                    if (ArraysKt.contains(Constants.RAMP_GROUPS, str)) {
                        if (ArraysKt.contains(Constants.ANALOG_GROUPS, functionDataForConfig3.functionAsciiName)) {
                            // rampMode 0 forces a visible range of 0 to 99.59 with unitCode 2; any
                            // other mode only sets unitCode 0 and keeps the existing range and
                            // visibility.
                            if (DataManager.INSTANCE.rampMode == 0) {
                                functionDataForConfig3.analogData.maximum = 99.59f;
                                functionDataForConfig3.analogData.minimum = 0.0f;
                                functionDataForConfig3.analogData.visible = true;
                                functionDataForConfig3.analogData.unitCode = 2;
                            } else {
                                functionDataForConfig3.analogData.unitCode = 0;
                            }
                        }
                    }
                    objectRef.element = functionDataForConfig3;
                }
                return unit;
            case 3:
                // Here the argument is the function list, the IntRef receives the digital value of
                // the match, and obj2 is the ascii name to find.
                final Iterable iterable = (ArrayList) obj;
                Ref.IntRef value = (Ref.IntRef) obj3;
                Intrinsics.checkNotNullParameter(value, "$digitalValue");
                final String loopTitleLabel = (String) obj2;
                Intrinsics.checkNotNullParameter(loopTitleLabel, "$functionAsciiName");
                Intrinsics.checkNotNullParameter(iterable, "functionDataList");
                // The first function with a matching ascii name wins. Its digital value goes into
                // value.element.
                for (final Object next : iterable) {
                    if (Intrinsics.areEqual(((FunctionDataForConfig) next).functionAsciiName, loopTitleLabel)) {
                        value.element = ((FunctionDataForConfig) next).digitalData.value;
                        return unit;
                    }
                }
                // With no match, this throws instead of leaving value.element unchanged.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            case 4:
                final ConfigurationViewModel configurationViewModel = (ConfigurationViewModel) obj3;
                final AnalogSlots cvtInfo = (AnalogSlots) obj;
                Intrinsics.checkNotNullParameter(configurationViewModel, "this$0");
                // The captured Function1 receives the same AnalogSlots object right after it is
                // logged, unchanged.
                final Function1 callback = (Function1) obj2;
                Intrinsics.checkNotNullParameter(cvtInfo, "it");
                final Logger2 logger = Logger2.INSTANCE;
                Logger2.log("getEthernetDataFromCvt:result: " + cvtInfo);
                callback.invoke(cvtInfo);
                return unit;
            case 5:
                final ArrayList networkEntries = (ArrayList) obj;
                final ConfigurationViewModel configViewModel = (ConfigurationViewModel) obj3;
                Intrinsics.checkNotNullParameter(configViewModel, "this$0");
                final ArrayList itemList = (ArrayList) obj2;
                Intrinsics.checkNotNullParameter(networkEntries, "it");
                // The cache and the captured list are both cleared first, so nothing from an
                // earlier call carries into this one.
                configViewModel.functionCache.clear();
                itemList.clear();
                // itemList becomes a copy of the incoming list, and the cache is rebuilt from that
                // copy.
                itemList.addAll(networkEntries);
                final Iterator iterator2 = itemList.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator2, "iterator(...)");
                while (iterator2.hasNext()) {
                    final Object next2 = iterator2.next();
                    Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
                    final FunctionDataForConfig functionDataForConfig4 = (FunctionDataForConfig) next2;
                    // Each function is cached under its descriptiveName as text. A string function
                    // stores its text, an analog function its value through String.valueOf, and
                    // any other its digital value the same way. Functions sharing a
                    // descriptiveName use the same key.
                    if (functionDataForConfig4.isString) {
                        configViewModel.functionCache.put(functionDataForConfig4.descriptiveName, functionDataForConfig4.stringData.text);
                    }
                    else if (functionDataForConfig4.isAnalog) {
                        configViewModel.functionCache.put(functionDataForConfig4.descriptiveName, String.valueOf(functionDataForConfig4.analogData.value));
                    }
                    else {
                        configViewModel.functionCache.put(functionDataForConfig4.descriptiveName, String.valueOf(functionDataForConfig4.digitalData.value));
                    }
                }
                // The incoming list, not itemList, is what gets wrapped in the ActionResult given
                // to configLiveData.
                configViewModel.configLiveData.f(new ActionResult(networkEntries));
                return unit;
            case 6:
                // Same search as case 3, but the whole matching FunctionDataForConfig goes into
                // the ObjectRef instead of its digital value.
                final Iterable iterable2 = (ArrayList) obj;
                final Ref.ObjectRef value2 = (Ref.ObjectRef) obj3;
                Intrinsics.checkNotNullParameter(value2, "$functionData");
                final String loopTitleLabel2 = (String) obj2;
                Intrinsics.checkNotNullParameter(loopTitleLabel2, "$functionAsciiName");
                Intrinsics.checkNotNullParameter(iterable2, "functionDataList");
                for (final Object next3 : iterable2) {
                    if (Intrinsics.areEqual(((FunctionDataForConfig) next3).functionAsciiName, loopTitleLabel2)) {
                        value2.element = next3;
                        return unit;
                    }
                }
                // Reached only when no name matches; the ObjectRef keeps whatever element it held
                // before.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            default:
                // Covers index 0, 2 and any other unlisted value. It appends IP Address, Subnet
                // Mask and Default Gateway entries, in that order, to the captured list without
                // clearing it first.
                final DownloadConfigViewModel viewModel = (DownloadConfigViewModel) obj3;
                final AnalogSlots ethernetData = (AnalogSlots) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                final ArrayList list = (ArrayList) obj2;
                Intrinsics.checkNotNullParameter(ethernetData, "ethernetData");
                // One ObjectRef serves all three entries; each new entry is stored in it before
                // that entry's ValueAssigner is built.
                final Ref.ObjectRef objectRef2 = new Ref.ObjectRef();
                final FunctionDataForConfig functionDataForConfig5 = new FunctionDataForConfig();
                objectRef2.element = functionDataForConfig5;
                // Each entry is marked as a string function and given its own empty StringData to
                // hold the dotted text.
                functionDataForConfig5.isString = true;
                functionDataForConfig5.descriptiveName = "IP Address";
                functionDataForConfig5.stringData = new StringData();
                // The assigner receives objectRef2, so the text below is written to whatever
                // objectRef2.element holds after this call.
                ConfigurationViewModel.getSecurityLockout(new ValueAssigner(objectRef2, 23));
                final StringData stringData = ((FunctionDataForConfig) objectRef2.element).stringData;
                final TypedHolder first = ethernetData.first;
                // Only bytes 0 to 3 of first.value are read. Each passes through
                // DownloadConfigViewModel.toUnsignedInt and the four results are joined with dots,
                // so an array shorter than four bytes throws ArrayIndexOutOfBoundsException.
                stringData.setText(DownloadConfigViewModel.toUnsignedInt(((byte[]) first.value)[0]) + "." + DownloadConfigViewModel.toUnsignedInt(((byte[]) first.value)[1]) + "."
                        + DownloadConfigViewModel.toUnsignedInt(((byte[]) first.value)[2]) + "." + DownloadConfigViewModel.toUnsignedInt(((byte[]) first.value)[3]));
                // What gets added is objectRef2.element, not necessarily the entry created above.
                list.add(objectRef2.element);
                final FunctionDataForConfig functionDataForConfig6 = new FunctionDataForConfig();
                // Storing a fresh entry here keeps the Subnet Mask text from landing on the entry
                // already added to list.
                objectRef2.element = functionDataForConfig6;
                functionDataForConfig6.isString = true;
                functionDataForConfig6.descriptiveName = "Subnet Mask";
                functionDataForConfig6.stringData = new StringData();
                ConfigurationViewModel.getSecurityLockout(new ValueAssigner(objectRef2, 24));
                final StringData stringData2 = ((FunctionDataForConfig) objectRef2.element).stringData;
                final TypedHolder second = ethernetData.second;
                // The Subnet Mask text comes from second.value in the same four-byte dotted form.
                stringData2.setText(DownloadConfigViewModel.toUnsignedInt(((byte[]) second.value)[0]) + "." + DownloadConfigViewModel.toUnsignedInt(((byte[]) second.value)[1]) + "."
                        + DownloadConfigViewModel.toUnsignedInt(((byte[]) second.value)[2]) + "." + DownloadConfigViewModel.toUnsignedInt(((byte[]) second.value)[3]));
                list.add(objectRef2.element);
                final FunctionDataForConfig functionDataForConfig7 = new FunctionDataForConfig();
                objectRef2.element = functionDataForConfig7;
                functionDataForConfig7.isString = true;
                functionDataForConfig7.descriptiveName = "Default Gateway";
                functionDataForConfig7.stringData = new StringData();
                ConfigurationViewModel.getSecurityLockout(new ValueAssigner(objectRef2, 25));
                final StringData stringData3 = ((FunctionDataForConfig) objectRef2.element).stringData;
                final TypedHolder third = ethernetData.third;
                // The Default Gateway text comes from third.value in the same way.
                stringData3.setText(DownloadConfigViewModel.toUnsignedInt(((byte[]) third.value)[0]) + "." + DownloadConfigViewModel.toUnsignedInt(((byte[]) third.value)[1]) + "."
                        + DownloadConfigViewModel.toUnsignedInt(((byte[]) third.value)[2]) + "." + DownloadConfigViewModel.toUnsignedInt(((byte[]) third.value)[3]));
                // The list has now grown by three elements, each being whatever objectRef2.element
                // held at its add.
                list.add(objectRef2.element);
                return unit;
        }
    }
}
