package g;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The shrunk name of androidx.appcompat.app.AppCompatActivity, which the app's activities extend
 * and the fragments' host lookups return.
 */
public class i extends AppCompatActivity {
}
