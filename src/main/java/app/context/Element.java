/*
 * Context entry that carries its own key and is itself a context.
 */
package app.context;

public interface Element extends CoroutineContext {
    Key getKey();
}
