/*
 * View model holding a list of files, a refreshing flag and a fixed lookup from section names to
 * short codes.
 */
package app.download;

import config.ConfigViewModel;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class ParameterTable extends ConfigViewModel {

    public final ArrayList<File> entries = new ArrayList<>();
    /**
     * Several spellings map to one code: "SetPoints" and "SetPoint" both give "SETPNT", and
     * "Accutune III" and "Accutune" both give "A TUNE". Every code is six characters except the
     * seven-character "LOCKOUT". Shorter codes are padded with trailing spaces, as in "ALGOR " and
     * "COM   ", so lookups return the padding too.
     */
    public final HashMap<String, String> codeMap;
    public boolean refreshing;

    public ParameterTable() {
        HashMap<String, String> map = MapsKt.hashMapOf(
                new Pair[]{
                        new Pair("SetPoints", "SETPNT"),
                        new Pair("SetPoint", "SETPNT"),
                        new Pair("Security", "SECURY"),
                        new Pair("Tuning", "TUNING"),
                        new Pair("SetPoint Ramp", "SPRAMP"),
                        new Pair("Accutune III", "A TUNE"),
                        new Pair("Accutune", "A TUNE"),
                        new Pair("Algorithm", "ALGOR "),
                        new Pair("Algorithms", "ALGOR "),
                        new Pair("Output Algorithm", "OUTPUT"),
                        new Pair("Ouput Algorithm", "OUTPUT"),
                        new Pair("Lockout", "LOCKOUT"),
                        new Pair("Limit", "LIMIT "),
                        new Pair("Input 1", "INPUT1"),
                        new Pair("Input 2", "INPUT2"),
                        new Pair("Control", "CONTRL"),
                        new Pair("Options", "OPTION"),
                        new Pair("Communications", "COM   "),
                        new Pair("Communication", "COM   "),
                        new Pair("Alarms", "ALARMS"),
                        new Pair("Display", "DISPLY"),
                        new Pair("SetPoint Loop 2", "SPTLP2"),
                        new Pair("Tuning Loop 2", "TUNE 2"),
                        new Pair("Control Loop 2", "CNTRL2")
                }
        );

        this.codeMap = map;
    }

    /**
     * DownloadRefreshCoroutine calls this with false when a refresh cycle ends.
     */
    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }
}
