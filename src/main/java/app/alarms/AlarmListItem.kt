package app.alarms

import app.item.ExpandState

/** One alarm set point row: "AlarmN-SPn", its value, limit, type label and unit. */
class AlarmListItem {
    var expandState: ExpandState = ExpandState.COLLAPSED
    var title: String = ""
    var value: Float = 0f
    var limit: Float = 0f
    var label: String = ""
    var unit: String = ""

    override fun toString(): String = "$title $value $limit $label $unit"
}
