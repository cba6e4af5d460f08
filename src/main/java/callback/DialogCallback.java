package callback;

import Y2.l_2;

/** A dialog result callback under its shrunk name (h = invoke). */
public interface DialogCallback extends l_2 {
}
