/*
 * Pairs a result contract with the callback for its parsed results. The observer stores one per
 * key in the registry on ON_START.
 */
package activityresult;

import contract.ResultContract;

public final class RegistryEntry {
   public final ActivityResultCallback callback;
   public final ResultContract contract;

   public RegistryEntry(ResultContract contract, ActivityResultCallback callback) {
      super();
      this.contract = contract;
      this.callback = callback;
   }
}
