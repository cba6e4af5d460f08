/*
 * Acts as a one-argument callback that stores or updates a value held in a shared Kotlin
 * ObjectRef, with caseId picking the behaviour on each call to invoke. Most cases replace the
 * reference's element with the argument after a null check. Case 2 writes selected options into
 * the FunctionDataForConfig already held and copies the chosen value into a DataManager field
 * picked by the function's name. The Boolean cases set that data's stringData.readOnly flag, and
 * case 21 may append an entry to a held list. Those updating cases need the reference filled
 * before the first invoke, and every call returns Unit.
 */
package app.bluetooth;

import app.datamanager.DataManager;
import app.device.model.DataBuffer;
import app.device.model.EnumTable;
import app.device.model.FunctionDataForConfig;
import app.device.model.FunctionEntries;
import app.device.model.FunctionTable;
import app.device.model.HeaderRecord;
import app.device.model.ItemBlock;
import app.device.model.ItemSectionBlock;
import app.device.model.ItemSectionEntry;
import app.device.model.NamedEntry;
import app.device.model.SectionEntries;
import app.device.model.SectionList;
import app.device.model.SectionWithItems;
import app.device.model.SelectableOptions;
import app.device.model.TableEntry;
import app.device.model.Section;

import com.honeywell.easyset.dashboard.commonConfig.ui.EditConfigParamActivity;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/* One callback class shared by several lambdas; caseId selects what is stored into the captured reference. */
public final class ValueAssigner implements Function1 {
    /**
     * Fixed when the object is built and read on every invoke, so one instance always runs the
     * same branch.
     */
    public final int caseId;
    /**
     * Holder whose element is read or replaced; the caller keeps the same ObjectRef to see what
     * the callback stored.
     */
    public final ObjectRef capturedRef;

    public ValueAssigner(ObjectRef capturedRef, int caseId) {
        this.caseId = caseId;
        this.capturedRef = capturedRef;
    }

    /** The Ethernet rows (cases 15-17) hand in core's ObjectRef shim; its element is shared. */
    public ValueAssigner(Z2.n_2 ref, int caseId) {
        // Builds a fresh ObjectRef and puts in it whatever ref.a holds right now; the object it
        // points to is then reached through capturedRef.
        this(new ObjectRef(), caseId);
        this.capturedRef.element = ref.a;
    }

    /**
     * Casts the argument to the type the chosen case expects, so a mismatched argument throws
     * ClassCastException before the element is touched.
     */
    @Override
    public final Object invoke(Object obj) {
        Object result;
        // Every branch returns this singleton, which matches a Kotlin lambda whose body yields
        // nothing.
        Unit unit = Unit.INSTANCE;
        ObjectRef objectRef = this.capturedRef;
        // Each case sets or updates the shared reference and nothing else. Any caseId outside 0 to
        // 25 falls to default, which stores a response list like case 22. Cases 18 and 19 match.
        switch (this.caseId) {
            case 0:
                // Intrinsics.checkNotNullParameter throws if either the holder or the argument is
                // null, so a null never reaches the element.
                DataBuffer dataBuffer = (DataBuffer) obj;
                Intrinsics.checkNotNullParameter(objectRef, "$cvtFileHeader");
                Intrinsics.checkNotNullParameter(dataBuffer, "it");
                objectRef.element = dataBuffer;
                result = unit;
                break;
            case 1:
                ArrayList arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(objectRef, "$resultList");
                Intrinsics.checkNotNullParameter(arrayList, "it");
                objectRef.element = arrayList;
                result = unit;
                break;
            case 2:
                SelectableOptions selectableOptions = (SelectableOptions) obj;
                Intrinsics.checkNotNullParameter(selectableOptions, "it");
                // The holder must already carry a FunctionDataForConfig before this callback runs;
                // requireNonNull throws at once otherwise instead of failing later.
                FunctionDataForConfig functionData = (FunctionDataForConfig) objectRef.element;
                Objects.requireNonNull(functionData);
                functionData.digitalData = selectableOptions;
                // Reads the element again after the write, so the name and value below come from
                // the just-updated object.
                FunctionDataForConfig updatedFunctionData = (FunctionDataForConfig) objectRef.element;
                SelectableOptions digitalData = updatedFunctionData.digitalData;
                // Matching is exact on the whole string, trailing spaces included, and a null name
                // would throw; unmatched names only keep the new digitalData.
                switch (updatedFunctionData.functionAsciiName) {
                    case "CRTOPT":
                        // The selected byte is copied as is: for example, a function named CTLALG
                        // whose option value is 3 leaves lastIndexW equal to 3.
                        DataManager.INSTANCE.lastIndexU = digitalData.value;
                        result = unit;
                        break;
                    case "CTLALG":
                        DataManager.INSTANCE.lastIndexW = digitalData.value;
                        result = unit;
                        break;
                    case "OPTALG":
                        DataManager.INSTANCE.lastIndexR = digitalData.value;
                        result = unit;
                        break;
                    case "OUALG2":
                        DataManager.INSTANCE.lastIndexS = digitalData.value;
                        result = unit;
                        break;
                    // Both timer names carry a trailing space, so they match only six-character
                    // names padded that way.
                    case "T1ENB ":
                        DataManager.INSTANCE.lastIndexY = digitalData.value;
                        result = unit;
                        break;
                    case "T2ENB ":
                        DataManager.INSTANCE.lastIndexZ = digitalData.value;
                        result = unit;
                        break;
                    case "AUXOUT":
                        DataManager.INSTANCE.lastIndexT = digitalData.value;
                        result = unit;
                        break;
                    case "IN2TYP":
                        DataManager.INSTANCE.lastIndexX = digitalData.value;
                        result = unit;
                        break;
                    case "PIDLPS":
                        DataManager.INSTANCE.lastIndexQ = digitalData.value;
                        result = unit;
                        break;
                    case "PN1CHN":
                        byte pn1Code = digitalData.value;
                        DataManager.INSTANCE.getClass();
                        result = unit;
                        break;
                    case "PN2CHN":
                        byte pn2Code = digitalData.value;
                        DataManager.INSTANCE.getClass();
                        result = unit;
                        break;
                    // RAMUNT and RMPUNT both write lastIndexV, so whichever runs last decides the
                    // stored value.
                    case "RAMUNT":
                        DataManager.INSTANCE.lastIndexV = digitalData.value;
                        result = unit;
                        break;
                    case "RMPUNT":
                        DataManager.INSTANCE.lastIndexV = digitalData.value;
                        result = unit;
                        break;
                    default:
                        result = unit;
                        break;
                }
                break;
            case 3:
                // Cases 3 to 14 follow one pattern: check, cast to the table type, then store; a
                // failed cast leaves the previous element in place.
                Intrinsics.checkNotNullParameter(objectRef, "$conditionTable");
                Intrinsics.checkNotNullParameter(obj, "it");
                objectRef.element = (FunctionEntries) obj;
                result = unit;
                break;
            case 4:
                Intrinsics.checkNotNullParameter(objectRef, "$configValuesTable");
                Intrinsics.checkNotNullParameter(obj, "it");
                objectRef.element = (SectionList) obj;
                result = unit;
                break;
            case 5:
                Intrinsics.checkNotNullParameter(objectRef, "$constRangeTable");
                Intrinsics.checkNotNullParameter(obj, "it");
                objectRef.element = (Section) obj;
                result = unit;
                break;
            case 6:
                Intrinsics.checkNotNullParameter(objectRef, "$digitalVariableDataDescriptorTable");
                Intrinsics.checkNotNullParameter(obj, "it");
                objectRef.element = (ItemSectionBlock) obj;
                result = unit;
                break;
            case 7:
                Intrinsics.checkNotNullParameter(objectRef, "$emailValuesTable");
                Intrinsics.checkNotNullParameter(obj, "it");
                objectRef.element = (ItemSectionEntry) obj;
                result = unit;
                break;
            case 8:
                Intrinsics.checkNotNullParameter(objectRef, "$enumTable");
                Intrinsics.checkNotNullParameter(obj, "it");
                objectRef.element = (EnumTable) obj;
                result = unit;
                break;
            case 9:
                Intrinsics.checkNotNullParameter(objectRef, "$ethernetValuesTable");
                Intrinsics.checkNotNullParameter(obj, "it");
                objectRef.element = (FunctionTable) obj;
                result = unit;
                break;
            case 10:
                Intrinsics.checkNotNullParameter(objectRef, "$functionTable");
                Intrinsics.checkNotNullParameter(obj, "it");
                objectRef.element = (TableEntry) obj;
                result = unit;
                break;
            case 11:
                Intrinsics.checkNotNullParameter(objectRef, "$nameListTable");
                Intrinsics.checkNotNullParameter(obj, "it");
                objectRef.element = (SectionEntries) obj;
                result = unit;
                break;
            case 12:
                Intrinsics.checkNotNullParameter(objectRef, "$readWriteTable");
                Intrinsics.checkNotNullParameter(obj, "it");
                objectRef.element = (HeaderRecord) obj;
                result = unit;
                break;
            case 13:
                Intrinsics.checkNotNullParameter(objectRef, "$variableDataDescriptorTable");
                Intrinsics.checkNotNullParameter(obj, "it");
                objectRef.element = (SectionWithItems) obj;
                result = unit;
                break;
            case 14:
                Intrinsics.checkNotNullParameter(objectRef, "$variableData");
                Intrinsics.checkNotNullParameter(obj, "it");
                objectRef.element = (ItemBlock) obj;
                result = unit;
                break;
            case 15:
                // Unboxing a null argument throws NullPointerException here before any state
                // changes.
                boolean isChecked = ((Boolean) obj).booleanValue();
                int unusedIndex = EditConfigParamActivity.DEFAULT_INDEX;
                // Only the holder is checked, not its element; an element that is empty or has no
                // stringData throws on the assignment below.
                Intrinsics.checkNotNullParameter(objectRef, "$functionData");
                ((FunctionDataForConfig) objectRef.element).stringData.readOnly = isChecked;
                result = unit;
                break;
            case 16:
                // Same update as case 15: the Boolean becomes the readOnly flag of the held data's
                // stringData.
                boolean isSelected = ((Boolean) obj).booleanValue();
                int ignoredIndex = EditConfigParamActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(objectRef, "$functionData");
                ((FunctionDataForConfig) objectRef.element).stringData.readOnly = isSelected;
                result = unit;
                break;
            case 17:
                // Same update as cases 15 and 16, with the argument written straight into
                // stringData.readOnly.
                boolean isEnabled = ((Boolean) obj).booleanValue();
                int discardedIndex = EditConfigParamActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(objectRef, "$functionData");
                ((FunctionDataForConfig) objectRef.element).stringData.readOnly = isEnabled;
                result = unit;
                break;
            case 18:
                // Case 18 and case 19 both replace the held list with the argument, so either id
                // gives the same result.
                ArrayList gDataListValue = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(objectRef, "$gDataList");
                Intrinsics.checkNotNullParameter(gDataListValue, "it");
                objectRef.element = gDataListValue;
                result = unit;
                break;
            case 19:
                ArrayList gDataListUpdate = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(objectRef, "$gDataList");
                Intrinsics.checkNotNullParameter(gDataListUpdate, "it");
                objectRef.element = gDataListUpdate;
                result = unit;
                break;
            case 20:
                // Stores the packet parameters object itself, so later changes made to it are seen
                // through the holder.
                com.honeywell.easyset.core.models.PacketParams cvtHeader = (com.honeywell.easyset.core.models.PacketParams) obj;
                Intrinsics.checkNotNullParameter(objectRef, "$params");
                Intrinsics.checkNotNullParameter(cvtHeader, "it");
                objectRef.element = cvtHeader;
                result = unit;
                break;
            case 21:
                // The held element must already be an ArrayList; only a true argument touches it.
                boolean addEthernet = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(objectRef, "$gDataList");
                if (addEthernet) {
                    // Each true call appends a new entry with id 0, an empty second field and the
                    // label Ethernet; nothing checks for one already there, so repeated calls add
                    // duplicates.
                    NamedEntry namedEntry = new NamedEntry((short) 0, "", "Ethernet");
                    ((ArrayList) objectRef.element).add(namedEntry);
                }
                result = unit;
                break;
            case 22:
                // Replaces any earlier list with the new response list instead of merging the two.
                ArrayList responses = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(objectRef, "$responseList");
                Intrinsics.checkNotNullParameter(responses, "it");
                objectRef.element = responses;
                result = unit;
                break;
            case 23:
                // Cases 23 to 25 behave like 15 to 17: the Boolean is stored as readOnly on the
                // held FunctionDataForConfig's stringData.
                boolean checkedState = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(objectRef, "$functionData");
                ((FunctionDataForConfig) objectRef.element).stringData.readOnly = checkedState;
                result = unit;
                break;
            case 24:
                boolean selectedState = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(objectRef, "$functionData");
                ((FunctionDataForConfig) objectRef.element).stringData.readOnly = selectedState;
                result = unit;
                break;
            case 25:
                boolean enabledState = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(objectRef, "$functionData");
                ((FunctionDataForConfig) objectRef.element).stringData.readOnly = enabledState;
                result = unit;
                break;
            default:
                // Reached for any caseId not listed above, including negative ones, and stores the
                // argument as the response list.
                ArrayList responseItems = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(objectRef, "$responseList");
                Intrinsics.checkNotNullParameter(responseItems, "it");
                objectRef.element = responseItems;
                result = unit;
                break;
        }
        // Always Unit, because every branch assigns it; callers read results only through the
        // shared reference.
        return result;
    }
}
