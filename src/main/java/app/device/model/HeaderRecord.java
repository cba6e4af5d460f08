/*
 * Pairs a ShortTripleWithList body with its ResponseHeader; both start null.
 */
package app.device.model;

public final class HeaderRecord {
    public ShortTripleWithList body;
    public ResponseHeader header;
}
