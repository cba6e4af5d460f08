package app.ble;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class RefreshViewModel extends ViewModel {
    public final MutableLiveData _events = new MutableLiveData();
    public boolean loading;
    public final MutableLiveData liveEvents;

    public RefreshViewModel() {
        // liveEvents is the same object as _events, so anything posted to _events reaches
        // observers of liveEvents.
        this.liveEvents = this._events;
    }
}
