package app.hamburger.ui

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** LiveData the menu's reads set from their IO coroutines: off the main thread a value is posted. */
class UiLiveData<T> : MutableLiveData<T>() {
    override fun setValue(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value)
        } else {
            postValue(value)
        }
    }
}
