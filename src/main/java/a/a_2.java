package a;

import android.app.Activity;

import java.io.InputStream;
import java.io.OutputStream;

import app.util.BinaryUtils;

/** A shrunk helper class; each member hands on to the library's or the app's own. */
public final class a_2 {

    private a_2() {
    }

    /** kotlin.ResultKt.throwOnFailure */
    public static void k0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlin.io.ByteStreamsKt.copyTo, with the default buffer */
    public static long r(InputStream in, OutputStream out) {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
    }

    /** hides the soft keyboard, as after every alert the screens show */
    public static void B(Activity activity) {
        BinaryUtils.hideKeyboard(activity);
    }
}
