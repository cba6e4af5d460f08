/*
 * Inflates the calibration screen and wraps its views in a FragmentCalibrationBinding. It is
 * packaged as a three-argument function object, so the shared INSTANCE can be passed wherever a
 * Function3 of inflater, parent and attach flag is expected. invoke inflates without attaching and
 * adds the root to the parent only on request. It then confirms that every required child exists,
 * binding the header child through RelativeHeaderBinding. Some children, such as the three
 * guidelines, are only checked for presence and never stored in the binding. The first absent
 * child stops the chain and becomes a NullPointerException naming that child's resource.
 */
package app.calibration;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import databinding.FragmentCalibrationBinding;
import app.ui.binding.RelativeHeaderBinding;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

public final class CalibrationBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Metadata handed to FunctionReferenceImpl: arity 3, the binding class, and the name and JVM
     * signature of its static inflate method, with the trailing 0 passed through as-is.
     */
    public static final CalibrationBindingInflater INSTANCE = new CalibrationBindingInflater(3, FragmentCalibrationBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/honeywell/easyset/databinding/FragmentCalibrationBinding;",
            0);

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        LayoutInflater inflater = (LayoutInflater) object;
        ViewGroup group = (ViewGroup) object2;
        // Unboxing throws NullPointerException if the third argument is null; when it is true,
        // group must be non-null or the addView call below fails.
        boolean attach = (Boolean) object3;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // attachToRoot is false so the call returns the inflated root rather than the parent; the
        // child lookups below and the ConstraintLayout cast depend on getting that root.
        View view = inflater.inflate(2131492937, group, false);
        if (attach) {
            group.addView(view);
        }
        // Each required child is looked up in turn; the id of the first missing one is reported
        int id = 2131296391;
        MediumTextView channelText = (MediumTextView) ViewBindings.findChildViewById(view, 2131296391);
        if (channelText != null) {
            id = 2131296392;
            ImageView detailPanel = (ImageView) ViewBindings.findChildViewById(view, 2131296392);
            if (detailPanel != null) {
                id = 2131296393;
                MediumTextView valueText = (MediumTextView) ViewBindings.findChildViewById(view, 2131296393);
                if (valueText != null) {
                    id = 2131296394;
                    MediumTextView modeView = (MediumTextView) ViewBindings.findChildViewById(view, 2131296394);
                    if (modeView != null) {
                        id = 2131296395;
                        View headerView = ViewBindings.findChildViewById(view, 2131296395);
                        if (headerView != null) {
                            // The header is bound as soon as its view is found; if a later child
                            // is missing, this binding is dropped along with everything else.
                            RelativeHeaderBinding header = RelativeHeaderBinding.bind(headerView);
                            id = 2131296397;
                            if ((Guideline) ViewBindings.findChildViewById(view, 2131296397) != null) {
                                id = 2131296398;
                                if ((Guideline) ViewBindings.findChildViewById(view, 2131296398) != null) {
                                    id = 2131296399;
                                    if ((Guideline) ViewBindings.findChildViewById(view, 2131296399) != null) {
                                        // The inflated root itself becomes the binding's root; a
                                        // root of any other type would raise ClassCastException
                                        // here.
                                        ConstraintLayout layout = (ConstraintLayout) view;
                                        id = 2131296401;
                                        PrimaryButton factoryPanel = (PrimaryButton) ViewBindings.findChildViewById(view, 2131296401);
                                        if (factoryPanel != null) {
                                            id = 2131296402;
                                            PrimaryButton fieldPanel = (PrimaryButton) ViewBindings.findChildViewById(view, 2131296402);
                                            if (fieldPanel != null) {
                                                id = 2131296403;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296403) != null) {
                                                    id = 2131296404;
                                                    if ((MediumTextView) ViewBindings.findChildViewById(view, 2131296404) != null) {
                                                        id = 2131296405;
                                                        BoldTextview messageText = (BoldTextview) ViewBindings.findChildViewById(view, 2131296405);
                                                        if (messageText != null) {
                                                            id = 2131297129;
                                                            // These three children are looked up without a cast,
                                                            // so only their presence matters, not their type.
                                                            if (ViewBindings.findChildViewById(view, 2131297129) != null) {
                                                                id = 2131297130;
                                                                if (ViewBindings.findChildViewById(view, 2131297130) != null) {
                                                                    id = 2131297131;
                                                                    if (ViewBindings.findChildViewById(view, 2131297131) != null) {
                                                                        // Reached only when all sixteen lookups succeeded;
                                                                        // the kept views are passed in this fixed
                                                                        // constructor order.
                                                                        return new FragmentCalibrationBinding(layout, channelText, detailPanel, valueText,
                                                                                modeView, header, factoryPanel, fieldPanel, messageText);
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
                    }
                }
            }
        }
        // Falling out of any nested if lands here; getResourceName turns the numeric id into its
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Forwards arity, owner class, name, signature and flags to FunctionReferenceImpl unchanged.
     */
    public CalibrationBindingInflater(int n, Class class_, String string, String string2, int n2) {
        super(n, class_, string, string2, n2);
    }
}
