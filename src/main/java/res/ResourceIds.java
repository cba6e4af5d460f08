package res;

import com.honeywell.easyset.R;

/** The app's own styleables (res/values/attrs.xml), read by index in the custom views. */
public final class ResourceIds {
    public static final int[] passwordEditText = R.styleable.PasswordEditText;
    public static final int[] roundProgress = R.styleable.SimpleRoundProgress;
    public static final int[] textviewWithDivider = R.styleable.TextviewWithDivider;
}
