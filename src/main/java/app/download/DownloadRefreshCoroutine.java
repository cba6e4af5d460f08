/*
 * Coroutine body that ends a refresh cycle on a downloads activity. It logs the current
 * pendingUpdate flag, clears it, and turns off the view model's refreshing state, so the next path
 * refresh in DownloadCallback reloads the config file instead of starting a download.
 */
package app.download;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.util.BinaryUtils;
import app.io.files.Logger2;


import com.honeywell.easyset.downloads.DownloadsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadsActivity activity;

    public DownloadRefreshCoroutine(DownloadsActivity downloadsActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = downloadsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // invoke builds a fresh copy bound to the given continuation and runs its body at once.
        // The body never suspends, so Unit is returned directly.
        DownloadRefreshCoroutine downloadRefreshCoroutine = (DownloadRefreshCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        downloadRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DownloadRefreshCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Logger2 logState = Logger2.INSTANCE;
        DownloadsActivity activity = this.activity;
        Logger2.log("downloadRefreshed inside " + activity.pendingUpdate);
        activity.pendingUpdate = false;
        activity.getViewModel().setRefreshing(false);
        return Unit.INSTANCE;
    }
}
