package g;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The shrunk name of androidx.appcompat.app.AppCompatActivity, which the app's activities extend
 * and the fragments' host lookups return.
 */
public class i extends AppCompatActivity {

    /** getSupportFragmentManager, as the shrunk {@link b0.P_2} the activities start transactions on */
    public final b0.P_2 n() {
        return new b0.P_2(getSupportFragmentManager());
    }
}
