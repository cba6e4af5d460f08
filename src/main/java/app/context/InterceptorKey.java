/*
 * Singleton key whose element FoldOperation's merge step keeps in front of the rest.
 */
package app.context;

public final class InterceptorKey implements Key {
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
