/*
 * Provides two static lookup tables for device log records. eventTables lists five outer entries
 * numbered 1 to 5, and each holds an inner table of entries numbered 1 to 32 with a label string.
 * categoryNames gives a name for the same numbers 1 to 5. A reader picks the inner table by
 * category number, then looks up the event number in it, and can take the category's name from
 * categoryNames with that same number. Both tables are built once, when the class initializes, and
 * every reader shares them.
 */
package app.device.logs;

import N2.d_2;

import O2.v_2;

import java.util.HashMap;

/**
 * The class is abstract and declares only static fields, so its tables are reached through the
 * class name. Both fields are raw HashMaps keyed by int literals, which box to Integer. A lookup
 * must therefore pass an Integer, because an equal Long or String key does not match under
 * HashMap's equals-based lookup, and a number outside the listed range gives null from get. Values
 * come back as Object, so callers cast an eventTables value to a map and a label to String. Final
 * fixes only the references, so a put or remove on either map is seen by every reader.
 */
public abstract class EventCatalog {

    // Category code -> (event code -> event label)
    public static final HashMap eventTables = v_2.v0(
            new d_2(1, v_2.v0(
                    new d_2(1, "PEN_ALIGNMENT_RESOLUTION"),
                    new d_2(2, "PASSWORD_SUCESS"),
                    new d_2(3, "PASSWORD_FAIL"),
                    new d_2(4, "PASSWORD_TIMEOUT"),
                    new d_2(5, "PASSWORD_CHANGE_SUCESS"),
                    new d_2(6, "PASSWORD_CHANGE_FAIL"),
                    new d_2(7, "FORGET_PASSWORD"),
                    new d_2(8, "HMI_PASSWORD_ENABLE"),
                    new d_2(9, "HMI_PASSWORD_DISABLE"),
                    new d_2(10, ""),
                    new d_2(11, ""),
                    new d_2(12, ""),
                    new d_2(13, ""),
                    new d_2(14, ""),
                    new d_2(15, ""),
                    new d_2(16, ""),
                    new d_2(17, ""),
                    new d_2(18, ""),
                    new d_2(19, ""),
                    new d_2(20, ""),
                    new d_2(21, ""),
                    new d_2(22, ""),
                    new d_2(23, ""),
                    new d_2(24, ""),
                    new d_2(25, ""),
                    new d_2(26, ""),
                    new d_2(27, ""),
                    new d_2(28, ""),
                    new d_2(29, ""),
                    new d_2(30, ""),
                    new d_2(31, ""),
                    new d_2(32, "")
            )),
            new d_2(2, v_2.v0(
                    new d_2(1, "INP1FL"),
                    new d_2(2, "INP2FL"),
                    new d_2(3, "INP1RNG"),
                    new d_2(4, "INP2RNG"),
                    new d_2(5, "CALERR"),
                    new d_2(6, "CONFL"),
                    new d_2(7, "FRAMTST"),
                    new d_2(8, "AIFL"),
                    new d_2(9, "BATSTATUS"),
                    new d_2(10, "BATDRAINED"),
                    new d_2(11, "PEN1_HOMING"),
                    new d_2(12, "PEN2_HOMING"),
                    new d_2(13, "USER_RESET_T1"),
                    new d_2(14, "USER_RESET_T2"),
                    new d_2(15, "AUTO_RESET_T1"),
                    new d_2(16, "AUTO_RESET_T2"),
                    new d_2(17, "INP1FL_CLEARED"),
                    new d_2(18, "INP2FL_CLEARED"),
                    new d_2(19, "CONFIGURATION_UPDATE_HMI"),
                    new d_2(20, "CONFIGURATION_UPDATE_APP"),
                    new d_2(21, "CONFIGURATION_UPDATE_MODBUS"),
                    new d_2(22, "MAINTAINANCE_DATA"),
                    new d_2(23, "FACTORY_RESET_HMI"),
                    new d_2(24, "FACTORY_RESET_APP"),
                    new d_2(25, "FACTORY_RESET_MODBUS"),
                    new d_2(26, ""),
                    new d_2(27, ""),
                    new d_2(28, ""),
                    new d_2(29, ""),
                    new d_2(30, ""),
                    new d_2(31, ""),
                    new d_2(32, "")
            )),
            new d_2(3, v_2.v0(
                    new d_2(1, "AI_CARD_NOT_PRESENT"),
                    new d_2(2, "AI_CARD_READ_ERR"),
                    new d_2(3, "ZERO_CALIB_CHANNEL1_FAIL"),
                    new d_2(4, "ZERO_CALIB_CHANNEL2_FAIL"),
                    new d_2(5, "ZERO_CALIB_CHANNEL3_FAIL"),
                    new d_2(6, "ZERO_CALIB_CHANNEL4_FAIL"),
                    new d_2(7, "SPAN_CALIB_CHANNEL1_FAIL"),
                    new d_2(8, "SPAN_CALIB_CHANNEL2_FAIL"),
                    new d_2(9, "SPAN_CALIB_CHANNEL3_FAIL"),
                    new d_2(10, "SPAN_CALIB_CHANNEL4_FAIL"),
                    new d_2(11, "MODBUS_EXCEPTION_ILLEGAL_FUNC"),
                    new d_2(12, "MODBUS_EXCEPTION_ILLEGAL_REG"),
                    new d_2(13, "MODBUS_EXCEPTION_ILLEGAL_DATAVAL"),
                    new d_2(14, "MODBUS_EXCEPTION_SLAVE_FAIL"),
                    new d_2(15, "MODBUS_EXCEPTION_ACK"),
                    new d_2(16, "MODBUS_EXCEPTION_BUSY"),
                    new d_2(17, "MODBUS_EXCEPTION_CONFIGLOG"),
                    new d_2(18, "MODBUS_EXCEPTION_CRC_MISMATCH"),
                    new d_2(19, "BLE_RNBD_IS_NOT_RESPONDING"),
                    new d_2(20, "ETHERNET_NOT_CONNECTED"),
                    new d_2(21, "RTC_FAILED"),
                    new d_2(22, "RTC_BATT_IS_LOW"),
                    new d_2(23, "RTC_BATTERY_IS_DRAINED"),
                    new d_2(24, ""),
                    new d_2(25, ""),
                    new d_2(26, ""),
                    new d_2(27, ""),
                    new d_2(28, ""),
                    new d_2(29, ""),
                    new d_2(30, ""),
                    new d_2(31, ""),
                    new d_2(32, "")
            )),
            new d_2(4, v_2.v0(
                    new d_2(1, "USER_CALIB_CHANNEL1_SUCCESS"),
                    new d_2(2, "USER_CALIB_CHANNEL2_SUCCESS"),
                    new d_2(3, "USER_CALIB_CHANNEL3_SUCCESS"),
                    new d_2(4, "USER_CALIB_CHANNEL4_SUCCESS"),
                    new d_2(5, ""),
                    new d_2(6, ""),
                    new d_2(7, ""),
                    new d_2(8, ""),
                    new d_2(9, ""),
                    new d_2(10, ""),
                    new d_2(11, ""),
                    new d_2(12, ""),
                    new d_2(13, ""),
                    new d_2(14, ""),
                    new d_2(15, ""),
                    new d_2(16, ""),
                    new d_2(17, ""),
                    new d_2(18, ""),
                    new d_2(19, ""),
                    new d_2(20, ""),
                    new d_2(21, ""),
                    new d_2(22, ""),
                    new d_2(23, ""),
                    new d_2(24, ""),
                    new d_2(25, ""),
                    new d_2(26, ""),
                    new d_2(27, ""),
                    new d_2(28, ""),
                    new d_2(29, ""),
                    new d_2(30, ""),
                    new d_2(31, ""),
                    new d_2(32, "")
            )),
            new d_2(5, v_2.v0(
                    new d_2(1, "CRC_ERR"),
                    new d_2(2, "SIG_FAIL"),
                    new d_2(3, "FW_UPDATE_SUCCESS"),
                    new d_2(4, "FW_UPDATE_FAIL"),
                    new d_2(5, "RB_UPDATE_EVENT"),
                    new d_2(6, "SYS_PW_ON"),
                    new d_2(7, "CRC_ERR_FW"),
                    new d_2(8, ""),
                    new d_2(9, ""),
                    new d_2(10, ""),
                    new d_2(11, ""),
                    new d_2(12, ""),
                    new d_2(13, ""),
                    new d_2(14, ""),
                    new d_2(15, ""),
                    new d_2(16, ""),
                    new d_2(17, ""),
                    new d_2(18, ""),
                    new d_2(19, ""),
                    new d_2(20, ""),
                    new d_2(21, ""),
                    new d_2(22, ""),
                    new d_2(23, ""),
                    new d_2(24, ""),
                    new d_2(25, ""),
                    new d_2(26, ""),
                    new d_2(27, ""),
                    new d_2(28, ""),
                    new d_2(29, ""),
                    new d_2(30, ""),
                    new d_2(31, ""),
                    new d_2(32, "")
            ))
    );

    /**
     * Category 1 names events 1 to 9, category 2 names 1 to 25, category 3 names 1 to 23, category
     * 4 names 1 to 4 and category 5 names 1 to 7 in eventTables. Every later number up to 32 is
     * present with an empty label, so get finds an entry for each of 1 to 32 in every category.
     * The keys here match the outer numbers of eventTables one for one. A text match against
     * DeviceLogViewModel.categories fails for code 1, "Transaction" against "Transactions", while
     * a match by position lines up, because that list puts "Select" at position 0.
     */
    public static final HashMap categoryNames = v_2.v0(
            new d_2(1, "Transactions"),
            new d_2(2, "Event"),
            new d_2(3, "Error"),
            new d_2(4, "Audit"),
            new d_2(5, "Security")
    );
}
