package androidx.lifecycle;

import android.os.Looper;

/**
 * The shrunk name of MutableLiveData the view models are written with: {@code f} sets the value
 * (posted when called off the main thread), {@code e} observes, {@code d} reads.
 */
public class z_2<T> extends MutableLiveData<T> {

    public z_2() {
        super();
    }

    public void f(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public T d() {
        return getValue();
    }
}
