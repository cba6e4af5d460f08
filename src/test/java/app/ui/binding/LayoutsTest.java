/*
 * Inflates every layout the app itself owns under a themed context, pins a few generated resource
 * ids to fixed numbers, and checks that the generated binding classes reach their child views.
 * Each inflating test gets its inflater from inflater(), which calls FontManager.init before
 * building the inflater, so that call always comes before any layout here is inflated.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.honeywell.easyset.R;
import com.honeywell.easyset.ui.titleview.HomeTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.ble2.FontManager;

/** Every layout inflates with the app's widgets, the numbers the code uses name them, and the bindings find their views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    /**
     * Wraps the application in AppTheme, so theme attributes used in the layouts resolve against
     * it; FontManager.init runs again on every call.
     */
    private LayoutInflater inflater() {
        FontManager.init();
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = inflater();
        // R.layout's public static fields list the linked layouts, library ones included; the two
        // filters below narrow them to the app's own.
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // A layout is skipped by its name prefix alone, whatever package owns it.
            if (name.startsWith("abc_") || name.startsWith("mtrl_") || name.startsWith("m3_") || name.startsWith("material_")
                    || name.startsWith("design_") || name.startsWith("notification_") || name.startsWith("support_")
                    || name.startsWith("select_dialog") || name.startsWith("custom_dialog") || name.startsWith("ime_")
                    || name.startsWith("browser_") || name.startsWith("common_") || name.startsWith("test_")) {
                continue;
            }
            // The null receiver works because R fields are static.
            int id = field.getInt(null);
            // The second filter keeps only ids whose owning package is the app's, so library
            // layouts without a listed prefix are skipped too.
            if (!RuntimeEnvironment.getApplication().getResources().getResourcePackageName(id).equals("com.honeywell.easyset")) {
                continue;
            }
            // With attachToRoot true, inflate returns the FrameLayout passed in, so the check
            // mainly proves inflation threw nothing; the layout name is the failure message.
            assertNotNull(name, inflater.inflate(id, new FrameLayout(RuntimeEnvironment.getApplication()), true));
        }
    }

    @Test
    public void numbersNameTheLayouts() {
        // These compare generated ids with fixed numbers, so a resource change that shifts the
        // generated ids fails this test.
        assertEquals(0x7f0c0053, R.layout.fragment_offline_config);
        assertEquals(0x7f0c0058, R.layout.activity_home);
        assertEquals(0x7f1100ea, R.string.message);
        assertEquals(0x7f090148, R.id.tab_download);
        assertEquals(0x7f050021, R.color.black);
        // An attribute from the material library is checked through that library's own R class.
        assertEquals(0x7f03002e, com.google.android.material.R.attr.alertDialogStyle);
    }

    @Test
    public void bindingsFindTheirViews() {
        LayoutInflater inflater = inflater();
        // Each binding's inflate builds its layout and looks up the children; a non-null field
        // means that lookup found the view.
        ListItemBinding list = ListItemBinding.inflate(inflater);
        // header is itself a binding, so tvTitle is reached through a nested binding.
        assertNotNull(list.header.tvTitle);
        assertNotNull(list.recyclerView);
        ListPageBinding page = ListPageBinding.inflate(inflater);
        // Checks the visibility the layout gives configContainer at first, not just that the view
        // exists.
        assertEquals(View.GONE, page.configContainer.getVisibility());
        // These bindings take a parent and an attach flag; null and false return the root without
        // attaching it.
        assertNotNull(ProgressBinding.inflate(inflater, null, false).progressBar);
        assertNotNull(RecyclerBinding.inflate(inflater).header.imageButton);
        assertNotNull(EditFormBinding.inflate(inflater, null, false).verifySection);
        assertNotNull(ActionItemBinding.inflate(inflater, null, false).primaryButton);
        // The layout number is the one numbersNameTheLayouts pins as activity_home, and the title
        // view is looked up by a raw id.
        View home = inflater.inflate(0x7f0c0058, null, false);
        HomeTitleView title = home.findViewById(2131296454);
        assertNotNull(title.getHomeTitleRefresh());
        // bind wraps an already-inflated view, so activity_digital_inputs must carry the views
        // RelativeHeaderBinding expects.
        RelativeHeaderBinding inputs = RelativeHeaderBinding.bind(inflater.inflate(R.layout.activity_digital_inputs, null, false));
        assertNotNull(inputs.recyclerView);
        assertNotNull(inputs.emptyText);
    }
}
