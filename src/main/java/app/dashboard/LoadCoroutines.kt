package app.dashboard

import kotlinx.coroutines.CoroutineScope

/** Coroutine body of the UDC dashboard poll (DashboardViewModel.writeDrcSettings). */
class UdcLoadCoroutine(
    private val viewModel: DashboardViewModel,
    private val pvAddress: Short,
    private val spAddress: Short,
    private val outAddress: Short,
    private val typeCode: Int,
    private val typeAddress: Short,
    private val unitAddress: Short,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadDashboardData(scope, pvAddress, spAddress, outAddress, typeCode, typeAddress, unitAddress)
    }
}

/** Coroutine body of DashboardViewModel.refreshState: reads the loop count (0x0909). */
class DashboardLoadCoroutine(private val viewModel: DashboardViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadDashboardLoop()
    }
}

/** Coroutine body of the DRC dashboard poll started by DrcDashboardFragment; it runs on the main thread (it sets LiveData values). */
class DrcLoadCoroutine(
    private val viewModel: DashboardViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { loadDataDrcJob(this, viewModel) }
    }
}
