package C0;

import androidx.lifecycle.V_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.X_2;

import e0.d_2;

/** The shrunk name of androidx's ViewModelProvider the screens look their view model up with. */
public final class c_2 {

    public final ViewModelProvider a;

    public c_2(ViewModelStore store, ViewModelProvider.Factory factory, d_2 extras) {
        this.a = new ViewModelProvider(store, factory, extras.a);
    }

    public c_2(X_2 store, V_2 factory, d_2 extras) {
        this(store.a, factory.a, extras);
    }

    /** get(key, class): the view model of that class stored under that key */
    public final ViewModel x(Z2.d_2 modelClass, String key) {
        return a.get(key, modelClass.a);
    }
}
