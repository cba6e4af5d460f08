/*
 * Keeps a process-wide registry of BroadcastReceiver registrations, indexed two ways: by receiver,
 * and by each action named in the receiver's IntentFilter. getInstance creates the single instance
 * lazily under a static lock. registerReceiver and unregisterReceiver both lock on the receivers
 * map, so the two indexes change together. Both indexes hold the same BroadcastRecord objects, and
 * unregistering marks those records dead as well as removing them.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import g.BroadcastHandler;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalBroadcastManager {

    /**
     * Static monitor that guards creation of the shared instance. It is separate from the
     * per-instance lock on receivers.
     */
    public static final Object lock = new Object();
    
    public static LocalBroadcastManager instance;
    
    public final Context appContext;
    
    /**
     * Handler bound to the main looper of the context given to the constructor, built with this
     * manager as its first argument.
     */
    public final BroadcastHandler handler;
    
    /**
     * Maps each receiver to the list of records it registered, one record per registerReceiver
     * call.
     */
    public final HashMap receivers = new HashMap();
    
    /**
     * Maps each action string to every record whose filter lists that action.
     */
    public final HashMap actionsToRecords = new HashMap();

    public final ArrayList pendingBroadcasts = new ArrayList();

    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (lock) {
            // Only the first caller's context is used; later calls return the existing instance
            // whatever context they pass.
            if (instance == null) {
                // The application context is stored because the singleton lives as long as the
                // process, longer than any activity that calls it.
                instance = new LocalBroadcastManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    public LocalBroadcastManager(Context context) {
        this.appContext = context;
        this.handler = new BroadcastHandler(this, context.getMainLooper());
    }
    public final void registerReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        synchronized (this.receivers) {
            // A new record is made on each call, so registering the same receiver twice leaves two
            // records; unregisterReceiver removes all of them at once.
            BroadcastRecord broadcastRecord = new BroadcastRecord(broadcastReceiver, intentFilter);
            ArrayList arrayList = (ArrayList) this.receivers.get(broadcastReceiver);
            if (arrayList == null) {
                arrayList = new ArrayList(1);
                this.receivers.put(broadcastReceiver, arrayList);
            }
            arrayList.add(broadcastRecord);
            // The same record object is added under every action, so a filter with actions A and B
            // makes the record reachable from both action lists.
            for (int i = 0; i < intentFilter.countActions(); i++) {
                String action = intentFilter.getAction(i);
                ArrayList arrayList2 = (ArrayList) this.actionsToRecords.get(action);
                if (arrayList2 == null) {
                    arrayList2 = new ArrayList(1);
                    this.actionsToRecords.put(action, arrayList2);
                }
                arrayList2.add(broadcastRecord);
            }
        }
    }
    
    public final void unregisterReceiver(BroadcastReceiver broadcastReceiver) {
        synchronized (this.receivers) {
            // The receiver's entry is removed first, so a second unregister of the same receiver
            // finds null and returns at once.
            ArrayList arrayList = (ArrayList) this.receivers.remove(broadcastReceiver);
            if (arrayList == null) {
                return;
            }
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                BroadcastRecord broadcastRecord = (BroadcastRecord) arrayList.get(i);
                broadcastRecord.dead = true;
                for (int i2 = 0; i2 < broadcastRecord.filter.countActions(); i2++) {
                    String action = broadcastRecord.filter.getAction(i2);
                    ArrayList arrayList2 = (ArrayList) this.actionsToRecords.get(action);
                    if (arrayList2 != null) {
                        // Walks backwards so remove(i3) does not shift entries not yet visited. It
                        // matches on receiver identity, so every record of this receiver under the
                        // action is removed, not just the current one.
                        for (int i3 = arrayList2.size() - 1; i3 >= 0; i3--) {
                            BroadcastRecord broadcastRecord2 = (BroadcastRecord) arrayList2.get(i3);
                            if (broadcastRecord2.receiver == broadcastReceiver) {
                                broadcastRecord2.dead = true;
                                arrayList2.remove(i3);
                            }
                        }
                        // Empty action lists are dropped, so the action map only keeps actions
                        // that still have records.
                        if (arrayList2.size() <= 0) {
                            this.actionsToRecords.remove(action);
                        }
                    }
                }
            }
        }
    }
}
