/*
 * Holds one shared, mutable list of eight fixed code strings, built once when the class is first
 * loaded.
 */
package app.datamanager;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public abstract class AlarmCodes {
    public static final ArrayList codes;

    static {
        codes = CollectionsKt.arrayListOf(new String[]{"P2A1TY", "P2A1VL", "P2A1HL", "P2A2TY", "P2A2VL", "P2A2HL", "P2A2HY", "P2A1HY"});
    }
}
