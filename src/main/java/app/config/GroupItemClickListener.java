/*
 * Handles a tap on one group row. It stores the row's position as the adapter's selectedPosition
 * before passing the row's NamedEntry to groupSelectedListener, so the listener already sees the
 * new selection, and then calls the adapter's c().
 */
package app.config;

import android.view.View;

import app.device.model.NamedEntry;

public final class GroupItemClickListener implements View.OnClickListener {
    public final GroupListAdapter adapter;
    /**
     * Position captured when the row was bound; it becomes the selected position on tap.
     */
    public final int position;
    public final NamedEntry item;

    public GroupItemClickListener(GroupListAdapter adapter, int position, NamedEntry item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        GroupListAdapter adapter = this.adapter;
        Z2.h.e(adapter, "this$0");
        NamedEntry item = this.item;
        adapter.selectedPosition = this.position;
        adapter.groupSelectedListener.invoke(item);
        adapter.c();
    }
}
