/*
 * Keeps the working state for one device session: counters, many lists, one instance of each
 * Config model type, display strings and a set of indices. The constructor gives every reference
 * field an empty list, a new model object or a default string, so none of them starts null.
 * reset() swaps most lists and model objects for new ones and zeroes the pending and queued
 * counters, but leaves the final collections, the text fields, the name arrays, deviceName and six
 * of the ten indices as they were. The class is abstract, so this state always lives in a subclass
 * instance.
 */
package app.datamanager;

import app.device.model.ConfigBlock;
import app.device.model.ConfigEntry;
import app.device.model.ConfigFrame;
import app.device.model.ConfigPage;
import app.device.model.ConfigPanel;
import app.device.model.ConfigRecord;
import app.device.model.ConfigSection;
import app.device.model.ConfigSegment;
import app.device.model.ConfigSheet;
import app.device.model.ConfigTable;

import decoder.Dispatcher;

import app.util.BinaryUtils;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class DeviceSettings {
    /**
     * baseCount, extraCount and spareCount start at Java's default of 0 and, unlike pendingCount
     * and queuedCount, are not zeroed by reset().
     */
    public int baseCount;
    public int extraCount;
    public int spareCount;
    /**
     * pendingCount and queuedCount are zeroed in reset() together with the replacement of
     * pendingEntries and queuedEntries, so each count and its list start over at the same time.
     */
    public int pendingCount;
    public int queuedCount;
    /**
     * Initialised at its declaration rather than in the constructor; reset() still replaces it
     * with a new list.
     */
    public ArrayList items = new ArrayList();
    /**
     * Both flags are set once to 1 in the constructor and, being final, cannot change afterwards.
     */
    public final byte primaryFlag;
    public final byte secondaryFlag;
    public ArrayList records;
    public ConfigSection configSection;
    public ConfigSegment configSegment;
    public ConfigBlock configBlock;
    public ConfigFrame configFrame;
    public ArrayList groups;
    public ArrayList blocks;
    public ArrayList fields;
    public ConfigRecord configRecord;
    public ArrayList values;
    public ConfigEntry configEntry;
    public ArrayList labels;
    public ArrayList units;
    public ArrayList ranges;
    public ArrayList options;
    public ConfigTable configTable;
    public ArrayList parameters;
    public ConfigSheet configSheet;
    public ArrayList pendingEntries;
    public ArrayList queuedEntries;
    public ArrayList nodes;
    public ArrayList links;
    public ArrayList slots;
    public ArrayList tags;
    public ArrayList marks;
    public ArrayList points;
    public ArrayList cells;
    public ArrayList rows;
    public ArrayList columns;
    public ArrayList lines;
    /**
     * sections, selections and cacheMap are final, so reset() cannot replace them and whatever
     * they hold survives a reset.
     */
    public final ArrayList sections;
    public ConfigPanel configPanel;
    public ConfigPage configPage;
    public ArrayList segments;
    public String headerText;
    public String valueText;
    public String footerText;
    /**
     * All ten indices start at -1, outside the range of any list, so an index must be assigned
     * before it is passed to get(); reset() puts back only groupIndex, fieldIndex, valueIndex and
     * optionIndex.
     */
    public int selectedIndex;
    public int groupIndex;
    public int blockIndex;
    public int fieldIndex;
    public int valueIndex;
    public int optionIndex;
    public int rangeIndex;
    public int unitIndex;
    public int labelIndex;
    public int parameterIndex;
    /**
     * Both name arrays start with one empty string, so their length is 1, not 0; reset() keeps
     * whatever arrays were last assigned.
     */
    public String[] primaryNames;
    public String[] secondaryNames;
    public final ArrayList selections;
    public final HashMap cacheMap;
    public String statusText;
    public String detailText;
    /** The connected controller's model, e.g. "DRC900C"; "NO DEVICE CONNECTED" until one is read. */
    public String deviceName = "NO DEVICE CONNECTED";

    /**
     * Assigns every reference field, so any of them can be dereferenced right after construction;
     * the int counters keep their default 0.
     */
    public DeviceSettings() {
        this.primaryFlag = 1;
        this.secondaryFlag = 1;
        this.records = new ArrayList();
        this.configSection = new ConfigSection();
        this.configSegment = new ConfigSegment();
        this.configBlock = new ConfigBlock();
        this.configFrame = new ConfigFrame();
        this.groups = new ArrayList();
        this.blocks = new ArrayList();
        this.fields = new ArrayList();
        this.configRecord = new ConfigRecord();
        this.values = new ArrayList();
        this.configEntry = new ConfigEntry();
        this.labels = new ArrayList();
        this.units = new ArrayList();
        this.ranges = new ArrayList();
        this.options = new ArrayList();
        this.configTable = new ConfigTable();
        this.parameters = new ArrayList();
        new ArrayList();
        this.configSheet = new ConfigSheet();
        this.pendingEntries = new ArrayList();
        this.queuedEntries = new ArrayList();
        this.nodes = new ArrayList();
        this.links = new ArrayList();
        this.slots = new ArrayList();
        this.tags = new ArrayList();
        this.marks = new ArrayList();
        this.points = new ArrayList();
        this.cells = new ArrayList();
        this.rows = new ArrayList();
        this.columns = new ArrayList();
        this.lines = new ArrayList();
        this.sections = new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        // 32 zero bytes, copied into a list that is not kept
        ArrayList arrayList = new ArrayList(32);
        for (int index = 0; index < 32; index++) {
            arrayList.add(Byte.valueOf((byte) 0));
        }
        new ArrayList(arrayList);
        this.configPanel = new ConfigPanel();
        this.configPage = new ConfigPage();
        this.segments = new ArrayList();
        this.headerText = "";
        // valueText starts as "--" while headerText and footerText start empty; reset() leaves all
        // three unchanged.
        this.valueText = "--";
        this.footerText = "";
        this.selectedIndex = -1;
        this.groupIndex = -1;
        this.blockIndex = -1;
        this.fieldIndex = -1;
        this.valueIndex = -1;
        this.optionIndex = -1;
        this.rangeIndex = -1;
        this.unitIndex = -1;
        this.labelIndex = -1;
        this.parameterIndex = -1;
        this.primaryNames = new String[]{""};
        this.secondaryNames = new String[]{""};
        this.selections = new ArrayList();
        this.cacheMap = new HashMap();
        this.statusText = "";
        this.detailText = "";
    }

    /**
     * Returns deviceName as stored; reset() does not touch it, so the last assigned name remains
     * after a reset.
     */
    public String getDeviceModel() {
        return this.deviceName;
    }

    /**
     * Static, so it reads none of the instance fields; its result is whatever
     * DataManager.selectDecoder returns.
     */
    public static Dispatcher createDecoder(short value, DataType bufferTypeEnum) {
        // bufferTypeEnum goes through Z2.h.e before DataManager receives it; value is passed on
        // unchanged.
        Z2.h.e(bufferTypeEnum, "bufferTypeEnum");
        return DataManager.selectDecoder(value, bufferTypeEnum);
    }

    /**
     * Gives the lists and model objects fresh instances instead of clearing them, so a caller
     * still holding an old list or object keeps its old contents and no longer sees the live
     * state. Counters other than pendingCount and queuedCount, the text fields, deviceName, the
     * name arrays and the three final collections are left untouched.
     */
    public final void reset() {
        this.items = new ArrayList();
        this.records = new ArrayList();
        this.configSection = new ConfigSection();
        this.configSegment = new ConfigSegment();
        this.configBlock = new ConfigBlock();
        this.configFrame = new ConfigFrame();
        this.groups = new ArrayList();
        this.blocks = new ArrayList();
        this.fields = new ArrayList();
        this.configRecord = new ConfigRecord();
        this.values = new ArrayList();
        this.configEntry = new ConfigEntry();
        this.labels = new ArrayList();
        this.units = new ArrayList();
        this.ranges = new ArrayList();
        this.options = new ArrayList();
        this.configTable = new ConfigTable();
        this.parameters = new ArrayList();
        this.pendingEntries = new ArrayList();
        this.pendingCount = 0;
        this.queuedEntries = new ArrayList();
        this.queuedCount = 0;
        this.nodes = new ArrayList();
        this.links = new ArrayList();
        this.slots = new ArrayList();
        this.tags = new ArrayList();
        this.marks = new ArrayList();
        this.points = new ArrayList();
        this.cells = new ArrayList();
        this.rows = new ArrayList();
        this.columns = new ArrayList();
        this.lines = new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();
        // 32 zero bytes, copied into a list that is not kept
        ArrayList arrayList = new ArrayList(32);
        for (int index = 0; index < 32; index++) {
            arrayList.add(Byte.valueOf((byte) 0));
        }
        new ArrayList(arrayList);
        this.configPanel = new ConfigPanel();
        this.configPage = new ConfigPage();
        this.segments = new ArrayList();
        new ArrayList();
        // Only four of the ten indices go back to -1; selectedIndex, blockIndex, rangeIndex,
        // unitIndex, labelIndex and parameterIndex keep their current values.
        this.groupIndex = -1;
        this.fieldIndex = -1;
        this.valueIndex = -1;
        this.optionIndex = -1;
    }
}
