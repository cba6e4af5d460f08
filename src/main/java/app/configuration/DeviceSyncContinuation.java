package app.configuration;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of checkWriteAccess while it is suspended; savedViewModel, result and label carry its
 * progress.
 */
public final class DeviceSyncContinuation extends ContinuationImpl {
    public ConfigurationViewModel savedViewModel;
    public Object result;
    public int label;
    public final ConfigurationViewModel viewModel;

    public DeviceSyncContinuation(ConfigurationViewModel configurationViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = configurationViewModel;
    }

    @Override // app.coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering checkWriteAccess with this object.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkWriteAccess(this);
    }
}
