/*
 * Describes one configurable function by offset, names, unit, register and table references and
 * kind flags, and carries analog, digital and string sub-records that start empty. equals and
 * hashCode both cover all fifteen fields, and toString prints them in declaration order. clone is
 * Object's field-by-field copy, so the sub-records are not duplicated.
 */
package app.device.model;

public final class FunctionDataForConfig implements Cloneable {
    /**
     * The strings and sub-records start non-null, and hashCode relies on that: setting any of them
     * to null makes hashCode throw NullPointerException.
     */
    public short functionOffset = 0;
    public String functionAsciiName = "";
    public String descriptiveName = "";
    public String unit = "";
    public byte unitValue = 0;
    public short registerNumber = 0;
    public short conditionNumber = 0;
    public short configurationValueTableNumber = 0;
    public short configurationValueOffset = 0;
    public short conditionTableOffset = 0;
    public boolean isAnalog = false;
    public boolean isString = false;
    /**
     * Built fresh for each instance; clone copies only the references, so a clone and its source
     * share these three objects and their changes.
     */
    public AnalogData analogData = new AnalogData();
    public SelectableOptions digitalData = new SelectableOptions();
    public StringData stringData = new StringData();

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Works because the class implements Cloneable; otherwise Object.clone throws
        // CloneNotSupportedException.
        return super.clone();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FunctionDataForConfig)) return false;
        FunctionDataForConfig that = (FunctionDataForConfig) other;
        // Primitives compare with ==; the strings and sub-records go through Z2.h.a.
        return this.functionOffset == that.functionOffset &&
               Z2.h.a(this.functionAsciiName, that.functionAsciiName) &&
               Z2.h.a(this.descriptiveName, that.descriptiveName) &&
               Z2.h.a(this.unit, that.unit) &&
               this.unitValue == that.unitValue &&
               this.registerNumber == that.registerNumber &&
               this.conditionNumber == that.conditionNumber &&
               this.configurationValueTableNumber == that.configurationValueTableNumber &&
               this.configurationValueOffset == that.configurationValueOffset &&
               this.conditionTableOffset == that.conditionTableOffset &&
               this.isAnalog == that.isAnalog &&
               this.isString == that.isString &&
               Z2.h.a(this.analogData, that.analogData) &&
               Z2.h.a(this.digitalData, that.digitalData) &&
               Z2.h.a(this.stringData, that.stringData);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field: functionOffset 2 and
        // functionAsciiName "A" give 2, then 31 × 2 + 65 = 127.
        int result = Short.hashCode(this.functionOffset);
        result = (31 * result) + this.functionAsciiName.hashCode();
        result = (31 * result) + this.descriptiveName.hashCode();
        result = (31 * result) + this.unit.hashCode();
        result = (31 * result) + Byte.hashCode(this.unitValue);
        result = (31 * result) + Short.hashCode(this.registerNumber);
        result = (31 * result) + Short.hashCode(this.conditionNumber);
        result = (31 * result) + Short.hashCode(this.configurationValueTableNumber);
        result = (31 * result) + Short.hashCode(this.configurationValueOffset);
        result = (31 * result) + Short.hashCode(this.conditionTableOffset);
        result = (31 * result) + Boolean.hashCode(this.isAnalog);
        result = (31 * result) + Boolean.hashCode(this.isString);
        // None of AnalogData, SelectableOptions or StringData overrides hashCode, so these three
        // terms follow object identity.
        result = (31 * result) + this.analogData.hashCode();
        result = (31 * result) + this.digitalData.hashCode();
        result = (31 * result) + this.stringData.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        short functionOffset = this.functionOffset;
        String functionAsciiName = this.functionAsciiName;
        String descriptiveName = this.descriptiveName;
        String unit = this.unit;
        byte unitValue = this.unitValue;
        short registerNumber = this.registerNumber;
        short conditionNumber = this.conditionNumber;
        short configurationValueTableNumber = this.configurationValueTableNumber;
        short configurationValueOffset = this.configurationValueOffset;
        short conditionTableOffset = this.conditionTableOffset;
        boolean isAnalog = this.isAnalog;
        boolean isString = this.isString;
        AnalogData analogData = this.analogData;
        SelectableOptions selectableOptions = this.digitalData;
        StringData stringData = this.stringData;
        StringBuilder sb = new StringBuilder("FunctionDataForConfig(functionOffset=");
        // The casts make the short and byte values print as decimal numbers.
        sb.append((int) functionOffset);
        sb.append(", functionAsciiName=");
        sb.append(functionAsciiName);
        sb.append(", descriptiveName=");
        sb.append(descriptiveName);
        sb.append(", unit=");
        sb.append(unit);
        sb.append(", unitValue=");
        sb.append((int) unitValue);
        sb.append(", registerNumber=");
        sb.append((int) registerNumber);
        sb.append(", conditionNumber=");
        sb.append((int) conditionNumber);
        sb.append(", configurationValueTableNumber=");
        sb.append((int) configurationValueTableNumber);
        sb.append(", configurationValueOffset=");
        sb.append((int) configurationValueOffset);
        sb.append(", conditionTableOffset=");
        sb.append((int) conditionTableOffset);
        sb.append(", isAnalog=");
        sb.append(isAnalog);
        sb.append(", isString=");
        sb.append(isString);
        sb.append(", analogData=");
        sb.append(analogData);
        sb.append(", digitalData=");
        sb.append(selectableOptions);
        sb.append(", stringData=");
        sb.append(stringData);
        sb.append(")");
        return sb.toString();
    }
}
