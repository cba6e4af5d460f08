/*
 * Continuation step that runs in the context its creator supplies and returns the resumed result
 * unchanged.
 */
package coroutine;

import app.context.Continuation;
import app.context.CoroutineContext;
import app.util.BinaryUtils;

public final class SuspendResultWrapperWithContext extends continuations.ContextContinuationBase {
	public SuspendResultWrapperWithContext(Continuation continuation, CoroutineContext context) {
		super(continuation, context);
	}
	
	@Override
	public Object invokeSuspend(Object result) {
		// A failure result is thrown here and is never returned.
		BinaryUtils.throwIfFailure(result);
		return result;
	}
}
