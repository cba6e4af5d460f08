/*
 * Holds fixed tables of parameter code strings as public static lists, all built once in the
 * static initializer when the class is first used. Lists named with Codes hold one or more codes,
 * and every list named with Options, plus noneOptions, begins with "NONE". Several codes are four
 * characters with a trailing space, such as "CBA ", "CTM " and "ETH ", and that space is part of
 * the string, so exact comparisons must include it.
 */
package app.datamanager;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public abstract class ParamCodeTables {
    /**
     * final fixes only the reference: the lists are mutable ArrayLists, so an add or remove
     * anywhere changes them for every reader.
     */
    public static final ArrayList input2Codes;
    public static final ArrayList inalg1Codes;
    public static final ArrayList cbaCodes;
    public static final ArrayList tpspCodes;
    public static final ArrayList tmsxCodes;
    public static final ArrayList ctsxCodes;
    public static final ArrayList pprtCodes;
    public static final ArrayList tdlxCodes;
    public static final ArrayList cdlxCodes;
    public static final ArrayList ctmCodes;
    public static final ArrayList crtOptCodes;
    public static final ArrayList slwrCodes;
    public static final ArrayList optionCodes;
    public static final ArrayList mdbsCodes;
    public static final ArrayList ethCodes;
    public static final ArrayList posClbCodes;
    public static final ArrayList spProgCodes;
    public static final ArrayList lmodCodes;
    public static final ArrayList pidLpsCodes;
    public static final ArrayList baseOptions;
    public static final ArrayList optionsWithCdlx;
    public static final ArrayList optionsWithTdlx;
    public static final ArrayList ctsxOptions;
    public static final ArrayList tmsxOptions;
    public static final ArrayList ctsxCdlxOptions;
    public static final ArrayList tmsxTdlxOptions;
    public static final ArrayList noneOptions;
    public static final ArrayList eventCodes;

    static {
        input2Codes = CollectionsKt.arrayListOf(new String[]{"INPUT2", "IN2CLB"});
        inalg1Codes = CollectionsKt.arrayListOf(new String[]{"INALG1", "CALCHI", "CALCLO", "AG1INA", "AG1INB", "AG1INC", "PCT CO", "AG1BAS", "PCT H2", "RATIO2"});
        // Mixes padded and unpadded codes: "CBA " and "CBB " carry a trailing space while the
        // other six do not.
        cbaCodes = CollectionsKt.arrayListOf(new String[]{"CBA ", "CBB ", "INP2", "IAG1", "CABN", "OXGN", "PV2I", "OTI2"});
        tpspCodes = CollectionsKt.arrayListOf(new String[]{"TPSP"});
        tmsxCodes = CollectionsKt.arrayListOf(new String[]{"TMSX"});
        ctsxCodes = CollectionsKt.arrayListOf(new String[]{"CTSX"});
        pprtCodes = CollectionsKt.arrayListOf(new String[]{"PPRT"});
        tdlxCodes = CollectionsKt.arrayListOf(new String[]{"TDLX"});
        cdlxCodes = CollectionsKt.arrayListOf(new String[]{"CDLX"});
        // "CTM " and "TMCT" appear here and also in every option list except the ctsx, tmsx and
        // none variants, so a code can belong to a code table and an option list at once.
        ctmCodes = CollectionsKt.arrayListOf(new String[]{"CTM ", "TMCT"});
        crtOptCodes = CollectionsKt.arrayListOf(new String[]{"CRTOPT"});
        CollectionsKt.arrayListOf(new String[]{"CORAGE"});
        slwrCodes = CollectionsKt.arrayListOf(new String[]{"SLWR"});
        optionCodes = CollectionsKt.arrayListOf(new String[]{"OPTION"});
        mdbsCodes = CollectionsKt.arrayListOf(new String[]{"MDBS"});
        ethCodes = CollectionsKt.arrayListOf(new String[]{"ETH "});
        posClbCodes = CollectionsKt.arrayListOf(new String[]{"POSCLB"});
        spProgCodes = CollectionsKt.arrayListOf(new String[]{"SPPROG"});
        // lmodCodes is the largest table, with 25 codes; "AMB " and "PV2 " end in a space and "DI
        // 2" has one inside.
        lmodCodes = CollectionsKt.arrayListOf(new String[]{"LMOD", "LLSP", "LMSP", "ENB2", "EN12", "AMB ", "OTP2", "PV2 ", "DEV2", "SPL2", "LS12", "LS22", "LS32", "LS42", "RSP2", "DI 2", "O2I2", "TOU2", "MAN2", "RSL2", "PRC2", "LPB2", "PVH2", "FSF2", "LDSP"});
        pidLpsCodes = CollectionsKt.arrayListOf(new String[]{"PIDLPS"});
        baseOptions = CollectionsKt.arrayListOf(new String[]{"NONE", "CTSX", "TMSX", "TMCT", "CTM "});
        // This is baseOptions with "CDLX" inserted at position 2, while optionsWithTdlx appends
        // "TDLX" at position 5, so the same position does not name the same code across option
        // lists.
        optionsWithCdlx = CollectionsKt.arrayListOf(new String[]{"NONE", "CTSX", "CDLX", "TMSX", "TMCT", "CTM "});
        CollectionsKt.arrayListOf(new String[]{"NONE", "CTSX", "TMSX", "TMCT", "CTM ", "CDLX"});
        optionsWithTdlx = CollectionsKt.arrayListOf(new String[]{"NONE", "CTSX", "TMSX", "TMCT", "CTM ", "TDLX"});
        ctsxOptions = CollectionsKt.arrayListOf(new String[]{"NONE", "CTSX"});
        tmsxOptions = CollectionsKt.arrayListOf(new String[]{"NONE", "TMSX"});
        ctsxCdlxOptions = CollectionsKt.arrayListOf(new String[]{"NONE", "CTSX", "CDLX"});
        tmsxTdlxOptions = CollectionsKt.arrayListOf(new String[]{"NONE", "TMSX", "TDLX"});
        noneOptions = CollectionsKt.arrayListOf(new String[]{"NONE"});
        eventCodes = CollectionsKt.arrayListOf(new String[]{"TBGN", "RRUN", "EVON", "EVOF"});
    }
}
