/*
 * Inflates the fragment's layout and wraps it in a FragmentEvdeVelBinding, refusing to build the
 * binding unless every required child view is present. Callers use the shared INFLATER as a Kotlin
 * three-argument function. The boxed invoke unboxes the attach flag and delegates to the primitive
 * overload. That overload inflates without attaching, attaches by hand when asked, then resolves
 * twelve children by id through ViewLookup and passes the root plus six of them to the binding
 * constructor.
 */
package app.evdevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.FragmentEvdeVelBinding;
import app.view.ViewLookup;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.textview.MediumTextView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to the binding's inflate method, taking an inflater, a parent and an attach
 * flag, and returning a FragmentEvdeVelBinding.
 */
public final class BindingInflaterFunction extends kotlin.jvm.internal.Lambda<FragmentEvdeVelBinding> implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentEvdeVelBinding> {
    /**
     * Shared instance for code that expects an (inflater, parent, attach) to binding function. The
     * arity of 3 matches Function3.
     */
    public static final BindingInflaterFunction INFLATER = new BindingInflaterFunction(3, FragmentEvdeVelBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/honeywell/easyset/databinding/FragmentEvdeVelBinding;",
            0);

    /**
     * Only the arity reaches the Kotlin Lambda base, which reports it as the function's parameter
     * count.
     */
    public BindingInflaterFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity);
    }

    /**
     * Entry point when called through Function3, where the flag arrives boxed. Unboxing a null
     * flag throws NullPointerException before any inflation.
     */
    @Override
    public FragmentEvdeVelBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        return invoke(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final FragmentEvdeVelBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root itself, not the parent,
        // while still letting a non-null parent supply layout params. Attaching afterwards keeps
        // that return value. When the flag is true the parent must be non-null for addView.
        View viewInflate = inflater.inflate(2131492947, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = 2131296367;
        // The lookups are nested, so each one runs only after all earlier ones succeeded.
        // missingId is set just before each lookup, so it always names the view being checked.
        Barrier barrier = (Barrier) ViewLookup.findChildViewById(viewInflate, 2131296367);
        if (barrier != null) {
            missingId = 2131296368;
            Barrier barrier2 = (Barrier) ViewLookup.findChildViewById(viewInflate, 2131296368);
            if (barrier2 != null) {
                missingId = 2131296382;
                PrimaryButton primaryButton = (PrimaryButton) ViewLookup.findChildViewById(viewInflate, 2131296382);
                if (primaryButton != null) {
                    missingId = 2131296383;
                    PrimaryButton primaryButton2 = (PrimaryButton) ViewLookup.findChildViewById(viewInflate, 2131296383);
                    if (primaryButton2 != null) {
                        missingId = 2131296552;
                        MediumTextView mediumTextView = (MediumTextView) ViewLookup.findChildViewById(viewInflate, 2131296552);
                        if (mediumTextView != null) {
                            missingId = 2131296554;
                            MediumTextView mediumTextView2 = (MediumTextView) ViewLookup.findChildViewById(viewInflate, 2131296554);
                            if (mediumTextView2 != null) {
                                missingId = 2131296646;
                                MediumTextView mediumTextView3 = (MediumTextView) ViewLookup.findChildViewById(viewInflate, 2131296646);
                                if (mediumTextView3 != null) {
                                    missingId = 2131296890;
                                    PrimaryButton primaryButton3 = (PrimaryButton) ViewLookup.findChildViewById(viewInflate, 2131296890);
                                    if (primaryButton3 != null) {
                                        missingId = 2131296991;
                                        MediumTextView mediumTextView4 = (MediumTextView) ViewLookup.findChildViewById(viewInflate, 2131296991);
                                        if (mediumTextView4 != null) {
                                            missingId = 2131297088;
                                            MediumTextView mediumTextView5 = (MediumTextView) ViewLookup.findChildViewById(viewInflate, 2131297088);
                                            if (mediumTextView5 != null) {
                                                missingId = 2131297089;
                                                MediumTextView mediumTextView6 = (MediumTextView) ViewLookup.findChildViewById(viewInflate, 2131297089);
                                                if (mediumTextView6 != null) {
                                                    missingId = 2131297091;
                                                    MediumTextView mediumTextView7 = (MediumTextView) ViewLookup.findChildViewById(viewInflate, 2131297091);
                                                    if (mediumTextView7 != null) {
                                                        // The root must be a ConstraintLayout or the cast
                                                        // throws ClassCastException. The three buttons and
                                                        // the last three text views are passed in lookup
                                                        // order.
                                                        return new FragmentEvdeVelBinding((ConstraintLayout) viewInflate, primaryButton, primaryButton2,
                                                                primaryButton3, mediumTextView5, mediumTextView6, mediumTextView7);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the first barrier is found but
        // the second is not, missingId still holds 2131296368 and its resource name goes into the
        // message. An id unknown to the resources makes getResourceName throw
        // Resources.NotFoundException instead.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
