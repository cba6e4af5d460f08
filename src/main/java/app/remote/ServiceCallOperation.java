/*
 * Carries one remote call through a client connection and reports its outcome to a completion
 * source. runTask invokes the call held in the request with the connected client and the
 * completer. A RemoteException becomes an ApiFailure passed to completer.b, a RuntimeException
 * goes to completer.b directly, and a DeadObjectException is rethrown to the caller. notifyResult
 * records the completer with a flag in a shared task map and attaches a listener to its task.
 */
package app.remote;

import api.AlertDialogBuilder;
import api.ApiFailure;
import api.ApiResolvableFailure;
import api.Client;
import common.ClientLogger;
import common.ParcelableStringResult;
import task.ResultRunnable;
import task.TaskSource;
import task.TaskSourceHolder;
import app.wrapper.TypedHolder;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class ServiceCallOperation extends RemoteCallBase {
    public final Q0.c_2 completer;
    public final FeatureRequest request;
    public final ClientLogger listenerHolder;

    public ServiceCallOperation(int serviceType, FeatureRequest featureRequest, Q0.c_2 taskCompletionSource, ClientLogger clientLogger) {
        super(serviceType);

        this.completer = taskCompletionSource;
        this.request = featureRequest;
        this.listenerHolder = clientLogger;

        // A serviceType of 2 cannot be combined with automatic resolution of missing features. The
        // constructor stores its fields, then fails with IllegalArgumentException.
        if (serviceType == 2 && featureRequest.autoResolveMissingFeatures) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean isAutoResolve(ClientCallback clientCallback) {
        return this.request.autoResolveMissingFeatures;
    }

    @Override
    public final ParcelableStringResult[] getRequiredFeatures(ClientCallback clientCallback) {
        return (ParcelableStringResult[]) this.request.features;
    }

    @Override
    public final void failWithStatus(Status status) {
        // getClass() throws if listenerHolder is null, before any failure is built.
        this.listenerHolder.getClass();
        ApiFailure apiFailure;
        // A status with a non-null c becomes an ApiResolvableFailure; any other status becomes a
        // plain ApiFailure.
        if (status.c != null) {
            apiFailure = new ApiResolvableFailure(status);
        } else {
            apiFailure = new ApiFailure(status);
        }
        this.completer.b(apiFailure);
    }

    @Override
    public final void failWithException(RuntimeException runtimeException) {
        this.completer.b(runtimeException);
    }

    @Override
    public final void runTask(ClientCallback clientCallback) {
        Q0.c_2 taskCompletionSource = this.completer;
        try {
            FeatureRequest featureRequest = this.request;
            Client client = clientCallback.client;
            TypedHolder holder = (TypedHolder) ((AlertDialogBuilder) featureRequest.remoteCall).delegate;
            holder.invokeRemote(client, taskCompletionSource);
        }
        catch (DeadObjectException e) {
            throw rethrow(e);
        }
        catch (RemoteException e) {
            this.failWithStatus(RemoteCallBase.statusOf(e));
        }
        catch (RuntimeException runtimeException) {
            // Runtime errors from the call fail the task instead of escaping runTask.
            taskCompletionSource.b(runtimeException);
        }
    }

    // Records the task as pending and registers a completion listener on it.
    @Override
    public final void notifyResult(AlertDialogBuilder alertDialogBuilder, boolean bl) {
        Boolean result = bl;
        Map map = (Map) alertDialogBuilder.taskStates;
        Q0.c_2 taskCompletionSource = this.completer;
        // Keyed by the completer, so a repeated call for the same task overwrites its earlier
        // flag.
        map.put(taskCompletionSource, result);
        AlertDialogBuilder listener = new AlertDialogBuilder(alertDialogBuilder, 2, taskCompletionSource);
        TaskSource taskSource = taskCompletionSource.a;
        taskSource.getClass();
        CallbackExecutor executor = TaskSourceHolder.executor;
        ResultRunnable resultRunnable = new ResultRunnable(executor, listener);
        taskSource.listeners.add(resultRunnable);
        taskSource.flush();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
