/*
 * Routes the three-argument save callback of a file-name dialog to one of three screens, chosen by
 * index, and casts the payload to that screen's type. The first argument is the file name, the
 * second is otherwise unused, and the third is a Boolean flag. Every path returns Unit.INSTANCE,
 * and a payload of the wrong type fails with ClassCastException.
 */
package app.config.listeners;



import app.uploadconfig.UploadConfigFragment;

import com.honeywell.easyset.dashboard.commonConfig.ui.ConfigListActivity;
import com.honeywell.easyset.dashboard.commonConfig.ui.EditConfigParamActivity;

import app.enums.ConfigTypeEnum;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ConfigListDialogCallback implements Function3 {
    public final int index;
    public final Object payload;

    public ConfigListDialogCallback(int i, Object obj) {
        this.index = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Object result = Unit.INSTANCE;
        final Object target = this.payload;

        switch (index) {
            case 0:
                String str1 = (String) p1;
                String unusedName = (String) p2;
                ((Boolean) p3).booleanValue();
                int i = ConfigListActivity.DEFAULT_INDEX;
                Z2.h.e(str1, "fileName");
                Z2.h.e(unusedName, "<unused var>");
                ((ConfigListActivity) target).getViewModel().saveCvtFile(str1, false);
                return result;

            case 1:
                String fileName = (String) p1;
                String unusedName2 = (String) p2;
                Boolean boolVal = (Boolean) p3;
                boolVal.booleanValue();
                int i2 = EditConfigParamActivity.DEFAULT_INDEX;
                EditConfigParamActivity editActivity = (EditConfigParamActivity) this.payload;
                Z2.h.e(editActivity, "this$0");
                Z2.h.e(fileName, "fileName");
                Z2.h.e(unusedName2, "<unused var>");
                ConfigTypeEnum configTypeEnum = editActivity.configTypeEnum;
                // Without a config type the save is not attempted and the call ends at throw null.
                if (configTypeEnum != null) {
                    boolean booleanVal = boolVal.booleanValue();
                    editActivity.saveConfiguration(configTypeEnum, fileName, booleanVal);
                    return result;
                } else {
                    Z2.h.h("configTypeEnum");
                    throw null;
                }

            // Any index other than 0 or 1 takes this path and expects an UploadConfigFragment.
            default: // 2
                String name2 = (String) p1;
                String unusedName3 = (String) p2;
                Boolean boolVal2 = (Boolean) p3;
                boolVal2.booleanValue();
                UploadConfigFragment fragment = (UploadConfigFragment) this.payload;
                Z2.h.e(fragment, "this$0");
                Z2.h.e(name2, "fileName");
                Z2.h.e(unusedName3, "<unused var>");
                // Unlike index 0, the upload screen passes the caller's flag on to saveCvtFile.
                fragment.getViewModel().saveCvtFile(name2, boolVal2.booleanValue());
                return result;
        }
    }
}
