/*
 * Fills a dashboard screen from DashboardViewModel. onViewCreated gets the view model, resets its
 * data and attaches one observer per LiveData, each writing its value as text into a view of
 * FragmentDashboardBinding. It then calls writeDrcSettings with one of two argument sets, chosen
 * by the shared mode flag. onResume hides or shows some views and moves the alarm count based on
 * the device model from DataManager, and onPause cancels the view model's jobs. onViewCreated must
 * run before onResume or onPause touch viewModel. onBluetoothReady and a lost connection both
 * reset the data and restore black label colours.
 */
package app.dashboard

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.ble2.BluetoothFragment
import app.datamanager.DataManager
import app.hamburger.ui.FunctionObserverAdapter
import app.ui.binding.FragmentDashboardBinding
import com.honeywell.easyset.R

class AlarmFragment :
    BluetoothFragment(FragmentDashboardBinding::inflate) {

    private val statusLiveData = MutableLiveData("")
    /**
     * Assigned in onViewCreated; reading it before then, as onResume and onPause do, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DashboardViewModel

    companion object {
        @JvmField var mode = 1
    }

    override fun onPause() {
        // The view model's jobs are cancelled each time the fragment leaves the foreground, before
        // the superclass handles the pause.
        viewModel.cancelJobs()
        super.onPause()
    }

    override fun onResume() {

        super.onResume()
        // fails early if the view model has not been created yet
        viewModel

        // Only one exact model string gets the trimmed layout. Any other model, including a null
        // one, fails the equality check and gets the full layout through showViews.
        if (DataManager.getDeviceModel() == "UDC2800L") {
            val node: FragmentDashboardBinding = binding as FragmentDashboardBinding

            // INVISIBLE keeps the mode and DI state slots in the layout, so views constrained to
            // them stay in place, while GONE removes the DI count and alarm label from the layout
            // entirely.
            node.tvMode.visibility = View.INVISIBLE
            node.tvDiState.visibility = View.INVISIBLE
            node.tvDiCount.visibility = View.GONE
            node.tvAlarmLabel.visibility = View.GONE

            val layoutParams = node.tvAlarm
            // Setting topToBottom to -1, ConstraintLayout's UNSET, drops the alarm count's link to
            // the view above, and the top margin of 20 pixels applies instead. The params are
            // assigned back so the view lays itself out again. showViews restores both values.
            layoutParams.layoutParams = (layoutParams.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = 20
                topToBottom = -1
            }
        } else {

            showViews()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The view model is scoped to this fragment's own ViewModelStore, so it lasts as long as
        // the fragment and is not shared with the activity or other fragments.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[DashboardViewModel::class]
        requireActivity().supportFragmentManager
        val node: FragmentDashboardBinding = binding as FragmentDashboardBinding

        // setTextColors never touches tvStatus, so the status line stays red after later colour
        // resets.
        node.tvStatus.setTextColor(
            resources.getColor(
                R.color.warning_red, null
            )
        )

        setTextColors()

        viewModel.resetUdcData()
        // Every observer is bound to viewLifecycleOwner. Each one stops when the view is
        // destroyed, is not added twice when the view is recreated, and receives the newest value
        // once the view is started.
        viewModel.isConnected.observe(viewLifecycleOwner, FunctionObserverAdapter(::updateConnectionStatusIcon, 6))
        viewModel.modeLabel.observe(viewLifecycleOwner, FunctionObserverAdapter({ label ->
                (binding as FragmentDashboardBinding).tvMode.text = label.toString()
            }, 6))
        viewModel.manualLabel.observe(viewLifecycleOwner, FunctionObserverAdapter(::updateWriteManualLabelText, 6))
        viewModel.alarmLabel.observe(viewLifecycleOwner, FunctionObserverAdapter({ label ->
                val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
                node.tvAlarmLabel.text = label.toString()
            }, 6))
        viewModel.alarmCount.observe(viewLifecycleOwner, FunctionObserverAdapter(::updateWriteAlarmCountText, 6))
        viewModel.alarmState.observe(viewLifecycleOwner, FunctionObserverAdapter({ state ->
                val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
                node.tvAlarmState.text = state.toString()
            }, 6))

        viewModel.diLabel.observe(viewLifecycleOwner, FunctionObserverAdapter({ label ->
                val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
                node.tvDiLabel.text = label.toString()
            }, 6))
        viewModel.diCount.observe(viewLifecycleOwner, FunctionObserverAdapter({ count ->
                val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
                node.tvDiCount.text = count.toString()
            }, 6))
        viewModel.diState.observe(viewLifecycleOwner, FunctionObserverAdapter({ state ->
                val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
                node.tvDiState.text = state.toString()
            }, 6))

        viewModel.doLabel.observe(viewLifecycleOwner, FunctionObserverAdapter({ label ->
                val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
                node.tvDoLabel.text = label.toString()
            }, 6))
        viewModel.doCount.observe(viewLifecycleOwner, FunctionObserverAdapter({ count ->
                val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
                node.tvDoCount.text = count.toString()
            }, 6))
        viewModel.doState.observe(viewLifecycleOwner, FunctionObserverAdapter({ state ->
                val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
                node.tvDoState.text = state.toString()
            }, 6))
        // The tag text sits inside the first child of the included layout. The safe call and the
        // TextView check skip the update, instead of throwing, when that child or the tag view is
        // missing or is not a TextView.
        viewModel.pvText.observe(viewLifecycleOwner, FunctionObserverAdapter({ text ->
                val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
                (node.dataLayoutShort.root.getChildAt(0)
                    ?.findViewById<View>(R.id.textViewTag)).apply {
                    if (this is TextView) {
                        setText(text.toString())
                    }
                }
            }, 6))
        // The PV value and label go into the short layout's value and unit views, so pvLabel is
        // what appears as the unit.
        viewModel.pvValue.observe(viewLifecycleOwner, FunctionObserverAdapter({ value ->
                val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
                node.dataLayoutShort.textViewValue.text = value.toString()
            }, 6))
        viewModel.pvLabel.observe(viewLifecycleOwner, FunctionObserverAdapter({ label ->
                val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
                node.dataLayoutShort.unit.text = label.toString()
            }, 6))
        viewModel.spLabel.observe(viewLifecycleOwner, FunctionObserverAdapter({ text ->
                val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
                (node.dataLayout.root.getChildAt(0)
                    ?.findViewById<View>(R.id.textViewTag)).apply {
                    if (this is TextView) {
                        setText(text.toString())
                    }
                }
            }, 6))
        viewModel.spValue.observe(viewLifecycleOwner, FunctionObserverAdapter({ value ->
                val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
                node.dataLayout.textViewValue.text = value.toString()
            }, 6))
        viewModel.spUnit.observe(viewLifecycleOwner, FunctionObserverAdapter({ unit ->
                val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
                node.dataLayout.unit.text = unit.toString()
            }, 6))
        // Only the output label goes into dataLayout3. outValue and outUnit below write to
        // textViewOutVal and unit3 directly on the binding.
        viewModel.outLabel.observe(viewLifecycleOwner, FunctionObserverAdapter({ text ->
                val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
                (node.dataLayout3.root.getChildAt(0)
                    ?.findViewById<View>(R.id.textViewTag)).apply {
                    if (this is TextView) {
                        setText(text.toString())
                    }
                }
            }, 6))

        viewModel.outValue.observe(viewLifecycleOwner, FunctionObserverAdapter({ outValue ->
                val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
                node.textViewOutVal.text = outValue.toString()
            }, 6))
        viewModel.outUnit.observe(viewLifecycleOwner, FunctionObserverAdapter({ outUnit ->
                val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
                node.unit3.text = outUnit.toString()
            }, 6))

        // While busy, only the root view is disabled; Android does not pass isEnabled down to
        // child views.
        viewModel.isBusy.observe(viewLifecycleOwner, FunctionObserverAdapter(::isViewModelBusy, 6))
        viewModel.outNote.observe(viewLifecycleOwner, FunctionObserverAdapter({ note ->
                (binding as FragmentDashboardBinding).tvStatus.text = note.toString()
            }, 6))

        // With the default mode 1, or with mode 3, the first argument set is written; with mode 2
        // or any other value the second set is written. In both cases the mode itself is passed as
        // the last argument.
        if (mode == 1 || mode == 3) {
            viewModel.writeDrcSettings(
                64, 68,
                70, 1991, 1992,
                mode
            )
        } else {
            viewModel.writeDrcSettings(
                294, 298,
                302, 1993, 1994,
                mode
            )
        }
    }

    /**
     * Unlike onResume, this always calls showViews, so the full layout comes back even for the
     * trimmed model until the next onResume.
     */
    override fun onBluetoothReady() {
        viewModel.resetUdcData()
        setTextColors()
        showViews()
    }

    /**
     * Turns the mode, manual, DO label, DI state, alarm label, DI label and alarm state texts
     * black. tvStatus, the counts, the DO state and the values keep their colours.
     */
    fun setTextColors(){
        val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
        node.tvMode.setTextColor(
            resources.getColor(
                R.color.black, null
            )
        )
        node.tvManual.setTextColor(
            resources.getColor(
                R.color.black, null
            )
        )
        node.tvDoLabel.setTextColor(
            resources.getColor(
                R.color.black, null
            )
        )
        node.tvDiState.setTextColor(
            resources.getColor(
                R.color.black, null
            )
        )
        node.tvAlarmLabel.setTextColor(
            resources.getColor(
                R.color.black, null
            )
        )
        node.tvDiLabel.setTextColor(
            resources.getColor(
                R.color.black, null
            )
        )
        node.tvAlarmState.setTextColor(
            resources.getColor(
                R.color.black, null
            )
        )
    }

    /**
     * Only false acts; true leaves the screen unchanged.
     */
    fun updateConnectionStatusIcon(connected: Boolean) {
        // A lost link clears the values and restores the label colours.
        if (!connected) {
            viewModel.resetUdcData()
            setTextColors()
        }
    }

    fun updateWriteManualLabelText(label: String) {
        (binding as FragmentDashboardBinding).tvManual.text = label
    }

    /**
     * Writes to tvAlarm, the same view that onResume and showViews reposition.
     */
    fun updateWriteAlarmCountText(count: Int) {
        (binding as FragmentDashboardBinding).tvAlarm.text = count.toString()
    }

    fun isViewModelBusy(busy: Boolean) {
        (binding as FragmentDashboardBinding).root.isEnabled = !busy
    }

    /**
     * Reverses onResume's trimming: all four views become visible, the alarm count's top margin
     * goes back to 0, and its top is anchored again to the bottom of viewAboveAlarm.
     */
    fun showViews() {
        val node: FragmentDashboardBinding = binding as FragmentDashboardBinding
        node.tvMode.visibility = View.VISIBLE
        node.tvDiState.visibility = View.VISIBLE
        node.tvDiCount.visibility = View.VISIBLE
        node.tvAlarmLabel.visibility = View.VISIBLE

        val layoutParams = node.tvAlarm
        layoutParams.layoutParams = (layoutParams.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = 0
            topToBottom = node.viewAboveAlarm.id
        }
    }
}
