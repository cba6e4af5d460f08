/*
 * Holds one ViewModelProvider over a store, factory and creation extras, and fetches view models
 * by key and class, taken from a KClass or a TypeRef's Java class.
 */
package modelprovider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import runtime.TypeRef;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** ViewModelProvider under its shrunk name: get(class, key) returns the store's view model. */
public final class KeysetSnapshot {
    public final ViewModelProvider provider;

    public KeysetSnapshot(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.provider = new ViewModelProvider(store, factory, extras);
    }

    /** The same over the shrunk holders (androidx.lifecycle.X_2, V_2, e0.d_2). */
    public KeysetSnapshot(androidx.lifecycle.X_2 store, androidx.lifecycle.V_2 factory, e0.d_2 extras) {
        // Unwraps each holder's a field and builds the provider through the first constructor.
        this(store.a, factory.a, extras.a);
    }

    @SuppressWarnings("unchecked")
    public ViewModel getViewModel(KClass<?> kClass, String key) {
        // The provider returns the instance already stored under key when it has the requested
        // class; otherwise the factory makes one, which is then stored.
        return this.provider.get(key, (Class<ViewModel>) JvmClassMappingKt.getJavaClass(kClass));
    }

    @SuppressWarnings("unchecked")
    public ViewModel get(TypeRef ref, String key) {
        return this.provider.get(key, (Class<ViewModel>) ref.jClass);
    }
}
