package app.datamanager;

import O2.j_2;

import java.util.ArrayList;

/**
 * Fixed code lists, each built once when the class loads.
 */
public abstract class ParamCodeTables {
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
        input2Codes = j_2.y0(new String[]{"INPUT2", "IN2CLB"});
        // Some codes contain inner spaces, such as "PCT CO"; matching must keep them.
        inalg1Codes = j_2.y0(new String[]{"INALG1", "CALCHI", "CALCLO", "AG1INA", "AG1INB", "AG1INC", "PCT CO", "AG1BAS", "PCT H2", "RATIO2"});
        // Trailing spaces pad short codes to four characters ("CBA ", "ETH ", "CTM "), so a
        // trimmed string will not match.
        cbaCodes = j_2.y0(new String[]{"CBA ", "CBB ", "INP2", "IAG1", "CABN", "OXGN", "PV2I", "OTI2"});
        tpspCodes = j_2.y0(new String[]{"TPSP"});
        tmsxCodes = j_2.y0(new String[]{"TMSX"});
        ctsxCodes = j_2.y0(new String[]{"CTSX"});
        pprtCodes = j_2.y0(new String[]{"PPRT"});
        tdlxCodes = j_2.y0(new String[]{"TDLX"});
        cdlxCodes = j_2.y0(new String[]{"CDLX"});
        ctmCodes = j_2.y0(new String[]{"CTM ", "TMCT"});
        crtOptCodes = j_2.y0(new String[]{"CRTOPT"});
        j_2.y0(new String[]{"CORAGE"});
        slwrCodes = j_2.y0(new String[]{"SLWR"});
        optionCodes = j_2.y0(new String[]{"OPTION"});
        mdbsCodes = j_2.y0(new String[]{"MDBS"});
        ethCodes = j_2.y0(new String[]{"ETH "});
        posClbCodes = j_2.y0(new String[]{"POSCLB"});
        spProgCodes = j_2.y0(new String[]{"SPPROG"});
        // Codes like "AMB ", "PV2 " and "DI 2" carry spaces that are part of the value.
        lmodCodes = j_2.y0(new String[]{"LMOD", "LLSP", "LMSP", "ENB2", "EN12", "AMB ", "OTP2", "PV2 ", "DEV2", "SPL2", "LS12", "LS22", "LS32", "LS42", "RSP2", "DI 2", "O2I2", "TOU2", "MAN2", "RSL2", "PRC2", "LPB2", "PVH2", "FSF2", "LDSP"});
        pidLpsCodes = j_2.y0(new String[]{"PIDLPS"});
        // Every option list starts with "NONE".
        baseOptions = j_2.y0(new String[]{"NONE", "CTSX", "TMSX", "TMCT", "CTM "});
        // CDLX sits at index 2 here, while TDLX is last in optionsWithTdlx, so the lists do not
        // line up by position.
        optionsWithCdlx = j_2.y0(new String[]{"NONE", "CTSX", "CDLX", "TMSX", "TMCT", "CTM "});
        j_2.y0(new String[]{"NONE", "CTSX", "TMSX", "TMCT", "CTM ", "CDLX"});
        optionsWithTdlx = j_2.y0(new String[]{"NONE", "CTSX", "TMSX", "TMCT", "CTM ", "TDLX"});
        ctsxOptions = j_2.y0(new String[]{"NONE", "CTSX"});
        tmsxOptions = j_2.y0(new String[]{"NONE", "TMSX"});
        ctsxCdlxOptions = j_2.y0(new String[]{"NONE", "CTSX", "CDLX"});
        tmsxTdlxOptions = j_2.y0(new String[]{"NONE", "TMSX", "TDLX"});
        noneOptions = j_2.y0(new String[]{"NONE"});
        eventCodes = j_2.y0(new String[]{"TBGN", "RRUN", "EVON", "EVOF"});
    }
}
