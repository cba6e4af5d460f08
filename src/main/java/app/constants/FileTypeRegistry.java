package app.constants;

import java.util.ArrayList;
import java.util.Arrays;

/** Keyboards (input method ids) that are accepted without asking the user. */
public final class FileTypeRegistry {
    public static final ArrayList<String> knownInputMethods =
        new ArrayList<>(Arrays.asList("com.google.android.inputmethod.latin"));
    public static final ArrayList<String> allowedMethods = knownInputMethods;

    private FileTypeRegistry() {
    }
}
