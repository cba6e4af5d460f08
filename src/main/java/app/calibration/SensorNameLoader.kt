/*
 * Loads the input's sensor name, then its calibration index; the index is requested only when a
 * name came back and is passed on only when it is not -1.
 */
package app.calibration

suspend fun loadSensorName(
    owner: SensorViewModel,
    sensorType: Int
) {

    val name =
        owner.fetchSensorName(sensorType)

    owner.sensorNameLive.f(name)

    if (name.isNotEmpty()) {

        val index =
            owner.fetchCalibrationIndex(
                sensorType
            )

        if (index != -1) {

            owner.calibrationIndexLive.f(
                index
            )
        }
    }
}
