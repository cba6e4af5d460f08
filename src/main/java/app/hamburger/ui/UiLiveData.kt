package app.hamburger.ui

import android.os.Looper
import androidx.lifecycle.z_2

/** LiveData the menu's reads set from their IO coroutines: off the main thread a value is posted. */
class UiLiveData<T> : z_2<T>() {
    override fun setValue(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value)
        } else {
            postValue(value)
        }
    }
}
