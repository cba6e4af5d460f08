/*
 * Holds a maintenance type that must be assigned before it is read.
 */
package app.device.model;

import maintenance.MaintenanceType;

public final class MaintenanceHolder {
    public MaintenanceType maintenanceType;

    /**
     * Returns the field when set; otherwise it calls Z2.h.h with the field name and then runs
     * throw null, which raises NullPointerException.
     */
    public final MaintenanceType getMaintenanceType() {
        MaintenanceType maintenanceType = this.maintenanceType;
        if (maintenanceType != null) {
            return maintenanceType;
        }
        Z2.h.h("maintenanceType");
        throw null;
    }
}
