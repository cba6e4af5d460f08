/*
 * Lazily created process-wide instance, owning one TaskExecutor, obtained through getInstance.
 */
package singleton;

import X.o_2;

public final class TaskExecutorSingleton extends o_2 {

    public static volatile TaskExecutorSingleton instance;
    public final TaskExecutor executor;


    public TaskExecutorSingleton() {

        executor = new TaskExecutor();
    }

    public static TaskExecutorSingleton getInstance() {

        if ( instance != null ) {
            return instance;
        }

        // Double-checked locking: the second null check stops two racing threads from both
        // constructing, and the volatile field publishes a fully built instance.
        synchronized ( TaskExecutorSingleton.class ) {

            if ( instance == null ) {
                instance = new TaskExecutorSingleton();
            }
        }
        return instance;
    }
}
