/*
 * Keeps queryFunction's suspended state. When resumed it records the resume value in result, sets
 * the sign bit of label and re-enters queryFunction with a zero short and this object as the
 * continuation.
 */
package app.configuration;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessorStateContinuation extends ContinuationImpl {
    public ConfigurationViewModel savedViewModel;
    public Object result;
    public int label;
    public final ConfigurationViewModel viewModel;

    public ProcessorStateContinuation(ConfigurationViewModel configurationViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = configurationViewModel;
    }

    @Override // app.coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.queryFunction((short) 0, this);
    }
}
