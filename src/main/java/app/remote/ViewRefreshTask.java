package app.remote;

import app.bluetooth.BleConnection;
import app.config.ItemViewHolder;
import app.ui.binding.FragmentEvdeVelBinding;
import app.ui.binding.ParameterItemBinding;

import config.ConfigViewModel;

import evdevel.EvdeVelFragment;

import java.util.HashMap;

/**
 * Delayed view refresh. Kind 10: a parameter row starts listening to its value field once the
 * bound text is in place. Kind 13: the OFFLINE tab, back from an import, lists the stored types
 * again and picks the imported one (BleConnection.lastSent); its model and file follow from the
 * list observers.
 */
public final class ViewRefreshTask implements Runnable {
    public final Object owner;
    public final Object target;
    public final int kind;
    public final boolean flag;

    public ViewRefreshTask(Object owner, Object target, int kind, boolean flag) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        if (kind == 10) {
            ItemViewHolder holder = (ItemViewHolder) owner;
            if (holder.textWatcher != null) {
                ((ParameterItemBinding) target).newValueEt.addTextChangedListener(holder.textWatcher);
            }
            return;
        }
        EvdeVelFragment fragment = (EvdeVelFragment) owner;
        if (fragment.binding == null) {
            return;
        }
        ConfigViewModel viewModel = fragment.getViewModel();
        viewModel.loadDeviceTypes();
        for (int i = 0; i < fragment.selectedFiles.size(); i++) {
            if (String.valueOf(BleConnection.lastSent).equals(((HashMap) fragment.selectedFiles.get(i)).get(fragment.deviceTypeKey))) {
                fragment.selectedIndex = i;
                fragment.lastPosition = -1;
                fragment.lastIndex = -1;
                ((FragmentEvdeVelBinding) fragment.binding).typeDropdown.setText(BleConnection.lastSent);
                viewModel.selectDeviceType(i);
                return;
            }
        }
    }
}
