/*
 * Queries the pen's status and sends the reply back through handleLoginResponse, the same handler
 * that login uses.
 */
package app.hamburger.ui

/**
 * Pen Re-login task
 */
suspend fun PenReloginTask(viewModel: PenViewModel) {
    val response = viewModel.bleManager.queryStatus()
    PenViewModel.handleLoginResponse(viewModel, response)
}
