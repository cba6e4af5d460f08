package app.alarms

import androidx.lifecycle.MutableLiveData

/** The shrunk name the maintenance code sets its LiveData with: setValue (its coroutines run on the main thread). */
fun <T> MutableLiveData<T>.f(value: T) {
    setValue(value)
}
