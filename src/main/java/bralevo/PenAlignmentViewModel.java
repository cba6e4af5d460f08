/*
 * Holds the pen alignment screen's state as observable fields the fragment subscribes to. It
 * starts an alignment-type change only while connected.
 */
package bralevo;

import androidx.lifecycle.z_2;

import app.coroutines.CoroutineLauncher;

import java.util.ArrayList;

import app.hamburger.ui.PenViewModel;

import kotlin.collections.CollectionsKt;

public final class PenAlignmentViewModel extends PenViewModel {
    public final z_2 alignLiveData = new z_2();
    public final z_2 errorLiveData = new z_2();
    public final z_2 penLiveData = new z_2();
    public final ArrayList alignTypes = CollectionsKt.arrayListOf(new String[]{"Pen0", "Pen100"});
    public final z_2 pitchLiveData = new z_2();

    /**
     * When the connection check fails, the call returns without starting any coroutine.
     */
    public final void setAlignmentType(int i) {
        if (isConnected()) {
            CoroutineLauncher.launch(this.scope, null, new StartContinuation(i, this, null), 3);
        }
    }

    /** The connection check setAlignmentType makes (BleViewModel.refreshConnectionState). */
    public final boolean isConnected() {
        return refreshConnectionState();
    }
}
