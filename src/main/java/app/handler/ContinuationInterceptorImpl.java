/*
 * Subclass of Q2.a_2 built with h3.p_2.a; _preHandler starts as this instance.
 */
package app.handler;

public final class ContinuationInterceptorImpl extends Q2.a_2 implements Q2.g_2 {
    private volatile Object _preHandler = this;

    public ContinuationInterceptorImpl() {
        super(h3.p_2.a);
    }
}
