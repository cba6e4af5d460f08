/*
 * Holds one decoded reply: its transaction number and its bytes.
 */
package app.bluetooth;

import java.util.ArrayList;

public class ParsedResponse {
    public int transactionId;
    public ArrayList<Byte> data = new ArrayList<>();
}
