/*
 * Response header and entries list, both created at construction.
 */
package app.device.model;

import java.util.ArrayList;

public final class FunctionTable {
    public ResponseHeader header = new ResponseHeader();
    public ArrayList entries = new ArrayList<>();
}
