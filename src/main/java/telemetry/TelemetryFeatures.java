/*
 * Creates one c_2 from CLIENT_TELEMETRY and 1L at class load, exposed alone and as the only entry
 * of features.
 */
package telemetry;

import z0.c_2;

public abstract class TelemetryFeatures {
   public static final c_2 clientTelemetryFeature;
   public static final c_2[] features;

   static {
      c_2 feature = new c_2("CLIENT_TELEMETRY", 1L);
      clientTelemetryFeature = feature;
      features = new c_2[]{clientTelemetryFeature};
   }

}
