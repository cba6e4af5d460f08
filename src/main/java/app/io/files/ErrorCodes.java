/*
 * Shared, mutable error state: lastError starts empty, and errorNames maps the integer codes 1 to
 * 10 to labels in a plain HashMap.
 */
package app.io.files;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.HashMap;

public abstract class ErrorCodes {
    public static String lastError = "";
    public static final HashMap errorNames = MapsKt.hashMapOf(new Pair(1, ""), new Pair(2, ""), new Pair(3, ""), new Pair(4, ""), new Pair(5, "CALERR"), new Pair(6, "CONFL"), new Pair(7, "FRAMTST"), new Pair(8, "AIFL"), new Pair(9, "BATSTATUS"), new Pair(10, "BATDRAINED"));
}
