/*
 * Continuation step that runs in the empty coroutine context and returns the resumed result
 * unchanged.
 */
package coroutine;

import app.context.Continuation;
import app.context.CoroutineContext;
import app.context.EmptyContext;
import app.util.BinaryUtils;

public final class SuspendResultWrapper extends continuations.ContinuationBase {
	public SuspendResultWrapper(Continuation continuation) {
		super(continuation);
	}
	
	@Override
	public CoroutineContext getContext() {
		return EmptyContext.INSTANCE;
	}
	
	@Override
	public Object invokeSuspend(Object result) {
		// A failure result is rethrown here, so only success values are returned.
		BinaryUtils.throwIfFailure(result);
		return result;
	}
}
