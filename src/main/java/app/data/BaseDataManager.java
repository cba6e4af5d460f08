package app.data;

import app.datamanager.DeviceSettings;

/**
 * What the totalizer prompt reads of DataManager: the parameters of the input each pen records
 * (a change to one pauses that pen's totalizer) and the two totalizers' enable values.
 */
public abstract class BaseDataManager extends DeviceSettings {
    public String[] nameTable = new String[0];
    public String[] valueTable = new String[0];
    public byte lastIndexY;
    public byte lastIndexZ;
}
