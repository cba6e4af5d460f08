/*
 * Length, offset, a list that starts null and a string list created empty.
 */
package app.device.model;

import java.util.ArrayList;

public final class ParamBlock {
    public short length;
    public short offset;
    public ArrayList tripleList;
    public ArrayList<String> values = new ArrayList<>();
}
