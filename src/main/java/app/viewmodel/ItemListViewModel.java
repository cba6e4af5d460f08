package app.viewmodel;

import androidx.lifecycle.T_2;

import app.containers.IndexedArray;

import app.factory.ViewModelFactory;

/**
 * ViewModel that clears its IndexedArray pool in e(); the clearing code runs only when the pool
 * holds nothing.
 */
public class ItemListViewModel extends T_2 {
    public static final ViewModelFactory FACTORY = new ViewModelFactory(1);
    public final IndexedArray pool = new IndexedArray(0);

    @Override // androidx.lifecycle.T_2
    public final void e() {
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
