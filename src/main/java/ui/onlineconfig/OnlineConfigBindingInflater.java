/*
 * Builds the online-config screen's binding from a LayoutInflater, an optional parent and an
 * attach flag. It inflates one layout, looks up the required child views by ID and stops with a
 * NullPointerException naming the first view that is missing. It is a singleton three-argument
 * function reference, and OnlineConfigFragment passes it to its base class as the way to create
 * its binding.
 */
package ui.onlineconfig;

import androidx.viewbinding.ViewBindings;


import kotlin.jvm.internal.FunctionReferenceImpl;
import Z2.h;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.ui.binding.FragmentOnlineConfigBinding;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.progressbar.SimpleRoundProgress;
import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;
import kotlin.jvm.functions.Function3;

/**
 * Inflates the online config layout into its binding.
 */
public final class OnlineConfigBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The single shared instance. Arity 3 matches the three parameters of invoke, and the name and
     * signature strings describe the binding class's static inflate method that this reference
     * stands for.
     */
    public static final OnlineConfigBindingInflater INSTANCE = new OnlineConfigBindingInflater(3, FragmentOnlineConfigBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/honeywell/easyset/databinding/FragmentOnlineConfigBinding;", 0);

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater inflater = (LayoutInflater) p1;
        ViewGroup parent = (ViewGroup) p2;
        boolean attachToParent = (Boolean) p3;
        h.e(inflater, "p0");
        // The layout is always inflated unattached, so inflate returns the layout root rather than
        // the parent. The root is what the lookups below and the ScrollView cast need, and
        // attaching is done by hand below.
        View inflatedView = inflater.inflate(2131492948, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView throws.
        if (attachToParent) {
            parent.addView(inflatedView);
        }
        // The views are checked one at a time in this order. The first missing ID throws with its
        // resource entry name, and later views are not checked.
        PrimaryButton stopButton = (PrimaryButton) ViewBindings.findChildViewById(inflatedView, 2131296273);
        if (stopButton == null) {
            String resourceName = inflatedView.getResources().getResourceName(2131296273);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            BoldTextview progressText = (BoldTextview) ViewBindings.findChildViewById(inflatedView, 2131296942);
            if (progressText == null) {
                String resourceName2 = inflatedView.getResources().getResourceName(2131296942);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            } else {
                SimpleRoundProgress progress = (SimpleRoundProgress) ViewBindings.findChildViewById(inflatedView, 2131296944);
                if (progress == null) {
                    String resourceName3 = inflatedView.getResources().getResourceName(2131296944);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
                } else {
                    // This view is required in the same way: a layout without it fails here, even
                    // though it is not handed to the binding below.
                    MediumTextView textViewStatus = (MediumTextView) ViewBindings.findChildViewById(inflatedView, 2131296991);
                    if (textViewStatus == null) {
                        String resourceName4 = inflatedView.getResources().getResourceName(2131296991);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
                    } else {
                        PrimaryButton startButton = (PrimaryButton) ViewBindings.findChildViewById(inflatedView, 2131297027);
                        if (startButton == null) {
                            String resourceName5 = inflatedView.getResources().getResourceName(2131297027);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
                        } else {
                            // This cast requires the layout's root element to be a ScrollView; any
                            // other root throws ClassCastException.
                            ScrollView scrollView = (ScrollView) inflatedView;
                            // Constructor order is root, stop button, progress text, progress bar,
                            // start button. Swapping two views of the same type would compile
                            // without error.
                            return new FragmentOnlineConfigBinding(scrollView, stopButton, progressText, progress, startButton);
                        }
                    }
                }
            }
        }
    }

    /**
     * The arguments pass straight to FunctionReferenceImpl. Within this code only INSTANCE calls
     * this constructor.
     */
    public OnlineConfigBindingInflater(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
