package app.enums;

/**
 * How a configuration is opened: ONLINE edits the connected controller, OFFLINE a stored file.
 */
public enum ConfigTypeEnum {
    ONLINE,
    OFFLINE
}
