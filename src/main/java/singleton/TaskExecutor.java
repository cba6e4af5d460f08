/*
 * Executor holder with a volatile handler slot and a lock object; construction also builds a
 * four-thread pool using ExecutorThreadFactory.
 */
package singleton;

import X.o_2;

import android.os.Handler;

import java.util.concurrent.Executors;

public final class TaskExecutor extends o_2 {

    public volatile Handler handler;
    public final Object lock = new Object();


    public TaskExecutor() {

        // The created pool is not kept.
        Executors.newFixedThreadPool( 4, new ExecutorThreadFactory() );
    }
}
