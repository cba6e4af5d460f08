/*
 * Holds fixed lookup tables that turn the device's short parameter codes, mostly six characters
 * padded with trailing spaces, into readable labels. Most section tables are built once at class
 * load by passing d_2 entries to v_2, each entry giving a code and then its label. Two combined
 * tables, allParams and inputParamsAll, are then assembled from chosen sections by nested v_2.x0
 * calls. Static initializers run in textual order, so every combined table must stay below the
 * sections it reads. Callers reach the tables through the public fields or the three static
 * getters, which hand out the shared instances rather than copies.
 */
package app.constants;

import N2.d_2;
import O2.v_2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Abstract and made only of static members, so nothing creates an instance; every table is reached
 * through the class name and is set up when the class is first initialized.
 */
public abstract class ParameterTables {
	
	public static final Object controllerSettings01 = null;
	
	public static final Object controllerSettings02 = null;
	
	public static final Object controllerSettings04 = null;
	
	public static final Object controllerSettings05 = null;
	
	public static final Object controllerSettings03 = null;
	
	public static final Object controllerSettings21 = null;
	
	public static final Object controllerSettings22 = null;
	
	public static final Object controllerSettings24 = null;
	
	public static final Object controllerSettings43 = null;
	
	public static final Object controllerSettings46 = null;
	
	public static final Object controllerSettings80 = null;
	
	public static final Object controllerSettings81 = null;
	
	public static final Object controllerSettings82 = null;
	
	public static final Object controllerSettings83 = null;
	
	public static final Object controllerSettings84 = null;
	
	public static final Object controllerSettings86 = null;
	
	public static final Object controllerSettings87 = null;
	
	public static final Object controllerSettings32 = null;
	
	public static final Object controllerSettings37 = null;
	
	public static final Object controllerSettings38 = null;
	
	public static final Object controllerSettings39 = null;
	
	public static final Object controllerSettings5011 = null;
	
	public static final Object controllerSettings28 = null;
	
	public static final Object controllerSettings5010 = null;
	
	public static final Object controllerSettings90 = null;
	
	
	/**
	 * Top-level menu names keyed by code. Lookups use exact String equality, so padded codes such
	 * as "SP2   " or "PEN 1 " match only with their trailing spaces, and "ETHERNET&EMAIL" is the
	 * one key here longer than six characters. The declared type, HashMap, promises no iteration
	 * order, so code that lists the menu should not rely on the order written here. Neither
	 * combined table includes this map.
	 */
	public final static HashMap<String,String> menuSections = v_2.v0(
	    		new d_2("SECURY", "Security"),
	    		new d_2("TUNING", "Tuning"),
	    		new d_2("SPRAMP", "SP Ramp/Program"),
	    		new d_2("SP2   ", "SP Program2"),
	    		new d_2("SP3   ", "SP Program3"),
	    		new d_2("SP4   ", "SP Program4"),
	    		new d_2("SP5   ", "SP Program5"),
	    		new d_2("SP6   ", "SP Program6"),
	    		new d_2("SP7   ", "SP Program7"),
	    		new d_2("SP8   ", "SP Program8"),
	    		new d_2("A TUNE", "Accutune"),
	    		new d_2("ALGOR ", "Algorithms"),
	    		new d_2("OUTPUT", "Output"),
	    		new d_2("INPUT1", "Input 1"),
	    		new d_2("INPUT2", "Input 2"),
	    		new d_2("CONTRL", "Control"),
	    		new d_2("OPTION", "Options"),
	    		new d_2("COM   ", "Communication"),
	    		new d_2("ALARMS", "Alarms"),
	    		new d_2("DISPLY", "Display"),
	    		
	    		new d_2("IN1CLB", "Input1 Calib"),
	    		new d_2("IN2CLB", "Input2 Calib"),
	    		new d_2("CURCLB", "Current Calib"),
	    		new d_2("POSCLB", "Slidewire Calib"),
	    		new d_2("AUXCLB", "Auxiliary Calib"),
	    		new d_2("STATUS", "Status"),
	    		
	    		new d_2("SETPNT", "SetPoint"),
	    		new d_2("SPTLP2", "SetPoint Loop 2"),
	    		new d_2("LIMIT ", "Limit"),
	    		new d_2("TUNE 2", "Tuning 2"),
	    		new d_2("CNTRL2", "Control 2"),
	    		new d_2("INPUT3", "Input 3"),
	    		new d_2("INPUT4", "Input 4"),
	    		new d_2("PEN 1 ", "Pen 1"),
	    		new d_2("PEN 2 ", "Pen 2"),
	    		new d_2("CHART ", "Chart"),
	    		new d_2("TOTLR1", "Totalizer 1"),
	    		new d_2("TOTLR2", "Totalizer 2"),
	    		new d_2("LCKOUT", "Lockout"),
	    		new d_2("ETHERNET&EMAIL", "Ethernet"));
	
	/**
	 * Security-menu item codes with their labels. This table is the first argument of the
	 * innermost x0 call in allParams, so it is the base that every other section in that chain is
	 * combined onto.
	 */
	public final static HashMap<String,String> securityKeys = v_2.v0(
	    		new d_2("PASSWD", "Password"),
	    		new d_2("LCKOUT", "Lockout"),
	    		new d_2("AUTMAN", "Auto/Man Key"),
	    		new d_2("RUNHLD", "Run/HOld Key"),
	    		new d_2("SP SEL", "SP Select Key"),
	    		new d_2("RESTRE", "Restore Settings"),
	    		new d_2("CHGEPW", "Change Password"),
	    		new d_2("FM VER", "FM Version"));
	
	/**
	 * Set point settings. This table is the last argument, passed to the outermost x0 in
	 * allParams. POWRUP shares the label "Power Up Mode" with PWDMDE in sectionControl, so a label
	 * alone does not identify one code. The key "LO  HI" has two inner spaces, and a lookup must
	 * reproduce them.
	 */
	private final static Map<String,String> sectionSetPoint = v_2.v0(
	    		new d_2("LO  HI", "Low or High"),
	    		new d_2("POWRUP", "Power Up Mode"),
	    		new d_2("SP MAX", "SetPoint High Limit"),
	    		new d_2("SP MIN", "SetPoint Low Limit"),
	    		new d_2("SP VAL", "SetPoint Value"));
	
	/**
	 * Tuning sets 1 to 4 plus two cycle times. The set number is the digit inside each code (GAIN1
	 * , PROPB1, RT1MIN, RS1RPM). The gain codes reach six characters through one trailing space.
	 * MANRST carries no set digit, while its counterpart in sectionTuning2 is MANRS5.
	 */
	private final static Map<String,String> sectionTuning = v_2.w0(
	    		new d_2("GAIN1 ", "Gain 1"),
	    		new d_2("PROPB1", "Proportional Band 1"),
	    		new d_2("RT1MIN", "Rate 1 Min"),
	    		new d_2("RS1MIN", "Reset Mins/Rpt 1"),
	    		new d_2("RS1RPM", "Reset Rpts/Min 1"),
	    		new d_2("MANRST", "Manual Reset"),
	    		new d_2("GAIN2 ", "Gain 2"),
	    		new d_2("PROPB2", "Proportional Band 2"),
	    		new d_2("RT2MIN", "Rate 2 Min"),
	    		new d_2("RS2MIN", "Reset Mins/Rpt 2"),
	    		new d_2("RS2RPM", "Reset Rpts/Min 2"),
	    		new d_2("GAIN3 ", "Gain 3"),
	    		new d_2("PROPB3", "Proportional Band 3"),
	    		new d_2("RT3MIN", "Rate 3 Min"),
	    		new d_2("RS3MIN", "Reset Mins/Rpt 3"),
	    		new d_2("RS3RPM", "Reset Rpts/Min 3"),
	    		new d_2("GAIN4 ", "Gain 4"),
	    		new d_2("PROPB4", "Proportional Band 4"),
	    		new d_2("RT4MIN", "Rate 4 Min"),
	    		new d_2("RS4MIN", "Reset Mins/Rpt 4"),
	    		new d_2("RS4RPM", "Reset Rpts/Min 4"),
	    		new d_2("CY1SEC", "Cycle Time 1 Sec"),
	    		new d_2("CY2SEC", "Cycle Time 2 Sec"));
	
	/**
	 * Tuning sets 5 to 8 follow the same code pattern as sectionTuning. Both tables feed
	 * allParams, and every code differs from its sectionTuning counterpart in the set digit (GAIN1
	 * versus GAIN5, CY1SEC versus CY5SEC), so no key collides between them.
	 */
	private final static Map<String,String> sectionTuning2 = v_2.v0(
	    		new d_2("GAIN5 ", "Gain 5"),
	    		new d_2("PROPB5", "Proportional Band 5"),
	    		new d_2("RT5MIN", "Rate 5 Min"),
	    		new d_2("RS5MIN", "Reset Mins/Rpt 5"),
	    		new d_2("MANRS5", "Manual Reset 5"),
	    		new d_2("RS5RPM", "Reset Rpts/Min 5"),
	    		new d_2("GAIN6 ", "Gain 6"),
	    		new d_2("PROPB6", "Proportional Band 6"),
	    		new d_2("RT6MIN", "Rate 6 Min"),
	    		new d_2("RS6MIN", "Reset Mins/Rpt 6"),
	    		new d_2("RS6RPM", "Reset Rpts/Min 6"),
	    		new d_2("GAIN7 ", "Gain 7"),
	    		new d_2("PROPB7", "Proportional Band 7"),
	    		new d_2("RT7MIN", "Rate 7 Min"),
	    		new d_2("RS7MIN", "Reset Mins/Rpt 7"),
	    		new d_2("RS7RPM", "Reset Rpts/Min 7"),
	    		new d_2("GAIN8 ", "Gain 8"),
	    		new d_2("PROPB8", "Proportional Band 8"),
	    		new d_2("RT8MIN", "Rate 8 Min"),
	    		new d_2("RS8MIN", "Reset Mins/Rpt 8"),
	    		new d_2("RS8RPM", "Reset Rpts/Min 8"),
	    		new d_2("CY5SEC", "Cycle Time 5 Sec"),
	    		new d_2("CY6SEC", "Cycle Time 6 Sec"));
	
	/**
	 * Ramp, rate and program settings, followed by set point program 1. Program 1 spells start
	 * segment, ramp unit and recycles as STRSEG, RAMUNT and RECYLS, while programs 2 to 8 use
	 * STRTSG, RMPUNT and RECYLE, so a lookup must use the spelling of the program it targets.
	 * Segment codes give odd segments a ramp and even segments a set point plus time: SG1RMP, then
	 * "SG2SP " and SG2TME, through SG8TME.
	 */
	private final static Map<String,String> sectionSPRamp = v_2.v0(
	    		new d_2("SPRAMP", "SP Ramp Function"),
	    		new d_2("TIMMAN", "Ramp Time Min"),
	    		new d_2("FINLSP", "Ramp Final SP"),
	    		new d_2("SPRATE", "SP Rate Function"),
	    		new d_2("EUHRUP", "Rate Up EU/Hr"),
	    		new d_2("EUHRDN", "Rate Down EU/Hr"),
	    		new d_2("RTUPL2", "Rate Up EU/Hr Loop 2"),
	    		new d_2("RTDNL2", "Rate Down EU/Hr Loop 2"),
	    		new d_2("SPPROG", "SP Program Function"),
	    		new d_2("SOAKDV", "Soak Deviation"),
	    		new d_2("PRGEND", "Program Termination"),
	    		new d_2("STATE ", "Program End State"),
	    		new d_2("KEYRST", "Key Reset/Rerun"),
	    		new d_2("HOTSAT", "Hot Start"),
	    		
	    		new d_2("SPPOG1", "SP Program 1"),
	    		new d_2("STRSEG", "Start Segment"),
	    		new d_2("ENDSEG", "End Segment"),
	    		new d_2("RAMUNT", "Ramp Unit"),
	    		new d_2("RECYLS", "Recycles"),
	    		new d_2("SG1RMP", "Segment 1 Ramp"),
	    		new d_2("SG2SP ", "Segment 2 SP"),
	    		new d_2("SG2TME", "Segment 2 Time"),
	    		new d_2("SG3RMP", "Segment 3 Ramp"),
	    		new d_2("SG4SP ", "Segment 4 SP"),
	    		new d_2("SG4TME", "Segment 4 Time"),
	    		new d_2("SG5RMP", "Segment 5 Ramp"),
	    		new d_2("SG6SP ", "Segment 6 SP"),
	    		new d_2("SG6TME", "Segment 6 Time"),
	    		new d_2("SG7RMP", "Segment 7 Ramp"),
	    		new d_2("SG8SP ", "Segment 8 SP"),
	    		new d_2("SG8TME", "Segment 8 Time"));
	
	/**
	 * Programs 2 to 8 share every code except the first, SPPOG2 through SPPOG8. All seven tables
	 * feed allParams along with sectionSPRamp. As a result, STRTSG is passed seven times, and
	 * ENDSEG and each SG code eight times, always with the same label. In the combined table a
	 * segment code names the setting but not which program it belongs to.
	 */
	private final static Map<String,String> sectionSPProgram2 = v_2.v0(
	    		new d_2("SPPOG2", "SP Program 2"),
	    		new d_2("STRTSG", "Start Segment"),
	    		new d_2("ENDSEG", "End Segment"),
	    		new d_2("RMPUNT", "Ramp Unit"),
	    		new d_2("RECYLE", "Recycles"),
	    		new d_2("SG1RMP", "Segment 1 Ramp"),
	    		new d_2("SG2SP ", "Segment 2 SP"),
	    		new d_2("SG2TME", "Segment 2 Time"),
	    		new d_2("SG3RMP", "Segment 3 Ramp"),
	    		new d_2("SG4SP ", "Segment 4 SP"),
	    		new d_2("SG4TME", "Segment 4 Time"),
	    		new d_2("SG5RMP", "Segment 5 Ramp"),
	    		new d_2("SG6SP ", "Segment 6 SP"),
	    		new d_2("SG6TME", "Segment 6 Time"),
	    		new d_2("SG7RMP", "Segment 7 Ramp"),
	    		new d_2("SG8SP ", "Segment 8 SP"),
	    		new d_2("SG8TME", "Segment 8 Time"));
	
	/**
	 * Identical to sectionSPProgram2 except for its first code, SPPOG3. Adding or renaming a
	 * segment code means editing all seven program tables alike.
	 */
	private final static Map<String,String> sectionSPProgram3 = v_2.w0(
	    		new d_2("SPPOG3", "SP Program 3"),
	    		new d_2("STRTSG", "Start Segment"),
	    		new d_2("ENDSEG", "End Segment"),
	    		new d_2("RMPUNT", "Ramp Unit"),
	    		new d_2("RECYLE", "Recycles"),
	    		new d_2("SG1RMP", "Segment 1 Ramp"),
	    		new d_2("SG2SP ", "Segment 2 SP"),
	    		new d_2("SG2TME", "Segment 2 Time"),
	    		new d_2("SG3RMP", "Segment 3 Ramp"),
	    		new d_2("SG4SP ", "Segment 4 SP"),
	    		new d_2("SG4TME", "Segment 4 Time"),
	    		new d_2("SG5RMP", "Segment 5 Ramp"),
	    		new d_2("SG6SP ", "Segment 6 SP"),
	    		new d_2("SG6TME", "Segment 6 Time"),
	    		new d_2("SG7RMP", "Segment 7 Ramp"),
	    		new d_2("SG8SP ", "Segment 8 SP"),
	    		new d_2("SG8TME", "Segment 8 Time"));
	
	/**
	 * Program 4 table; only SPPOG4 differs from the other program tables.
	 */
	private final static Map<String,String> sectionSPProgram4 = v_2.w0(
	    		new d_2("SPPOG4", "SP Program 4"),
	    		new d_2("STRTSG", "Start Segment"),
	    		new d_2("ENDSEG", "End Segment"),
	    		new d_2("RMPUNT", "Ramp Unit"),
	    		new d_2("RECYLE", "Recycles"),
	    		new d_2("SG1RMP", "Segment 1 Ramp"),
	    		new d_2("SG2SP ", "Segment 2 SP"),
	    		new d_2("SG2TME", "Segment 2 Time"),
	    		new d_2("SG3RMP", "Segment 3 Ramp"),
	    		new d_2("SG4SP ", "Segment 4 SP"),
	    		new d_2("SG4TME", "Segment 4 Time"),
	    		new d_2("SG5RMP", "Segment 5 Ramp"),
	    		new d_2("SG6SP ", "Segment 6 SP"),
	    		new d_2("SG6TME", "Segment 6 Time"),
	    		new d_2("SG7RMP", "Segment 7 Ramp"),
	    		new d_2("SG8SP ", "Segment 8 SP"),
	    		new d_2("SG8TME", "Segment 8 Time"));
	

	/**
	 * Program 5 table; only SPPOG5 differs from the other program tables.
	 */
	private final static Map<String,String> sectionSPProgram5 = v_2.w0(
	    		new d_2("SPPOG5", "SP Program 5"),
	    		new d_2("STRTSG", "Start Segment"),
	    		new d_2("ENDSEG", "End Segment"),
	    		new d_2("RMPUNT", "Ramp Unit"),
	    		new d_2("RECYLE", "Recycles"),
	    		new d_2("SG1RMP", "Segment 1 Ramp"),
	    		new d_2("SG2SP ", "Segment 2 SP"),
	    		new d_2("SG2TME", "Segment 2 Time"),
	    		new d_2("SG3RMP", "Segment 3 Ramp"),
	    		new d_2("SG4SP ", "Segment 4 SP"),
	    		new d_2("SG4TME", "Segment 4 Time"),
	    		new d_2("SG5RMP", "Segment 5 Ramp"),
	    		new d_2("SG6SP ", "Segment 6 SP"),
	    		new d_2("SG6TME", "Segment 6 Time"),
	    		new d_2("SG7RMP", "Segment 7 Ramp"),
	    		new d_2("SG8SP ", "Segment 8 SP"),
	    		new d_2("SG8TME", "Segment 8 Time"));
	
	/**
	 * Program 6 table; only SPPOG6 differs from the other program tables.
	 */
	private final static Map<String,String> sectionSPProgram6 = v_2.w0(
	    		new d_2("SPPOG6", "SP Program 6"),
	    		new d_2("STRTSG", "Start Segment"),
	    		new d_2("ENDSEG", "End Segment"),
	    		new d_2("RMPUNT", "Ramp Unit"),
	    		new d_2("RECYLE", "Recycles"),
	    		new d_2("SG1RMP", "Segment 1 Ramp"),
	    		new d_2("SG2SP ", "Segment 2 SP"),
	    		new d_2("SG2TME", "Segment 2 Time"),
	    		new d_2("SG3RMP", "Segment 3 Ramp"),
	    		new d_2("SG4SP ", "Segment 4 SP"),
	    		new d_2("SG4TME", "Segment 4 Time"),
	    		new d_2("SG5RMP", "Segment 5 Ramp"),
	    		new d_2("SG6SP ", "Segment 6 SP"),
	    		new d_2("SG6TME", "Segment 6 Time"),
	    		new d_2("SG7RMP", "Segment 7 Ramp"),
	    		new d_2("SG8SP ", "Segment 8 SP"),
	    		new d_2("SG8TME", "Segment 8 Time"));
	
	/**
	 * Program 7 table; only SPPOG7 differs from the other program tables.
	 */
	private final static Map<String,String> sectionSPProgram7 = v_2.w0(
	    		new d_2("SPPOG7", "SP Program 7"),
	    		new d_2("STRTSG", "Start Segment"),
	    		new d_2("ENDSEG", "End Segment"),
	    		new d_2("RMPUNT", "Ramp Unit"),
	    		new d_2("RECYLE", "Recycles"),
	    		new d_2("SG1RMP", "Segment 1 Ramp"),
	    		new d_2("SG2SP ", "Segment 2 SP"),
	    		new d_2("SG2TME", "Segment 2 Time"),
	    		new d_2("SG3RMP", "Segment 3 Ramp"),
	    		new d_2("SG4SP ", "Segment 4 SP"),
	    		new d_2("SG4TME", "Segment 4 Time"),
	    		new d_2("SG5RMP", "Segment 5 Ramp"),
	    		new d_2("SG6SP ", "Segment 6 SP"),
	    		new d_2("SG6TME", "Segment 6 Time"),
	    		new d_2("SG7RMP", "Segment 7 Ramp"),
	    		new d_2("SG8SP ", "Segment 8 SP"),
	    		new d_2("SG8TME", "Segment 8 Time"));
	
	/**
	 * Program 8 table, the last program passed into allParams; only SPPOG8 differs from the other
	 * program tables.
	 */
	private final static Map<String,String> sectionSPProgram8 = v_2.w0(
	    		new d_2("SPPOG8", "SP Program 8"),
	    		new d_2("STRTSG", "Start Segment"),
	    		new d_2("ENDSEG", "End Segment"),
	    		new d_2("RMPUNT", "Ramp Unit"),
	    		new d_2("RECYLE", "Recycles"),
	    		new d_2("SG1RMP", "Segment 1 Ramp"),
	    		new d_2("SG2SP ", "Segment 2 SP"),
	    		new d_2("SG2TME", "Segment 2 Time"),
	    		new d_2("SG3RMP", "Segment 3 Ramp"),
	    		new d_2("SG4SP ", "Segment 4 SP"),
	    		new d_2("SG4TME", "Segment 4 Time"),
	    		new d_2("SG5RMP", "Segment 5 Ramp"),
	    		new d_2("SG6SP ", "Segment 6 SP"),
	    		new d_2("SG6TME", "Segment 6 Time"),
	    		new d_2("SG7RMP", "Segment 7 Ramp"),
	    		new d_2("SG8SP ", "Segment 8 SP"),
	    		new d_2("SG8TME", "Segment 8 Time"));
	
	/**
	 * Tuning-assist settings, with the second set's codes marked by a 2 (ACUTN2, DUPLX2, ERROR2).
	 * The first error code is ATEROR, not a 2-less ERROR, so the two sets cannot be matched by
	 * stripping the digit. "FUZZY " pads to six characters with one space.
	 */
	private final static Map<String,String> sectionAccutune = v_2.w0(
	    		new d_2("FUZZY ", "Fuzzy Suppression"),
	    		new d_2("ACUTNE", "Accutune"),
	    		new d_2("DUPLEX", "Duplex Output"),
	    		new d_2("ATEROR", "Error Status"),
	    		new d_2("ACUTN2", "Accutune 2"),
	    		new d_2("DUPLX2", "Duplex Output 2"),
	    		new d_2("ERROR2", "Error Status 2"));
	
	/**
	 * Declared as Object although it holds the v_2.w0 result, so allParams passes it through a raw
	 * (Map) cast. That cast is checked at run time, and class initialization would fail with a
	 * ClassCastException if the object were not a map.
	 */
	public final static Object sectionAlgorithms = v_2.w0(
	    		new d_2("CTLALG", "Control Algorithm"),
	    		new d_2("TIMER ", "Timer Function"),
	    		new d_2("PERIOD", "Period"),
	    		new d_2("START ", "Start Trigger"),
	    		new d_2("LOWDSP", "Lower Display"),
	    		new d_2("RESET ", "Reset Trigger"),
	    		new d_2("INCMNT", "Increment"),
	    		new d_2("INALG1", "Input Algorithm 1"),
	    		new d_2("MATH K", "Math K"),
	    		new d_2("CALCHI", "Calculated High"),
	    		new d_2("CALCLO", "Calculated Low"),
	    		new d_2("AG1INA", "Algorithm 1 Input A"),
	    		new d_2("AG1INB", "Algorithm 1 Input B"),
	    		new d_2("AG1INC", "Algorithm 1 Input C"),
	    		new d_2("PCT CO", "Percent CO"),
	    		new d_2("AG1BAS", "Algorithm 1 Bias"),
	    		new d_2("PCT H2", "Percent H2"),
	    		new d_2("PIDLPS", "PID Loops"),
	    		new d_2("CTALG2", "Control Algorithm 2"),
	    		new d_2("OUTOVR", "Output Override"));
	
	/**
	 * Output settings, with a second output set marked by 2 (OUALG2, OUTRG2, RLYST2). CORAGE,
	 * LOWVLE and HIGVLE also appear in sectionOption with identical labels. allParams reads both
	 * tables, sectionOutput first, so those three codes reach it twice.
	 */
	private final static Map<String,String> sectionOutput = v_2.w0(
	    		new d_2("OPTALG", "Output Algorithms"),
	    		new d_2("OUTRNG", "Output Range"),
	    		new d_2("RLYSTE", "Relay State"),
	    		new d_2("RLYTYP", "Relay Type"),
	    		new d_2("MTRTME", "Motor Time"),
	    		
	    		new d_2("CRTOPT", "Current Output"),
	    		new d_2("LOWVLE", "CO Low Value"),
	    		new d_2("HIGVLE", "CO High Value"),
	    		new d_2("CORAGE", "CO Range"),
	    		
	    		new d_2("OUALG2", "Output Algorithms 2"),
	    		new d_2("OUTRG2", "Output Range 2"),
	    		new d_2("RLYST2", "Relay State 2"));
	
	/**
	 * Input 1 settings. BUROT1 and "BOUT1 " share the label "Input 1 Burnout", and TRSMT1 and
	 * IN1TNX share "Input 1 Transmitter", so a reverse lookup from label to code is ambiguous.
	 */
	private final static Map<String,String> sectionInput1 = v_2.w0(
	    		new d_2("IN1TYP", "Input 1 Type"),
	    		new d_2("TRSMT1", "Input 1 Transmitter"),
	    		new d_2("IN1HIG", "Input 1 High Value"),
	    		new d_2("IN1LOW", "Input 1 Low Value"),
	    		new d_2("RATIO1", "Input 1 Ratio"),
	    		new d_2("BIAS1 ", "Input 1 Bias"),
	    		new d_2("FILTR1", "Input 1 Filter"),
	    		new d_2("BUROT1", "Input 1 Burnout"),
	    		new d_2("DECPT1", "Input 1 Decimal Point"),
	    		new d_2("ENGUT1", "Input 1 Engg Unit"),
	    		
	    		new d_2("IN1ACT", "Input 1 Actuation Type"),
	    		new d_2("IN1TNX", "Input 1 Transmitter"),
	    		new d_2("CALIB1", "Input 1 Calibration Type"),
	    		new d_2("BOUT1 ", "Input 1 Burnout"),
	    		new d_2("CJCOM1", "CJ Compensation 1"),
	    		new d_2("IN1ENB", "Input 1 Enable"));
	
	
	/**
	 * Mirrors sectionInput1, with 2 in place of 1 in each code. It is declared Object, so both
	 * combined tables read it through a (Map) cast. RATIO2 also appears in sectionDisplay with the
	 * same label.
	 */
	public final static Object sectionInput2 = v_2.w0(
	    		new d_2("IN2TYP", "Input 2 Type"),
	    		new d_2("TRSMT2", "Input 2 Transmitter"),
	    		new d_2("IN2HIG", "Input 2 High Value"),
	    		new d_2("IN2LOW", "Input 2 Low Value"),
	    		new d_2("RATIO2", "Input 2 Ratio"),
	    		new d_2("BIAS2 ", "Input 2 Bias"),
	    		new d_2("FILTR2", "Input 2 Filter"),
	    		new d_2("BUROT2", "Input 2 Burnout"),
	    		new d_2("DECPT2", "Input 2 Decimal Point"),
	    		new d_2("ENGUT2", "Input 2 Engg Unit"),
	    		
	    		new d_2("IN2ACT", "Input 2 Actuation Type"),
	    		new d_2("IN2TNX", "Input 2 Transmitter"),
	    		new d_2("CALIB2", "Input 2 Calibration Type"),
	    		new d_2("BOUT2 ", "Input 2 Burnout"),
	    		new d_2("CJCOM2", "CJ Compensation 2"),
	    		new d_2("IN2ENB", "Input 2 Enable"));
	
	
	/**
	 * Inputs 3 and 4 have none of the type, first transmitter or ratio codes that inputs 1 and 2
	 * carry (no IN3TYP, TRSMT3 or RATIO3) and start at the high value. Only inputParamsAll reads
	 * them.
	 */
	private final static Map<String,String> sectionInput3 = v_2.w0(
	    		new d_2("IN3HIG", "Input 3 High Value"),
	    		new d_2("IN3LOW", "Input 3 Low Value"),
	    		new d_2("BIAS3 ", "Input 3 Bias"),
	    		new d_2("FILTR3", "Input 3 Filter"),
	    		new d_2("BUROT3", "Input 3 Burnout"),
	    		new d_2("DECPT3", "Input 3 Decimal Point"),
	    		new d_2("ENGUT3", "Input 3 Engg Unit"),
	    		new d_2("IN3ACT", "Input 3 Actuation Type"),
	    		new d_2("IN3TNX", "Input 3 Transmitter"),
	    		new d_2("CALIB3", "Input 3 Calibration Type"),
	    		new d_2("BOUT3 ", "Input 3 Burnout"),
	    		new d_2("CJCOM3", "CJ Compensation 3"),
	    		new d_2("IN3ENB", "Input 3 Enable"));
	
	/**
	 * Same layout as sectionInput3, with 4 in each code; read only by inputParamsAll.
	 */
	private final static Map<String,String> sectionInput4 = v_2.w0(
	    		new d_2("IN4HIG", "Input 4 High Value"),
	    		new d_2("IN4LOW", "Input 4 Low Value"),
	    		new d_2("BIAS4 ", "Input 4 Bias"),
	    		new d_2("FILTR4", "Input 4 Filter"),
	    		new d_2("BUROT4", "Input 4 Burnout"),
	    		new d_2("DECPT4", "Input 4 Decimal Point"),
	    		new d_2("ENGUT4", "Input 4 Engg Unit"),
	    		new d_2("IN4ACT", "Input 4 Actuation Type"),
	    		new d_2("IN4TNX", "Input 4 Transmitter"),
	    		new d_2("CALIB4", "Input 4 Calibration Type"),
	    		new d_2("BOUT4 ", "Input 4 Burnout"),
	    		new d_2("CJCOM4", "CJ Compensation 4"),
	    		new d_2("IN4ENB", "Input 4 Enable"));
	
	/**
	 * Control-loop settings. PBoGAN and MNoRPM contain a lowercase o, and String lookups are
	 * case-sensitive, so "PBOGAN" would not match. "LSPS  " carries two trailing spaces and "SO SP
	 * " an inner and a trailing one. Only allParams reads this table.
	 */
	private final static Map<String,String> sectionControl = v_2.w0(
	    		new d_2("PVSRCE", "PV Source"),
	    		new d_2("PIDSET", "PID Sets"),
	    		new d_2("SWVL12", "Switchover Value 1/2"),
	    		new d_2("SWVL23", "Switchover Value 2/3"),
	    		new d_2("SWVL34", "Switchover Value 3/4"),
	    		new d_2("LSPS  ", "Local SP Source"),
	    		new d_2("RSPSCE", "Remote SP Source"),
	    		new d_2("AUTBAS", "Autobias"),
	    		new d_2("SPTRCK", "SP Tracking"),
	    		new d_2("PWDMDE", "Power Up Mode"),
	    		new d_2("PWROUT", "TPSC Power Up Mode"),
	    		new d_2("SPHGLT", "SP High Limit"),
	    		new d_2("SPLWLT", "SP Low Limit"),
	    		new d_2("ACTION", "Action Direction"),
	    		new d_2("OPTRTE", "Output Rate"),
	    		new d_2("PCTMUP", "Rate Up %/Min"),
	    		new d_2("PCTMDW", "Rate Down %/Min"),
	    		new d_2("OPTHLT", "Output High Limit"),
	    		new d_2("OPTLLT", "Output Low Limit"),
	    		new d_2("RSTHLT", "Integral High Limit"),
	    		new d_2("RSTLLT", "Integral Low Limit"),
	    		new d_2("DRPOFF", "Dropoff"),
	    		new d_2("DADBND", "Deadband"),
	    		new d_2("HSRSIS", "Output Hysteresis"),
	    		new d_2("FLSMDE", "Failsafe Mode"),
	    		new d_2("FLSVLE", "Failsafe Value"),
	    		new d_2("SDFLVL", "SW Failsafe Value"),
	    		new d_2("MNUOPT", "Preset Manual Output"),
	    		new d_2("ATOPT ", "Preset Auto Output"),
	    		new d_2("PBoGAN", "Proportion Unit"),
	    		new d_2("MNoRPM", "Reset Unit"),
	    		new d_2("SOTSAT", "Soft Start Function"),
	    		new d_2("SOTLIM", "Soft Start Output Limit"),
	    		new d_2("SO SP ", "Soft Start SP"),
	    		new d_2("SOPEID", "Soft Start Period"),
	    		new d_2("PV2SRC", "PV2 Source"),
	    		new d_2("LINKLP", "Link Loops"));
	
	/**
	 * Auxiliary output and digital input options. Its CO range codes repeat those in
	 * sectionOutput, and in the allParams chain sectionOption is the argument right after
	 * sectionOutput.
	 */
	private final static Map<String,String> sectionOption = v_2.w0(
	    		new d_2("AUXOUT", "Auxiliary Output"),
	    		new d_2("CORAGE", "CO Range"),
	    		new d_2("LOWVLE", "CO Low Value"),
	    		new d_2("HIGVLE", "CO High Value"),
	    		new d_2("DIGIN1", "DI 1 Function"),
	    		new d_2("DIG1CB", "DI 1 Combination"),
	    		new d_2("DIGIN2", "DI 2 Function"),
	    		new d_2("DIG2CB", "DI 2 Combination"),
	    		new d_2("DIONL2", "DI on Loop 2"));
	
	/**
	 * Communication settings. The field is declared Object and exposed a second time, typed as
	 * Map, through communicationParams. SBMKAD here is labelled "Subnet Mask Address", while
	 * createMap labels the same code "Subnet Mask". Both combined tables read this section before
	 * createMap, so each receives SBMKAD twice with different labels.
	 */
	public final static Object sectionCommunication = v_2.w0(
	    		new d_2("BTENAB", "Bluetooth Function"),
	    		new d_2("BT ID ", "Bluetooth ID"),
	    		new d_2("BTMCAD", "Bluetooth Mac Address"),
	    		new d_2("COMSTA", "Communication Type"),
	    		new d_2("MODADD", "Modbus Address"),
	    		new d_2("BAUD  ", "Baud Rate"),
	    		new d_2("RESDLY", "Response Delay"),
	    		new d_2("WOFLAT", "Word Order for Float"),
	    		new d_2("ETHADD", "Ethernet Address"),
	    		new d_2("SBMKAD", "Subnet Mask Address"),
	    		new d_2("SHDFCT", "Shed Function"),
	    		new d_2("SHDTME", "Shed Time"),
	    		new d_2("SHDMDE", "Shed Mode"),
	    		new d_2("SHD SP", "Shed SP Recall"),
	    		new d_2("CSPUNT", "Computer SP Unit"),
	    		new d_2("CSPRAT", "Computer SP Ratio"),
	    		new d_2("CSPBAS", "Computer SP Bias"),
	    		new d_2("LOPBCK", "Local Loopback"),
	    		new d_2("CSPRT2", "Computer SP Ratio 2"),
	    		new d_2("CSPBS2", "Computer SP Bias 2"));
	
	
	/**
	 * Alarm settings read only by allParams. The codes are A1S1, A1S2, A2S1 and A2S2 followed by a
	 * field suffix (TP, VL, HL, EV, DY, HY), and each block is led by its P<n>A<n>TY type code.
	 * The "A2S2 Hysteresis" entry uses ALHYST as its code, so the suffix pattern does not hold for
	 * every entry.
	 */
	private final static Map<String,String> sectionDigitalAlarms = v_2.w0(
	    		new d_2("P1A1TY", "Pen1 Alarm1 Type"),
	    		new d_2("A1S1TP", "A1S1 Type"),
	    		new d_2("A1S1VL", "A1S1 Value"),
	    		new d_2("A1S1HL", "A1S1 State"),
	    		new d_2("A1S1EV", "A1S1 Event"),
	    		new d_2("A1S1DY", "A1S1 Delay"),
	    		new d_2("A1S1HY", "A1S1 Hysteresis"),
	    		
	    		new d_2("P1A2TY", "Pen1 Alarm2 Type"),
	    		new d_2("A1S2TP", "A1S2 Type"),
	    		new d_2("A1S2VL", "A1S2 Value"),
	    		new d_2("A1S2HL", "A1S2 State"),
	    		new d_2("A1S2EV", "A1S2 Event"),
	    		new d_2("A1S2HY", "A1S2 Hysteresis"),
	    		new d_2("A1S2DY", "A1S2 Delay"),
	    		
	    		new d_2("P2A1TY", "Pen2 Alarm1 Type"),
	    		new d_2("A2S1TP", "A2S1 Type"),
	    		new d_2("A2S1VL", "A2S1 Value"),
	    		new d_2("A2S1HL", "A2S1 State"),
	    		new d_2("A2S1EV", "A2S1 Event"),
	    		new d_2("A2S1DY", "A2S1 Delay"),
	    		new d_2("A2S1HY", "A2S1 Hysteresis"),
	    		
	    		new d_2("P2A2TY", "Pen2 Alarm2 Type"),
	    		new d_2("A2S2TP", "A2S2 Type"),
	    		new d_2("A2S2VL", "A2S2 Value"),
	    		new d_2("A2S2HL", "A2S2 State"),
	    		new d_2("A2S2EV", "A2S2 Event"),
	    		new d_2("A2S2DY", "A2S2 Delay"),
	    		new d_2("ALHYST", "A2S2 Hysteresis"),
	    		
	    		new d_2("ALMOT1", "Alarm Output 1"),
	    		new d_2("BLOCK ", "Alarm Blocking"),
	    		new d_2("A1HYST", "Alarm 1 Hysteresis"),
	    		new d_2("A2HYST", "Alarm 2 Hysteresis"),
	    		new d_2("DIAGNT", "AO/CO Diagnostic"));
	
	/**
	 * Pen alarm settings read only by inputParamsAll. P1A1TY, P1A2TY, P2A1TY and P2A2TY also
	 * appear in sectionDigitalAlarms with differently spaced labels. Each of the two alarm tables
	 * feeds a different combined table, so neither combined table receives both versions.
	 */
	private final static Map<String,String> sectionAnalogAlarms = v_2.w0(
	    		new d_2("P1A1TY", "Pen 1 Alarm 1 Type"),
	    		new d_2("P1A1VL", "Pen 1 Alarm 1 Limit"),
	    		new d_2("P1A1HL", "Pen 1 Alarm 1 State"),
	    		new d_2("P1A2TY", "Pen 1 Alarm 2 Type"),
	    		new d_2("P1A2VL", "Pen 1 Alarm 2 Limit"),
	    		new d_2("P1A2HL", "Pen 1 Alarm 2 State"),
	    		new d_2("P2A1TY", "Pen 2 Alarm 1 Type"),
	    		new d_2("P2A1VL", "Pen 2 Alarm 1  Limit"),
	    		new d_2("P2A1HL", "Pen 2 Alarm 1  State"),
	    		new d_2("P2A2TY", "Pen 2 Alarm 2 type"),
	    		new d_2("P2A2VL", "Pen 2 Alarm 2 Limit"),
	    		new d_2("P2A2HL", "Pen 2 Alarm 2 State"),
	    		new d_2("P1A1HY", "Pen 1 Alarm 1 Hysteresis"),
	    		new d_2("P1A2HY", "Pen 1 Alarm 2 Hysteresis"),
	    		new d_2("P2A1HY", "Pen 2 Alarm 1 Hysteresis"),
	    		new d_2("P2A2HY", "Pen 2 Alarm 2 Hysteresis"));
	
	/**
	 * Display settings, read by both combined tables. RATIO2 repeats the code and label from
	 * sectionInput2, and "BLANK " pads to six characters with one space.
	 */
	private final static Map<String,String> sectionDisplay = v_2.w0(
	    		new d_2("DECMAL", "Decimal Digits"),
	    		new d_2("TMPUNT", "Temperature Unit"),
	    		new d_2("RATIO2", "Input 2 Ratio"),
	    		new d_2("LAGUGE", "Language"),
	    		new d_2("TCDIAG", "TC Diagnostics"),
	    		new d_2("DECML2", "Decimal Digits Loop 2"),
	    		new d_2("BLANK ", "Turn Off Display After"));
	
	/**
	 * Pen 1 scaling, source and channel, read only by inputParamsAll; "PN1EN " pads to six
	 * characters with one space.
	 */
	private final static Map<String,String> sectionPen1 = v_2.w0(
	    		new d_2("PN1HIG", "Pen 1 High Value"),
	    		new d_2("PN1LOW", "Pen 1 Low Value"),
	    		new d_2("PN1SCR", "Pen 1 Source"),
	    		new d_2("PN1CHN", "Pen 1 Channel"),
	    		new d_2("PN1EN ", "Pen 1 Enable"));
	
	/**
	 * Pen 2 counterpart of sectionPen1 with 2 in each code, also read only by inputParamsAll.
	 */
	private final static Map<String,String> sectionPen2 = v_2.w0(
	    		new d_2("PN2HIG", "Pen 2 High Value"),
	    		new d_2("PN2LOW", "Pen 2 Low Value"),
	    		new d_2("PN2SCR", "Pen 2 Source"),
	    		new d_2("PN2CHN", "Pen 2 Channel"),
	    		new d_2("PN2EN ", "Pen 2 Enable"));
	
	/**
	 * Chart type, speed and revolution settings, read only by inputParamsAll.
	 */
	private final static Map<String,String> sectionChart = v_2.w0(
	    		new d_2("CHTTYP", "Chart Type"),
	    		new d_2("CHTSPD", "Chart Speed"),
	    		new d_2("CHTREV", "Chart Revolution/Hr"));
	
	/**
	 * Totalizer 1 settings with the T1 prefix, read only by inputParamsAll; "T1ENB " pads to six
	 * characters with one space.
	 */
	private final static Map<String,String> sectionTotalizer1 = v_2.w0(
	    		new d_2("T1COFF", "Totalizer 1 Cutoff"),
	    		new d_2("T1ENB ", "Totalizer 1 Enable"),
	    		new d_2("T1INRT", "Totalizer 1 Integration rate"),
	    		new d_2("T1SFAC", "Totalizer 1 Scale Factor"),
	    		new d_2("T1REST", "Totalizer 1 Reset"),
	    		new d_2("T1IENG", "Totalizer 1 Input Engg Unit"),
	    		new d_2("T1DCPT", "Totalizer 1 Decimal Point"),
	    		new d_2("T1ENGU", "Totalizer 1 Engg Unit"));
	
	/**
	 * Totalizer 2 counterpart of sectionTotalizer1. T2ENGU comes before T2DCPT here, and it adds
	 * TXNDLY, which has no totalizer 1 entry.
	 */
	private final static Map<String,String> sectionTotalizer2 = v_2.w0(
	    		new d_2("T2COFF", "Totalizer 2 Cutoff"),
	    		new d_2("T2ENB ", "Totalizer 2 Enable"),
	    		new d_2("T2INRT", "Totalizer 2 Integration rate"),
	    		new d_2("T2SFAC", "Totalizer 2 Scale Factor"),
	    		new d_2("T2REST", "Totalizer 2 Reset"),
	    		new d_2("T2IENG", "Totalizer 2 Input Engg Unit"),
	    		new d_2("T2ENGU", "Totalizer 2 Engg Unit"),
	    		new d_2("T2DCPT", "Totalizer 2 Decimal Point"),
	    		new d_2("TXNDLY", "Transmitter Delay"));
	
	/**
	 * A single-entry map, not built through v_2. It holds only LCKOUT, which also appears in securityKeys
	 * and menuSections.
	 */
	private final static Map<String,String> sectionLockout = MapsKt.mapOf(
	    		new Pair<>("LCKOUT", "Lockout"));
	
	// Calibration tables are built here but not kept.
	static {
	    		v_2.w0(new d_2("CL1ENB", "Calibrate Input 1"),
	    				new d_2("ZE1CLB", "Input 1 Zero"),
	    				new d_2("SP1CLB", "Input 1 Span"),
	    				new d_2("CJ1TMP", "Cold Junction Temp 1"));
	    		
	    		v_2.w0(new d_2("CL2ENB", "Calibrate Input 2"),
	    				new d_2("ZE2CLB", "Input 2 Zero"),
	    				new d_2("SP2CLB", "Input 2 Span"),
	    				new d_2("CJ2TMP", "Cold Junction Temp 2"));
	    		
	    		v_2.w0(new d_2("ZERVLE", "Zero Value"),
	    				new d_2("SPAVLE", "Span Value"));
	    		
	    		v_2.w0(new d_2("POSENB", "Position Proportion"),
	    				new d_2("ZERCLB", "Zero Value"),
	    				new d_2("SPNCLB", "Span Value"));
	    		
	    		v_2.w0(new d_2("ZERVLE", "Zero Value"),
	    				new d_2("SPAVLE", "Span Value"));
	}
	
	/**
	 * Software, firmware, slot-card version and self-test status labels, read by both combined
	 * tables. "FW VER" contains an inner space that lookups must match.
	 */
	private final static Map<String,String> sectionStatus = v_2.w0(
	    		new d_2("SWVESN", "Software Version"),
	    		new d_2("FALSFE", "Failsafe Status"),
	    		new d_2("FLSFE2", "Failsafe Status Loop 2"),
	    		new d_2("STESTS", "Self Tests"),
	    		new d_2("FW VER", "MCU Version"),
	    		new d_2("SL1VER", "AI Card Slot 1 Version"),
	    		new d_2("SL2VER", "AI Card Slot 2 Version"));
	
	
	/**
	 * Holds the set point codes SETPT1 to SETPT4; the security items themselves are in
	 * securityKeys. In the allParams chain this table comes right after sectionDisplay.
	 */
	private final static Map<String,String> sectionSecuryKeys = v_2.w0(
	    		new d_2("SETPT1", "SetPoint 1"),
	    		new d_2("SETPT2", "SetPoint 2"),
	    		new d_2("SETPT3", "SetPoint 3"),
	    		new d_2("SETPT4", "SetPoint 4"));
	
	
	/**
	 * Two of its three keys are camelCase words (ipAddress, defaultGateway) rather than upper-case
	 * device codes, so they match only by that exact spelling. This table is the last section
	 * inputParamsAll reads and the second to last that allParams reads.
	 */
	private final static Map<String,String> createMap = v_2.w0(
	    		new d_2("ipAddress", "IP Address"),
	    		new d_2("SBMKAD", "Subnet Mask"),
	    		new d_2("defaultGateway", "Default Gateway"));
	
	
	
	/**
	 * Fifteen sections, read from the innermost call outward. sectionInput1 and sectionInput2 go
	 * into the innermost v_2.x0, and each further section is the second argument of the next
	 * enclosing call, ending with createMap. It shares sectionInput1, sectionInput2,
	 * sectionCommunication, sectionDisplay, sectionStatus and createMap with allParams, while
	 * inputs 3 and 4, chart, pens, totalizers, analog alarms and sectionLockout appear only here.
	 * A static field initializer cannot name a field declared below it by simple name, so this
	 * must stay after every section it uses.
	 */
	public final static LinkedHashMap<String,String> inputParamsAll =
			v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(
			sectionInput1, (Map) sectionInput2), sectionInput3), sectionInput4), sectionChart),
			sectionTotalizer1), sectionTotalizer2), sectionPen1), sectionPen2), (Map) sectionCommunication),
			sectionAnalogAlarms), sectionDisplay), sectionLockout), sectionStatus), createMap);
	
	/**
	 * Twenty-five sections, chained the same way. securityKeys and sectionTuning go into the
	 * innermost call and sectionSetPoint into the outermost. Inputs 3 and 4, pens, chart,
	 * totalizers, analog alarms and sectionLockout are not part of it, so their codes resolve only
	 * through inputParamsAll, and menuSections is in neither combined table. The (Map) casts turn
	 * the Object-typed section fields back into maps for the calls.
	 */
	public final static LinkedHashMap<String,String> allParams =
			v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(v_2.x0(
			securityKeys, sectionTuning), sectionTuning2), sectionSPRamp),
			sectionSPProgram2), sectionSPProgram3), sectionSPProgram4), sectionSPProgram5), sectionSPProgram6),
			sectionSPProgram7), sectionSPProgram8), sectionInput1), (Map) sectionInput2), sectionAccutune),
			(Map) sectionAlgorithms), sectionControl), sectionOutput), sectionOption), (Map) sectionCommunication),
			sectionDigitalAlarms), sectionStatus), sectionDisplay), sectionSecuryKeys), createMap), sectionSetPoint);

	/** The communication parameters (COMSTA, ...) under the name the configuration screen reads. */
	public final static Map<String,String> communicationParams = (Map) sectionCommunication;

	/**
	 * Returns the shared menuSections instance rather than a copy, so every caller gets the same
	 * object.
	 */
	public static HashMap<String,String> getMenuSections() {
		return menuSections;
	}

	/** The controller parameters (allParams) by code. */
	public static LinkedHashMap<String,String> getControlParams() {
		// Returns the shared allParams instance itself. Besides control settings, it also holds
		// security, input, communication, status and set point codes.
		return allParams;
	}

	/** The input parameters (inputParamsAll) by code. */
	public static LinkedHashMap<String,String> getInputParams() {
		// Returns the shared inputParamsAll instance itself. Besides the four inputs, it also
		// holds chart, pen, totalizer, communication, alarm, display, lockout and status codes.
		return inputParamsAll;
	}
}
