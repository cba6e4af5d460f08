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

/** Coroutine body of the DRC dashboard poll started by DrcDashboardFragment. */
class DrcLoadCoroutine(private val viewModel: DashboardViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadDataDrcJob(scope, viewModel)
    }
}
