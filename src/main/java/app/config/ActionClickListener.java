/*
 * Routes one click to one of five actions, chosen by actionType, using owner and payload cast to
 * the types that branch expects. Case 0 passes a string to the adapter's secondary callback, and
 * the default case passes a ChoiceItem to its primary listener. Case 1 shows progress and locks
 * the config-version screen's controls, then starts a ConfigVerifyTask on the download view
 * model's scope. Case 2 toggles a detail row's expand state and shows or hides its child layout.
 * Case 3 hands a string to the loop screen's view model. The creator must pair each actionType
 * with owner and payload objects of the matching classes, or the casts in onClick throw
 * ClassCastException.
 */
package app.config;

import android.content.Context;
import android.view.View;

import app.alarms.LoopViewModel;
import app.ble.ItemAdapter;
import app.ble2.ActionResult;
import app.config.sync.ConfigVerifyTask;
import app.config.sync.DownloadConfigViewModel;
import app.config.ui.ConfigVersionFragment;
import app.ui.binding.ActionItemBinding;
import app.ui.binding.DetailBinding;

import choices.ChoiceListener;

import com.honeywell.easyset.dashboard.maintenance.ui.LoopActivity;

import app.device.exception.ReadCommandException;

import details.ItemModel;

import devicemessage.ChoiceItem;

import app.item.ExpandState;

import h3.t_2;

import maintenance.MaintenanceCallback;

import v0.a_2;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 3 have their own cases, and any other value falls to the
     * default ChoiceItem branch.
     */
    public final int actionType;
    /**
     * Object the branch acts on: an ItemAdapter, ConfigVersionFragment, ItemModel or LoopActivity,
     * depending on actionType.
     */
    public final Object owner;
    /**
     * Second object for the branch: a String, ActionItemBinding, DetailBinding or ChoiceItem,
     * depending on actionType.
     */
    public final Object payload;

    public ActionClickListener(Object obj, int i, Object obj2) {
        this.actionType = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Held in a local so case 2 can both assign it and compare against it.
        ExpandState expandState = ExpandState.EXPANDED;
        Object obj = this.payload;
        Object obj2 = this.owner;
        switch (this.actionType) {
            case 0:
                ItemAdapter itemAdapter = (ItemAdapter) obj2;
                Z2.h.e(itemAdapter, "this$0");
                String str = (String) obj;
                // The adapter's secondary slot holds the callback that receives the clicked
                // string.
                MaintenanceCallback maintenanceCallback = (MaintenanceCallback) itemAdapter.secondary;
                maintenanceCallback.invoke(str);
                return;
            case 1:
                ConfigVersionFragment configVersionFragment = (ConfigVersionFragment) obj2;
                Z2.h.e(configVersionFragment, "this$0");
                ActionItemBinding actionItemBinding = (ActionItemBinding) obj;
                Z2.h.e(actionItemBinding, "$this_apply");
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
                Context context = configVersionFragment.requireContext();
                String message = configVersionFragment.getString(2131820588);
                // The progress indicator goes up and both buttons and both options are switched
                // off before the task starts, so more taps don't reach them while verification
                // runs.
                configVersionFragment.progressHelper.showProgress(context, message);
                actionItemBinding.primaryButton.setText(configVersionFragment.getString(2131820588));
                a_2 binding = configVersionFragment.binding;
                Z2.h.b(binding);
                ((ActionItemBinding) binding).primaryButton.setEnabled(false);
                a_2 binding2 = configVersionFragment.binding;
                Z2.h.b(binding2);
                ((ActionItemBinding) binding2).secondaryButton.setEnabled(false);
                actionItemBinding.firstOption.setClickable(false);
                actionItemBinding.secondOption.setClickable(false);
                DownloadConfigViewModel downloadConfigViewModel = configVersionFragment.getDownloadViewModel();
                try {
                    // lets the catch below compile when the exception is a checked one
                    if (false) {
                        throw (ReadCommandException) null;
                    }
                    // A mutable int box shared by every ConfigVerifyTask the lambda below creates.
                    kotlin.jvm.internal.Ref.IntRef ref = new kotlin.jvm.internal.Ref.IntRef();
                    // Each time the lambda runs, it builds a ConfigVerifyTask over the same ref
                    // and view model and invokes it with the given scope and continuation.
                    t_2.j(downloadConfigViewModel.scope, null, (scope, c) -> new ConfigVerifyTask(ref, downloadConfigViewModel).invoke((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) c), 3);
                } catch (ReadCommandException unused) {
                    // A failure surfaces as an ActionResult posted to resultData, so its observers
                    // get the message instead of the click throwing.
                    downloadConfigViewModel.resultData.postValue(new ActionResult("Something went wrong. please try again"));
                }
                return;
            case 2:
                ItemModel itemModel = (ItemModel) obj2;
                Z2.h.e(itemModel, "$model");
                DetailBinding detailBinding = (DetailBinding) obj;
                Z2.h.e(detailBinding, "$this_apply");
                // COLLAPSED becomes EXPANDED, and any other state, EXPANDED included, becomes
                // COLLAPSED.
                itemModel.state = (itemModel.state == ExpandState.COLLAPSED) ? expandState : ExpandState.COLLAPSED;
                View childLayout = detailBinding.childLayout;
                Z2.h.d(childLayout, "childLayout");
                // 0 is View.VISIBLE and 8 is View.GONE, so the child layout follows the new state.
                childLayout.setVisibility(itemModel.state == expandState ? 0 : 8);
                return;
            case 3:
                LoopActivity loopActivity = (LoopActivity) obj2;
                Z2.h.e(loopActivity, "this$0");
                LoopViewModel loopViewModel = loopActivity.viewModel;
                // A viewModel that is still null ends this branch with an exception instead of a
                // selection.
                if (loopViewModel == null) {
                    Z2.h.h("viewModel");
                    throw null;
                }
                String str2 = (String) obj;
                Z2.h.b(str2);
                loopViewModel.select(str2);
                return;
            default:
                ItemAdapter itemAdapter2 = (ItemAdapter) obj2;
                Z2.h.e(itemAdapter2, "this$0");
                ChoiceItem choiceItem = (ChoiceItem) obj;
                // The adapter's primary slot holds the listener that takes the tapped ChoiceItem.
                ChoiceListener choiceListener = (ChoiceListener) itemAdapter2.primary;
                choiceListener.h(choiceItem);
                return;
        }
    }
}
