/*
 * Click handler for a list item that forwards the item's file to the adapter's secondary
 * dispatcher. The file is tagged with 1 in mode 0 and with 2 in any other mode.
 */
package app.download;

import android.view.View;

import app.ble.ItemAdapter;
import app.datamanager.EventDispatcher;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final ItemAdapter owner;
    public final File file;

    public ViewClickListener(ItemAdapter adapter, File file, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        ItemAdapter adapter = this.owner;
        // The tag is the only thing mode changes. The same file is passed either way, so the
        // dispatcher must tell the two actions apart by that number.
        switch (mode) {
            case 0:
                // secondary must be an EventDispatcher, or the cast throws ClassCastException.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ((EventDispatcher) adapter.secondary).invoke(1, this.file);
                break;
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ((EventDispatcher) adapter.secondary).invoke(2, this.file);
                break;
        }

    }
}
