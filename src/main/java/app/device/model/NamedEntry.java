/*
 * Immutable, serializable code, name and description triple; the constructor's third argument
 * becomes description.
 */
package app.device.model;

import java.io.Serializable;

public final class NamedEntry implements Serializable {
    public final short code;
    public final String name;
    public final String description;

    public NamedEntry(short code, String name, String value) {
        this.code = code;
        this.name = name;
        this.description = value;
    }
}
