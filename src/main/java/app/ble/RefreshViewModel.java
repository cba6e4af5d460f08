/*
 * Holds one events object under two fields, _events and liveEvents, plus a loading flag.
 */
package app.ble;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z_2;

public final class RefreshViewModel extends ViewModel {
    public final z_2 _events = new z_2();
    public boolean loading;
    public final z_2 liveEvents;

    public RefreshViewModel() {
        this.liveEvents = this._events;
    }
}
