/*
 * Ties one result key to a LifecycleOwner's events. On ON_START it puts a RegistryEntry for the
 * key into the shared registry, then delivers any result waiting for that key: first from
 * pendingResults as is, then from a raw ActivityResult kept in pendingBundle, parsed by the
 * contract. ON_STOP removes only the entry, and ON_DESTROY unregisters the key. Other events are
 * ignored.
 */
package activityresult;

import contract.ResultContract;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import registry.ResultRegistry;

import app.util.BinaryUtils;

public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {
   public final ResultRegistry registry;
   public final String key;
   public final ActivityResultCallback callback;
   public final ResultContract contract;

   public ActivityResultLifecycleObserver(ResultRegistry registry, String key, ActivityResultCallback callback, ResultContract contract) {
      super();
      this.registry = registry;
      this.key = key;
      this.callback = callback;
      this.contract = contract;
   }

   @Override
   public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      if (Lifecycle.Event.ON_START == event) {
         this.registry.keyToEntry.put(this.key, new RegistryEntry(this.contract, this.callback));
         // containsKey is used instead of a null check, so a pending result stored as null is
         // still delivered, as null. It is removed before the callback runs, so it is handed over
         // once.
         if (this.registry.pendingResults.containsKey(this.key)) {
            Object pendingResult = this.registry.pendingResults.get(this.key);
            this.registry.pendingResults.remove(this.key);
            this.callback.onResult(pendingResult);
         }

         Bundle pendingBundle = this.registry.pendingBundle;
         // Raw results are parsed only at delivery. For example, a stored ActivityResult with code
         // -1 reaches the callback as contract.parseResult(data, -1).
         ActivityResult ar = (ActivityResult) BinaryUtils.getParcelableCompat(pendingBundle, this.key);
         if (ar != null) {
            pendingBundle.remove(this.key);
            this.callback.onResult(this.contract.parseResult(ar.data, ar.resultCode));
         }
      } else if (Lifecycle.Event.ON_STOP == event) {
         this.registry.keyToEntry.remove(this.key);
      } else if (Lifecycle.Event.ON_DESTROY == event) {
         this.registry.unregister(this.key);
      }
   }
}
