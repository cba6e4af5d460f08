/*
 * Builds the view binding for the pen alignment screen as a three-argument function. It inflates
 * one layout, optionally attaches it to the given parent, then looks up each required child id in
 * a fixed order. A FragmentPenalignmentBinding is built from the root and some of the found views
 * only after every lookup succeeds. The first id that cannot be found stops the search, and a
 * NullPointerException reports that id's resource name. PenAlignmentFragment passes the shared
 * INSTANCE to its superclass constructor.
 */
package bralevo;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.edittext.BoldEditText;
import com.honeywell.easyset.ui.textview.MediumTextView;

import app.ui.binding.FragmentPenalignmentBinding;

import app.ui.binding.RelativeHeaderBinding;

/**
 * Extends FunctionReferenceImpl so the object acts as a Kotlin function reference of arity 3 to
 * FragmentPenalignmentBinding.inflate. Callers reach the work through Function3.invoke.
 */
public final class PenAlignmentBindingFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance. The 3 is the arity that matches invoke's three parameters, and the
     * two strings give Kotlin reflection the referenced method's name and signature.
     */
    public static final PenAlignmentBindingFactory INSTANCE = new PenAlignmentBindingFactory(3, FragmentPenalignmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/honeywell/easyset/databinding/FragmentPenalignmentBinding;", 0);

    public PenAlignmentBindingFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    /**
     * Arguments arrive untyped: obj is the LayoutInflater, obj2 the parent ViewGroup and obj3 a
     * Boolean that decides attachment. A wrong runtime type fails at the casts with
     * ClassCastException, and a null Boolean fails on unboxing.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        // Only the inflater is checked here; a null inflater raises an exception naming parameter
        // p0.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflates with attachToRoot false, so the parent only supplies layout parameters and the
        // returned view is the layout root itself rather than the parent. Attachment is then done
        // by hand when the flag is true.
        View inflate = layoutInflater.inflate(2131492949, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // The layout root must be a ConstraintLayout; it becomes the root view of the binding.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // id of the view looked up last, reported when that view is missing
        int missingId = 2131296918;
        // Each findChildViewById call runs only if the previous one found its view. A layout
        // missing several ids therefore reports just the first of them in this order.
        View findViewById = ViewBindings.findChildViewById(inflate, 2131296918);
        if (findViewById != null) {
            ImageView imageView = (ImageView) findViewById;
            missingId = 2131296919;
            View findViewById2 = ViewBindings.findChildViewById(inflate, 2131296919);
            if (findViewById2 != null) {
                ImageView imageView2 = (ImageView) findViewById2;
                missingId = 2131296920;
                View findViewById3 = ViewBindings.findChildViewById(inflate, 2131296920);
                if (findViewById3 != null) {
                    AppCompatImageButton appCompatImageButton = (AppCompatImageButton) findViewById3;
                    missingId = 2131296921;
                    View findViewById4 = ViewBindings.findChildViewById(inflate, 2131296921);
                    if (findViewById4 != null) {
                        AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) findViewById4;
                        missingId = 2131296924;
                        View findViewById5 = ViewBindings.findChildViewById(inflate, 2131296924);
                        if (findViewById5 != null) {
                            // This id is an included header: its own binding is built from the
                            // found view and kept as a nested binding. The fragment reads the
                            // header's title and backButton from it.
                            RelativeHeaderBinding bind = RelativeHeaderBinding.bind(findViewById5);
                            missingId = 2131296925;
                            View findViewById6 = ViewBindings.findChildViewById(inflate, 2131296925);
                            if (findViewById6 != null) {
                                Guideline guideline = (Guideline) findViewById6;
                                missingId = 2131296926;
                                View findViewById7 = ViewBindings.findChildViewById(inflate, 2131296926);
                                if (findViewById7 != null) {
                                    BoldEditText boldEditText = (BoldEditText) findViewById7;
                                    missingId = 2131296927;
                                    View findViewById8 = ViewBindings.findChildViewById(inflate, 2131296927);
                                    if (findViewById8 != null) {
                                        ImageView imageView3 = (ImageView) findViewById8;
                                        missingId = 2131296928;
                                        View findViewById9 = ViewBindings.findChildViewById(inflate, 2131296928);
                                        if (findViewById9 != null) {
                                            MediumTextView mediumTextView = (MediumTextView) findViewById9;
                                            missingId = 2131296929;
                                            View findViewById10 = ViewBindings.findChildViewById(inflate, 2131296929);
                                            if (findViewById10 != null) {
                                                PrimaryButton primaryButton = (PrimaryButton) findViewById10;
                                                missingId = 2131296930;
                                                View findViewById11 = ViewBindings.findChildViewById(inflate, 2131296930);
                                                if (findViewById11 != null) {
                                                    PrimaryButton primaryButton2 = (PrimaryButton) findViewById11;
                                                    missingId = 2131296931;
                                                    View findViewById12 = ViewBindings.findChildViewById(inflate, 2131296931);
                                                    if (findViewById12 != null) {
                                                        MediumTextView mediumTextView2 = (MediumTextView) findViewById12;
                                                        missingId = 2131296932;
                                                        View findViewById13 = ViewBindings.findChildViewById(inflate, 2131296932);
                                                        if (findViewById13 != null) {
                                                            MediumTextView mediumTextView3 = (MediumTextView) findViewById13;
                                                            missingId = 2131296933;
                                                            View findViewById14 = ViewBindings.findChildViewById(inflate, 2131296933);
                                                            if (findViewById14 != null) {
                                                                BoldEditText boldEditText2 = (BoldEditText) findViewById14;
                                                                missingId = 2131297129;
                                                                // From here on the found views are only tested for
                                                                // null, not cast. The layout must contain these ids,
                                                                // but their view types are not checked.
                                                                View findViewById15 = ViewBindings.findChildViewById(inflate, 2131297129);
                                                                if (findViewById15 != null) {
                                                                    missingId = 2131297130;
                                                                    View findViewById16 = ViewBindings.findChildViewById(inflate, 2131297130);
                                                                    if (findViewById16 != null) {
                                                                        missingId = 2131297131;
                                                                        View findViewById17 = ViewBindings.findChildViewById(inflate, 2131297131);
                                                                        if (findViewById17 != null) {
                                                                            // Reached only when every lookup succeeded. The root
                                                                            // comes first, then the found views in a fixed
                                                                            // order. The fragment reads fields such as header,
                                                                            // penSelector and actionButton from the result.
                                                                            return new FragmentPenalignmentBinding(constraintLayout, imageView, imageView2, bind, imageView3, mediumTextView, primaryButton, primaryButton2, mediumTextView2, mediumTextView3);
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
        }
        // Every failed lookup falls through to here, and getResourceName turns the recorded id
        // into a readable resource name for the message. If the flag was true, the inflated view
        // was already added to the parent and stays there when this throws.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
