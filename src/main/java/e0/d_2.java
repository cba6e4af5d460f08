package e0;

import androidx.lifecycle.viewmodel.CreationExtras;

/** The shrunk name under which the screens hand on their default CreationExtras (from {@code a()}). */
public final class d_2 {

    public final CreationExtras a;

    public d_2(CreationExtras extras) {
        this.a = extras;
    }
}
