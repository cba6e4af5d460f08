package g;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The shrunk name of androidx.appcompat.app.AppCompatActivity, which the app's activities extend
 * and the fragments' host lookups return.
 */
public class i extends AppCompatActivity {

    /** getViewModelStore */
    public final androidx.lifecycle.ViewModelStore d() {
        return getViewModelStore();
    }

    /** getDefaultViewModelProviderFactory */
    public final androidx.lifecycle.ViewModelProvider.Factory i() {
        return getDefaultViewModelProviderFactory();
    }

    /** getDefaultViewModelCreationExtras */
    public final e0.d_2 a() {
        return new e0.d_2(getDefaultViewModelCreationExtras());
    }

    /** getSupportFragmentManager, as the shrunk {@link b0.P_2} the activities start transactions on */
    public final b0.P_2 n() {
        return new b0.P_2(getSupportFragmentManager());
    }
}
