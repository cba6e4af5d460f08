package app.dashboard

import androidx.lifecycle.MutableLiveData

/** The shrunk name the dashboard code sets its LiveData with: setValue (its coroutines run on the main thread). */
fun <T> MutableLiveData<T>.f(value: T) {
    setValue(value)
}
