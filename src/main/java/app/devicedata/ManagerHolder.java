package app.devicedata;

import android.content.Context;

/**
 * Holds one process-wide RootDetector, created lazily on the first getManager call.
 */
public final class ManagerHolder {
   public static final ManagerHolder INSTANCE;
   public RootDetector manager;

   static {
      ManagerHolder holder = new ManagerHolder();
      holder.manager = null;
      INSTANCE = holder;
   }

   /**
    * All reads and the first creation happen under the holder's lock. Later calls return the same
    * instance and ignore their context.
    */
   public static RootDetector getManager(Context context) {
      ManagerHolder holder = INSTANCE;
      RootDetector manager;
      synchronized (holder) {
         if (holder.manager == null) {
            // Prefer the application context so the shared instance does not hold on to an activity
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            holder.manager = new RootDetector(appContext, false);
         }
         manager = holder.manager;
      }
      return manager;
   }
}
