package app.datamanager;

/**
 * Which kind of controller file a decoder is chosen for (DeviceSettings.createDecoder).
 */
public enum DataType {
    DIRECTORY_TYPE
}
