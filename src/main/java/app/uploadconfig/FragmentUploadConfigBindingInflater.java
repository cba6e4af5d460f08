/*
 * Builds the upload screen's view binding from three inputs: the layout inflater, the parent view
 * and an attach flag. It inflates the layout, adds it to the parent only when the flag is set, and
 * then looks up six required child views by id. If all six are found, it wraps the root ScrollView
 * and five of those views in a FragmentUploadConfigBinding. INFLATOR is the single shared
 * instance, passed to the fragment's superclass as its Function3.
 */
package app.uploadconfig;

import androidx.viewbinding.ViewBindings;


import kotlin.jvm.internal.FunctionReferenceImpl;
import Z2.h;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.progressbar.SimpleRoundProgress;
import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

import app.ui.binding.FragmentUploadConfigBinding;
import kotlin.jvm.functions.Function3;

public final class FragmentUploadConfigBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3, the owner class, the name and the JVM signature describe the referenced inflate
     * function for FunctionReferenceImpl; invoke below does the actual work.
     */
    public static final FragmentUploadConfigBindingInflater INFLATOR = new FragmentUploadConfigBindingInflater(3, FragmentUploadConfigBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/honeywell/easyset/databinding/FragmentUploadConfigBinding;",
            0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Function3 delivers untyped arguments, so a wrong type fails here with a
        // ClassCastException, and a null third argument fails when it is unboxed.
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        h.e(layoutInflater, "p0");
        // Passing false still lets the parent supply layout params, but adding the view is left to
        // the explicit step below, which runs only for a true flag.
        View inflate = layoutInflater.inflate(2131492950, viewGroup, false);
        if (booleanValue) {
            // Attaching needs a non-null parent; with a null viewGroup and a true flag this call
            // throws.
            viewGroup.addView(inflate);
        }
        // Each required view is looked up in turn; i keeps the id of the one that is missing
        int i = 2131296273;
        // The first lookup that returns null skips all later lookups and falls through to the
        // throw.
        PrimaryButton primaryButton = (PrimaryButton) ViewBindings.findChildViewById(inflate, 2131296273);
        if (primaryButton != null) {
            i = 2131296942;
            BoldTextview boldTextview = (BoldTextview) ViewBindings.findChildViewById(inflate, 2131296942);
            if (boldTextview != null) {
                i = 2131296944;
                SimpleRoundProgress simpleRoundProgress = (SimpleRoundProgress) ViewBindings.findChildViewById(inflate, 2131296944);
                if (simpleRoundProgress != null) {
                    i = 2131296964;
                    PrimaryButton primaryButton2 = (PrimaryButton) ViewBindings.findChildViewById(inflate, 2131296964);
                    if (primaryButton2 != null) {
                        i = 2131296991;
                        MediumTextView mediumTextView = (MediumTextView) ViewBindings.findChildViewById(inflate, 2131296991);
                        if (mediumTextView != null) {
                            i = 2131297027;
                            PrimaryButton primaryButton3 = (PrimaryButton) ViewBindings.findChildViewById(inflate, 2131297027);
                            if (primaryButton3 != null) {
                                // The layout root must be a ScrollView, or this cast throws a
                                // ClassCastException.
                                return new FragmentUploadConfigBinding((ScrollView) inflate, primaryButton, boldTextview, simpleRoundProgress, primaryButton2, primaryButton3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. For example, if the third lookup fails, i is
        // 2131296944, and that id's resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Forwards the reference metadata unchanged to FunctionReferenceImpl.
     */
    public FragmentUploadConfigBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
