package maintenance;

/** Kinds of maintenance files the controller lists in its maintenance directory (block 0x7B00). */
public enum MaintenanceType {
    LOOP1,
    LOOP2,
    ALARMS,
    DIGITAL,
    STATUS,
    HEALTH_WATCH,
    ETHERNET_STATUS,
    TOTALIZER,
    REAL_TIME_CLOCK,
    EVENT_HISTORY,
    CALIB_HISTORY,
    COMMUNICATION_STATUS,
    FAIL_SAFE_STATUS
}
