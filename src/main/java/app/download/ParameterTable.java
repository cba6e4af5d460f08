package app.download;

import app.config.CodeLabel;
import app.config.ConfigViewModel;
import app.util.MapFactory;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Maps section names as they appear in files to device section codes. The entries list starts
 * empty.
 */
public final class ParameterTable extends ConfigViewModel {

    public final ArrayList entries = new ArrayList();
    public final HashMap codeMap;

    public ParameterTable() {
        // Several keys are variant spellings of one section, such as singular and plural forms or
        // "Ouput Algorithm", and each one needs its own key. Most codes are padded to six
        // characters with trailing spaces ("ALGOR ", "COM   "). Lookups return the padding
        // unchanged, so keep it.
        HashMap map = MapFactory.ofEntries(
                new CodeLabel[]{
                        new CodeLabel("SetPoints", "SETPNT"),
                        new CodeLabel("SetPoint", "SETPNT"),
                        new CodeLabel("Security", "SECURY"),
                        new CodeLabel("Tuning", "TUNING"),
                        new CodeLabel("SetPoint Ramp", "SPRAMP"),
                        new CodeLabel("Accutune III", "A TUNE"),
                        new CodeLabel("Accutune", "A TUNE"),
                        new CodeLabel("Algorithm", "ALGOR "),
                        new CodeLabel("Algorithms", "ALGOR "),
                        new CodeLabel("Output Algorithm", "OUTPUT"),
                        new CodeLabel("Ouput Algorithm", "OUTPUT"),
                        new CodeLabel("Lockout", "LOCKOUT"),
                        new CodeLabel("Limit", "LIMIT "),
                        new CodeLabel("Input 1", "INPUT1"),
                        new CodeLabel("Input 2", "INPUT2"),
                        new CodeLabel("Control", "CONTRL"),
                        new CodeLabel("Options", "OPTION"),
                        new CodeLabel("Communications", "COM   "),
                        new CodeLabel("Communication", "COM   "),
                        new CodeLabel("Alarms", "ALARMS"),
                        new CodeLabel("Display", "DISPLY"),
                        new CodeLabel("SetPoint Loop 2", "SPTLP2"),
                        new CodeLabel("Tuning Loop 2", "TUNE 2"),
                        new CodeLabel("Control Loop 2", "CNTRL2")
                }
        );

        this.codeMap = map;
    }
}
