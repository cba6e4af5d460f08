/*
 * Keeps saveOnlineConfiguration's suspended state: the view model and one FunctionDataForConfig.
 * On resumption it stores the result, sets the sign bit of label and calls saveOnlineConfiguration
 * again with this object as its continuation.
 */
package app.configuration;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.device.model.FunctionDataForConfig;

public final class ItemStateContinuation extends ContinuationImpl {
    public ConfigurationViewModel savedViewModel;
    public FunctionDataForConfig savedItem;
    public Object result;
    public int label;
    public final ConfigurationViewModel viewModel;

    public ItemStateContinuation(ConfigurationViewModel configurationViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = configurationViewModel;
    }

    @Override // app.coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.saveOnlineConfiguration(null, null, null, false, this);
    }
}
