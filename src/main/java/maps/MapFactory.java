package maps;

import app.listitem.KeyValue;

import java.util.HashMap;

/**
 * Builds a map from key/value pairs; a key given twice keeps its last value.
 */
public final class MapFactory {
    private MapFactory() {
    }

    public static HashMap<String, String> build(KeyValue... pairs) {
        HashMap<String, String> map = new HashMap<>();
        for (KeyValue pair : pairs) {
            map.put(pair.getKey(), pair.getValue());
        }
        return map;
    }
}
