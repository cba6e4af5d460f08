/*
 * Starts a registered activity-result request. launch looks up the request code that the shared
 * ResultRegistry assigned to this launcher's key, records the key in the registry's launchedKeys,
 * then hands the code, contract and input to the registry's onLaunch. unregister passes the key to
 * the registry's unregister. The launcher keeps no state of its own beyond the registry, key and
 * contract it was built with.
 */
package activityresult;

import contract.ResultContract;

import registry.ResultRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultLauncherImpl extends ActivityResultLauncher {
    public final int kind;
    public final ResultRegistry registry;
    public final String key;
    public final ResultContract contract;

    public ActivityResultLauncherImpl(ResultRegistry registry, String key, ResultContract contract, int kind) {
        super();
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(final Object input) {

        final ResultRegistry registry = this.registry;
        LinkedHashMap keyToCode = registry.keyToCode;
        String key = this.key;

        // A missing key means the registry holds no request code for this launcher, so launch
        // throws IllegalStateException before anything is recorded.
        Object current = keyToCode.get(key);
        ResultContract contract = this.contract;

        if (current == null) {
            throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().".toString()));
        } else {
            int requestCode = ((Number) current).intValue();

            ArrayList launchedKeyList = registry.launchedKeys;

            // The key is added before onLaunch and taken out again if onLaunch throws, so
            // launchedKeys keeps only keys whose launch call returned; the exception still reaches
            // the caller.
            launchedKeyList.add(key);

            try {
                registry.onLaunch(requestCode, contract, input);

            } catch (Exception e) {
                launchedKeyList.remove(key);
                throw e;
            }
        }
    }

    public void unregister() {
        this.registry.unregister(this.key);
    }
}
