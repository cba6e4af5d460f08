/*
 * Three StatusState slots for high, low and nominal, all null until set.
 */
package app.device.model;

import types.StatusState;

public final class ValueRecord {
    public StatusState highStatus;
    public StatusState lowStatus;
    public StatusState nominalStatus;
}
