package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.containers.IndexedArray;

import app.factory.ViewModelFactory;

/**
 * ViewModel that clears its IndexedArray pool in onCleared(); the clearing code runs only when the pool
 * holds nothing.
 */
public class ItemListViewModel extends ViewModel {
    public static final ViewModelFactory FACTORY = new ViewModelFactory(1);
    public final IndexedArray pool = new IndexedArray(0);

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        IndexedArray array = this.pool;
        if (array.size() > 0) {
            // Fails on any stored entry
            array.valueAt(0).getClass();
            throw new ClassCastException();
        }
        // Only reached when size() is 0. Nulls every slot below count, then resets count and
        // garbage so the array starts empty.
        int count = array.count;
        Object[] values = array.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        array.count = 0;
        array.garbage = false;
    }
}
