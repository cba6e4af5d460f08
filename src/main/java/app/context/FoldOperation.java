/*
 * Two-argument fold step applied over context elements: kind 0 joins element strings, and every
 * other kind merges an element into an accumulated context.
 */
package app.context;

import kotlin.jvm.functions.Function2;

public final class FoldOperation extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int kind;
    /**
     * Kind 0 builds a comma-separated list; for example, starting from "" with elements A then B
     * gives "A" and then "A, B".
     */
    public static final FoldOperation toStringFold = new FoldOperation(2, 0);
    /**
     * Any kind other than 0 takes the default branch, so this instance merges contexts.
     */
    public static final FoldOperation combineFold = new FoldOperation(2, 1);

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineContext coroutineContext;
        switch (this.kind) {
            case 0:
                String acc = (String) obj;
                Element element = (Element) obj2;
                Z2.h.e(acc, "acc");
                Z2.h.e(element, "element");
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            default:
                CoroutineContext acc2 = (CoroutineContext) obj;
                Element element2 = (Element) obj2;
                Z2.h.e(acc2, "acc");
                Z2.h.e(element2, "element");
                // Removing the element's key first means a later element replaces an earlier one
                // with the same key instead of sitting beside it.
                CoroutineContext coroutineContextMinusKey = acc2.minusKey(element2.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                if (coroutineContextMinusKey == emptyContext) {
                    return element2;
                }
                // An element stored under InterceptorKey is always placed first in the combined context
                InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                ContextElement contextElement = (ContextElement) coroutineContextMinusKey.get(interceptorKey);
                if (contextElement == null) {
                    coroutineContext = new CombinedContext(element2, coroutineContextMinusKey);
                } else {
                    CoroutineContext coroutineContextMinusKey2 = coroutineContextMinusKey.minusKey(interceptorKey);
                    if (coroutineContextMinusKey2 == emptyContext) {
                        coroutineContext = new CombinedContext(contextElement, element2);
                    } else {
                        coroutineContext = new CombinedContext(contextElement, new CombinedContext(element2, coroutineContextMinusKey2));
                    }
                }
                return coroutineContext;
        }
    }

    public FoldOperation(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }
}
