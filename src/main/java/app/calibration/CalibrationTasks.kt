package app.calibration

import app.device.model.FunctionDataForConfig
import app.hamburger.ui.PenViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The calibration screen's coroutine blocks, in the form its Java launches them
// (h3.t_2.j(scope, null, Block(args, null), 3)); each hands on to the suspend function named.

/** Reads the sensor type and calibration type of [input] (loadSensorName). */
class ChannelReadTask(private val owner: SensorViewModel, private val input: Int, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadSensorName(owner, input)
}

/** Writes the calibration type (fetchCalibration). */
class CalibrationFetcher(
    private val command: FunctionDataForConfig, private val owner: SensorViewModel, private val index: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchCalibration(command, owner, index)
}

/** Zero: register 6408 with option input + 1 (updateAltModeStatus). */
class ZeroCalibrationTask(private val owner: SensorViewModel, private val input: Int, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateAltModeStatus(owner, input)
}

/** Span: register 6408 with option input + 5 (updateModeStatus). */
class SpanCalibrationTask(private val owner: SensorViewModel, private val input: Int, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateModeStatus(owner, input)
}

/** The hardware and calibration lockout reads (6911, 6210) of app.hamburger.ui. */
class HardwareLockoutReader(private val viewModel: PenViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = app.hamburger.ui.HardwareLockoutReader(viewModel)
}

class CalibrationLockoutReader(private val viewModel: PenViewModel, private val enableFlag: Boolean, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = app.hamburger.ui.CalibrationLockoutReader(viewModel, enableFlag)
}
