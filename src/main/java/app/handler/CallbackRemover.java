/*
 * Handle whose dispose calls removeCallbacks on owner.c with the stored task, so disposing undoes
 * a scheduling made elsewhere.
 */
package app.handler;

import h3.e0_2;

import app.handler.e_2;

import kotlinx.coroutines.DisposableHandle;

public final class CallbackRemover implements DisposableHandle {
    public final e_2 owner;
    public final e0_2 task;

    public CallbackRemover(e_2 owner, e0_2 task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void dispose() {
        this.owner.c.removeCallbacks(this.task);
    }
}
