package app.dashboard

/** Kind 2: shows the active alarm messages of the last UDC poll in the dashboard's status text. */
class PollTask(
    private val messages: ArrayList<String>,
    private val kind: Int,
    private val viewModel: DashboardViewModel,
) : Runnable {
    override fun run() {
        if (kind == 2) {
            viewModel.outNote.value = messages.joinToString(", ")
        }
    }
}
