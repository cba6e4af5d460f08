/*
 * Converts a config request into a DeviceConfig message. It copies the primary id, then builds a
 * ConfigEntry for each entry info with its name, key, value type and id, and appends the entries
 * in the request's order.
 */
package proto;

import app.crypto.keyproto.ConfigEntry;
import app.crypto.keyproto.ConfigEntryInfo;
import app.crypto.keyproto.ConfigKey;
import app.crypto.keyproto.ConfigRequest;
import app.crypto.keyproto.ConfigValueType;
import app.crypto.keyproto.DeviceConfig;

import com.google.crypto.tink.shaded.protobuf.x_2;

import java.nio.charset.Charset;
import java.util.List;

public abstract class ProtoConfigs {

    public static final int FORMAT_VERSION = 0;

    static {
        Charset.forName("UTF-8");
    }

    public static DeviceConfig buildDeviceConfig(ConfigRequest req) {
        x_2 builder = DeviceConfig.newBuilder();
        int primaryId = req.getPrimaryId();
        builder.e();
        DeviceConfig.setPrimaryId((DeviceConfig) builder.b, primaryId);
        // An empty entry list yields a config with only the primary id set.
        for (ConfigEntryInfo info : (List<ConfigEntryInfo>) req.getEntryList()) {
            x_2 entryBuilder = ConfigEntry.newBuilder();
            // The name is read through info.getData(), while the key, value type and id come
            // straight from info.
            String name = info.getData().getName();
            entryBuilder.e();
            ConfigEntry.setName((ConfigEntry) entryBuilder.b, name);
            ConfigKey configKey = info.getKey();
            entryBuilder.e();
            ConfigEntry.setKey((ConfigEntry) entryBuilder.b, configKey);
            ConfigValueType configValueType = info.getValueType();
            entryBuilder.e();
            ConfigEntry.setValueType((ConfigEntry) entryBuilder.b, configValueType);
            int intValue = info.getId();
            entryBuilder.e();
            ConfigEntry.setId((ConfigEntry) entryBuilder.b, intValue);
            ConfigEntry entry = (ConfigEntry) entryBuilder.b();
            builder.e();
            DeviceConfig.addEntry((DeviceConfig) builder.b, entry);
        }
        return (DeviceConfig) builder.b();
    }
}
