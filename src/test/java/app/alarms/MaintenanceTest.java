package app.alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import adapters.DeviceListAdapter;
import app.ble.ItemAdapter;
import app.ble.model.BleDevice;
import app.ble2.AppPrefs;
import app.bluetooth.BleConnection;
import app.bluetooth.ControllerSession;

import com.honeywell.easyset.UDCApplication;
import com.honeywell.easyset.dashboard.DashBoardContainerActivity;
import com.honeywell.easyset.dashboard.maintenance.ui.CommunicationAndStatusActivity;
import com.honeywell.easyset.dashboard.maintenance.ui.LoopActivity;
import com.honeywell.easyset.databinding.FragmentMaintenanceBinding;

import controller.SimulatedController;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import maintenance.MaintenanceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The MAINTENANCE tab on a logged-in simulated UDC2800: the maintenance directory lists its
 * screens, the loop screen shows loop 1's data, the communication screen the three link states.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class MaintenanceTest {
    private SimulatedController controller;

    private static void idleUntil(BooleanSupplier condition, String what) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private static List<String> rows(DeviceListAdapter adapter) {
        List<String> rows = new ArrayList<>();
        for (Object item : adapter.items) {
            rows.add(DeviceListAdapter.rowText(item));
        }
        return rows;
    }

    @Before
    public void logIn() throws InterruptedException {
        controller = new SimulatedController(SimulatedController.Model.UDC2800, "1234", "1.2", true);
        // Loop 1: PV 12.5, SP 20, OUT 55, auto with LSP1, nothing failed.
        ByteBuffer loop = ByteBuffer.allocate(19);
        loop.putFloat(12.5f).putFloat(20f).putFloat(55f).put((byte) 0).put((byte) 0).put((byte) 0x14);
        controller.putFile(0x7B10, 19, loop.array());
        controller.putFile(0x7BF0, 3, new byte[]{1, 0, 1});
        controller.putFile(0x7C00, 1, new byte[16]);
        AppPrefs.crcEnabled = controller.crc;
        ControllerSession.login(controller, "1234");
        BleConnection.setSession(new BleDevice(BleConnection.device, null));
    }

    @After
    public void disconnect() {
        BleConnection.disconnect();
        BleConnection.setSession(null);
    }

    @Test
    public void maintenanceListsTheControllersScreens() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashBoardContainerActivity.class).putExtra("selected_tab", "MAINTENANCE");
        DashBoardContainerActivity activity = Robolectric.buildActivity(DashBoardContainerActivity.class, intent).setup().get();
        MaintenanceFragment fragment = (MaintenanceFragment) activity.getSupportFragmentManager().findFragmentByTag("MAINTENANCE");
        idleUntil(() -> {
            RecyclerView list = ((FragmentMaintenanceBinding) fragment.binding).recyclerView;
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 3;
        }, "the maintenance entries");
        ItemAdapter adapter = (ItemAdapter) ((FragmentMaintenanceBinding) fragment.binding).recyclerView.getAdapter();
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void loopScreenShowsLoopOne() throws InterruptedException {
        LoopActivity activity = Robolectric.buildActivity(LoopActivity.class).setup().get();
        idleUntil(() -> activity.items.size() == 1, "the loop list");
        activity.viewModel.select("LOOP 1");
        idleUntil(() -> activity.adapter.items.size() > 3, "loop 1's rows");
        List<String> rows = rows(activity.adapter);
        assertEquals("PV: 12.5", rows.get(0));
        assertEquals("SP: 20.0", rows.get(1));
    }

    @Test
    public void communicationStatusShowsTheLinks() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunicationAndStatusActivity.class).putExtra("from", (short) 31728);
        CommunicationAndStatusActivity activity = Robolectric.buildActivity(CommunicationAndStatusActivity.class, intent).setup().get();
        idleUntil(() -> activity.adapter != null && activity.adapter.items.size() == 3, "the three link rows");
        List<String> rows = rows(activity.adapter);
        assertTrue(rows.get(0), rows.get(0).startsWith("RS485 Status: "));
        assertTrue(rows.get(1), rows.get(1).startsWith("Ethernet Status: "));
        assertTrue(rows.get(2), rows.get(2).startsWith("Bluetooth Status: "));
    }
}
