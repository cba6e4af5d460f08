/*
 * Inflates one layout into a FragmentDashboardBinding through a Function3 that takes a
 * LayoutInflater, a parent ViewGroup and an attach flag. invoke inflates without attaching and
 * adds the view to the parent itself when the flag is true. It then looks up 29 child views by id
 * in a fixed order. Twenty of them, with the root cast to ConstraintLayout, go into the binding
 * constructor; the other nine only have to exist. The first lookup that comes back null ends the
 * chain, and its id becomes a resource name in a NullPointerException message. invoke reads and
 * writes no fields, so the shared INSTANCE can serve every inflation.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui.binding.FragmentDashboardBinding;
import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

import androidx.viewbinding.ViewBindings;
import Z2.h;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;

/**
 * The three arguments arrive as Object and are cast inside invoke. The constructor only forwards
 * arity, owner class, name, signature and flags to the FunctionReferenceImpl base.
 */
public final class DashboardBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Built with arity 3, the same as invoke's three parameters. The class has no instance fields,
     * so this one object can be handed to every caller.
     */
    public static final DashboardBindingInflater INSTANCE = new DashboardBindingInflater(3, FragmentDashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/honeywell/easyset/databinding/FragmentDashboardBinding;", 0);

    /**
     * A FragmentDashboardBinding is returned only when every lookup succeeds. Any missing child
     * makes the method throw instead, so a caller never receives a partly filled binding.
     */
    @Override
    public final Object invoke(Object inflaterObj, Object parentObj, Object attachObj) {
        // A wrong argument type throws ClassCastException in these casts, before anything is
        // inflated.
        LayoutInflater inflater = (LayoutInflater) inflaterObj;
        // viewGroup may be null for inflate itself; it is dereferenced only by addView when
        // attachToParent is true.
        ViewGroup viewGroup = (ViewGroup) parentObj;
        // A null attachObj throws NullPointerException when booleanValue is called.
        boolean attachToParent = ((Boolean) attachObj).booleanValue();
        h.e(inflater, "p0");
        // attachToRoot is always false here. The parent, if given, still supplies layout params
        // for the root. The call returns the inflated root rather than the parent, and the
        // ConstraintLayout cast at the end depends on that.
        View inflate = inflater.inflate(2131492940, viewGroup, false);
        // Attaching is done by hand right after inflation and before any child check. If a child
        // turns out to be missing and the method throws, the view is already in the parent. A true
        // flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Each required child view is looked up in turn; i keeps the id of the one being checked
        int i = 2131296260;
        // Every level follows one pattern: set i, search below the root for that id, and go deeper
        // only on a non-null result. A view that has the id but another class makes the cast throw
        // ClassCastException rather than count as missing. Results that are cast but not stored,
        // like this ConstraintLayout, are presence checks only.
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296260)) != null) {
            i = 2131296493;
            // Presence check only; the Guideline is not passed to the binding.
            if (((Guideline) ViewBindings.findChildViewById(inflate, 2131296493)) != null) {
                i = 2131296499;
                // This BoldTextview is checked and then dropped, yet a missing one still aborts
                // the whole inflation.
                if (((BoldTextview) ViewBindings.findChildViewById(inflate, 2131296499)) != null) {
                    i = 2131296500;
                    // First view that is kept. mediumTextView becomes the binding's second
                    // constructor argument, right after the root.
                    MediumTextView mediumTextView = (MediumTextView) ViewBindings.findChildViewById(inflate, 2131296500);
                    if (mediumTextView != null) {
                        i = 2131296501;
                        BoldTextview boldTextview = (BoldTextview) ViewBindings.findChildViewById(inflate, 2131296501);
                        if (boldTextview != null) {
                            i = 2131296514;
                            BoldTextview boldTextview2 = (BoldTextview) ViewBindings.findChildViewById(inflate, 2131296514);
                            if (boldTextview2 != null) {
                                i = 2131296515;
                                MediumTextView mediumTextView2 = (MediumTextView) ViewBindings.findChildViewById(inflate, 2131296515);
                                if (mediumTextView2 != null) {
                                    i = 2131296520;
                                    BoldTextview boldTextview3 = (BoldTextview) ViewBindings.findChildViewById(inflate, 2131296520);
                                    if (boldTextview3 != null) {
                                        i = 2131296523;
                                        BoldTextview boldTextview4 = (BoldTextview) ViewBindings.findChildViewById(inflate, 2131296523);
                                        if (boldTextview4 != null) {
                                            i = 2131296524;
                                            MediumTextView mediumTextView3 = (MediumTextView) ViewBindings.findChildViewById(inflate, 2131296524);
                                            if (mediumTextView3 != null) {
                                                i = 2131296525;
                                                BoldTextview boldTextview5 = (BoldTextview) ViewBindings.findChildViewById(inflate, 2131296525);
                                                if (boldTextview5 != null) {
                                                    i = 2131296581;
                                                    // Another Guideline that only has to exist; kept
                                                    // views continue with boldTextview6.
                                                    if (((Guideline) ViewBindings.findChildViewById(inflate, 2131296581)) != null) {
                                                        i = 2131296623;
                                                        BoldTextview boldTextview6 = (BoldTextview) ViewBindings.findChildViewById(inflate, 2131296623);
                                                        if (boldTextview6 != null) {
                                                            i = 2131296952;
                                                            // A second ConstraintLayout that is checked but not
                                                            // stored.
                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296952)) != null) {
                                                                i = 2131296957;
                                                                if (((Guideline) ViewBindings.findChildViewById(inflate, 2131296957)) != null) {
                                                                    i = 2131297098;
                                                                    MediumTextView mediumTextView4 = (MediumTextView) ViewBindings.findChildViewById(inflate, 2131297098);
                                                                    if (mediumTextView4 != null) {
                                                                        i = 2131297099;
                                                                        BoldTextview boldTextview7 = (BoldTextview) ViewBindings.findChildViewById(inflate, 2131297099);
                                                                        if (boldTextview7 != null) {
                                                                            i = 2131297100;
                                                                            BoldTextview boldTextview8 = (BoldTextview) ViewBindings.findChildViewById(inflate, 2131297100);
                                                                            if (boldTextview8 != null) {
                                                                                i = 2131297101;
                                                                                // This Barrier and the two Barriers below are
                                                                                // presence checks only. For example, if every
                                                                                // earlier view exists but this one is missing, i
                                                                                // stays 2131297101. All later lookups are skipped
                                                                                // and control falls through to the throw.
                                                                                if (((Barrier) ViewBindings.findChildViewById(inflate, 2131297101)) != null) {
                                                                                    i = 2131297102;
                                                                                    MediumTextView mediumTextView5 = (MediumTextView) ViewBindings.findChildViewById(inflate, 2131297102);
                                                                                    if (mediumTextView5 != null) {
                                                                                        i = 2131297103;
                                                                                        BoldTextview boldTextview9 = (BoldTextview) ViewBindings.findChildViewById(inflate, 2131297103);
                                                                                        if (boldTextview9 != null) {
                                                                                            i = 2131297104;
                                                                                            BoldTextview boldTextview10 = (BoldTextview) ViewBindings.findChildViewById(inflate, 2131297104);
                                                                                            if (boldTextview10 != null) {
                                                                                                i = 2131297105;
                                                                                                if (((Barrier) ViewBindings.findChildViewById(inflate, 2131297105)) != null) {
                                                                                                    i = 2131297106;
                                                                                                    MediumTextView mediumTextView6 = (MediumTextView) ViewBindings.findChildViewById(inflate, 2131297106);
                                                                                                    if (mediumTextView6 != null) {
                                                                                                        i = 2131297107;
                                                                                                        BoldTextview boldTextview11 = (BoldTextview) ViewBindings.findChildViewById(inflate, 2131297107);
                                                                                                        if (boldTextview11 != null) {
                                                                                                            i = 2131297108;
                                                                                                            BoldTextview boldTextview12 = (BoldTextview) ViewBindings.findChildViewById(inflate, 2131297108);
                                                                                                            if (boldTextview12 != null) {
                                                                                                                i = 2131297109;
                                                                                                                if (((Barrier) ViewBindings.findChildViewById(inflate, 2131297109)) != null) {
                                                                                                                    i = 2131297110;
                                                                                                                    MediumTextView mediumTextView7 = (MediumTextView) ViewBindings.findChildViewById(inflate, 2131297110);
                                                                                                                    if (mediumTextView7 != null) {
                                                                                                                        i = 2131297111;
                                                                                                                        BoldTextview boldTextview13 = (BoldTextview) ViewBindings.findChildViewById(inflate, 2131297111);
                                                                                                                        if (boldTextview13 != null) {
                                                                                                                            // Reached only when all 29 lookups returned
                                                                                                                            // non-null. The 20 kept views follow the root in the
                                                                                                                            // order they were looked up. The root cast throws
                                                                                                                            // ClassCastException if the layout's top element is
                                                                                                                            // not a ConstraintLayout.
                                                                                                                            return new FragmentDashboardBinding((ConstraintLayout) inflate, mediumTextView, boldTextview, boldTextview2, mediumTextView2, boldTextview3, boldTextview4, mediumTextView3, boldTextview5, boldTextview6, mediumTextView4, boldTextview7, boldTextview8, mediumTextView5, boldTextview9, boldTextview10, mediumTextView6, boldTextview11, boldTextview12, mediumTextView7, boldTextview13);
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
        // Every failed check leaves the nested ifs and lands here with i still holding the id that
        // came back null. getResourceName turns that id into a package:type/name string for the
        // message. An id the resources do not know would throw Resources.NotFoundException here
        // instead.
        String resourceName = inflate.getResources().getResourceName(i);
        // On this path no binding is returned; the caller gets an unchecked exception rather than
        // a null result.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * All five values go to FunctionReferenceImpl unchanged. INSTANCE passes 3, the binding class, "inflate", a
     * signature string and 0.
     */
    public DashboardBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
