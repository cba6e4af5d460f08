/*
 * Inflates the DRC dashboard layout and builds a DetailBinding2 from it. invoke looks up forty
 * child ids one after another. Twenty-three of the views are kept as constructor arguments, and
 * the other seventeen are only checked to exist. So the layout must contain every one of the
 * forty, each of the cast type. The first missing id ends the search and is reported by its
 * resource name. Otherwise the root, cast to ConstraintLayout, and the kept views are passed in
 * lookup order. DrcDashboardFragment passes the singleton to its superclass constructor.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.honeywell.easyset.R;
import app.ui.binding.DetailBinding2;
import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class DrcDashboardInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The singleton is a Kotlin function reference of arity 3, so it is called as (inflater,
     * parent, attachToParent); its owner is DetailBinding2 and its name inflate.
     */
    public static final DrcDashboardInflater INSTANCE = new DrcDashboardInflater(3, DetailBinding2.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/honeywell/easyset/databinding/FragmentDashboardDrcBinding;", 0);

    public DrcDashboardInflater(int i, Class cls, String str, String str2, int i2) {
        // Arity, owner, name, descriptor and flags go straight to FunctionReferenceImpl; the class
        // keeps no state of its own.
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // attachArg is unboxed, so it must be a non-null Boolean.
        boolean attachToParent = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attachToParent false makes inflate return the layout root rather than the
        // parent, which the lookups and the final cast rely on; viewGroup may be null only when
        // attachToParent is false, since it is used only in addView.
        View root = layoutInflater.inflate(R.layout.fragment_dashboard_drc, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Each required child is looked up in turn; the id of the first missing one is reported
        int i2 = 2131296372;
        // findChildViewById searches the descendants of root, not root itself, and returns null
        // when no view carries the id. A view that has the id but another class fails the cast
        // with ClassCastException instead of reaching the missing-view report.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, 2131296372);
        // imageView is kept as the first view argument after root.
        if (imageView != null) {
            i2 = 2131296483;
            // This CardView, the next CardView, the Guideline and the two MediumTextViews after it
            // are only checked for presence and are dropped once found.
            if (((CardView) ViewBindings.findChildViewById(root, 2131296483)) != null) {
                i2 = 2131296484;
                if (((CardView) ViewBindings.findChildViewById(root, 2131296484)) != null) {
                    i2 = 2131296494;
                    if (((Guideline) ViewBindings.findChildViewById(root, 2131296494)) != null) {
                        i2 = 2131296495;
                        if (((MediumTextView) ViewBindings.findChildViewById(root, 2131296495)) != null) {
                            i2 = 2131296496;
                            if (((MediumTextView) ViewBindings.findChildViewById(root, 2131296496)) != null) {
                                i2 = 2131296497;
                                // boldTextview and boldTextview2 become the second and third view
                                // arguments.
                                BoldTextview boldTextview = (BoldTextview) ViewBindings.findChildViewById(root, 2131296497);
                                if (boldTextview != null) {
                                    i2 = 2131296498;
                                    BoldTextview boldTextview2 = (BoldTextview) ViewBindings.findChildViewById(root, 2131296498);
                                    if (boldTextview2 != null) {
                                        i2 = 2131296502;
                                        // imageView2, imageView3, boldTextview3 and imageView4
                                        // follow as view arguments four to seven, in the order
                                        // they are found here.
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, 2131296502);
                                        if (imageView2 != null) {
                                            i2 = 2131296503;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(root, 2131296503);
                                            if (imageView3 != null) {
                                                i2 = 2131296504;
                                                BoldTextview boldTextview3 = (BoldTextview) ViewBindings.findChildViewById(root, 2131296504);
                                                if (boldTextview3 != null) {
                                                    i2 = 2131296505;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(root, 2131296505);
                                                    if (imageView4 != null) {
                                                        i2 = 2131296506;
                                                        // These two BoldTextviews are required but not kept,
                                                        // so removing either from the layout makes inflation
                                                        // fail even though the binding holds no reference to
                                                        // them.
                                                        if (((BoldTextview) ViewBindings.findChildViewById(root, 2131296506)) != null) {
                                                            i2 = 2131296507;
                                                            if (((BoldTextview) ViewBindings.findChildViewById(root, 2131296507)) != null) {
                                                                i2 = 2131296508;
                                                                // boldTextview4, imageView5, imageView6,
                                                                // boldTextview5 and imageView7 become view arguments
                                                                // eight to twelve.
                                                                BoldTextview boldTextview4 = (BoldTextview) ViewBindings.findChildViewById(root, 2131296508);
                                                                if (boldTextview4 != null) {
                                                                    i2 = 2131296509;
                                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(root, 2131296509);
                                                                    if (imageView5 != null) {
                                                                        i2 = 2131296510;
                                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(root, 2131296510);
                                                                        if (imageView6 != null) {
                                                                            i2 = 2131296511;
                                                                            BoldTextview boldTextview5 = (BoldTextview) ViewBindings.findChildViewById(root, 2131296511);
                                                                            if (boldTextview5 != null) {
                                                                                i2 = 2131296512;
                                                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(root, 2131296512);
                                                                                if (imageView7 != null) {
                                                                                    i2 = 2131296513;
                                                                                    // boldTextview6 becomes view argument thirteen.
                                                                                    BoldTextview boldTextview6 = (BoldTextview) ViewBindings.findChildViewById(root, 2131296513);
                                                                                    if (boldTextview6 != null) {
                                                                                        i2 = 2131296516;
                                                                                        // Two more MediumTextViews are presence checks only.
                                                                                        if (((MediumTextView) ViewBindings.findChildViewById(root, 2131296516)) != null) {
                                                                                            i2 = 2131296517;
                                                                                            if (((MediumTextView) ViewBindings.findChildViewById(root, 2131296517)) != null) {
                                                                                                i2 = 2131296518;
                                                                                                // boldTextview7 to boldTextview10 become view
                                                                                                // arguments fourteen to seventeen.
                                                                                                BoldTextview boldTextview7 = (BoldTextview) ViewBindings.findChildViewById(root, 2131296518);
                                                                                                if (boldTextview7 != null) {
                                                                                                    i2 = 2131296519;
                                                                                                    BoldTextview boldTextview8 = (BoldTextview) ViewBindings.findChildViewById(root, 2131296519);
                                                                                                    if (boldTextview8 != null) {
                                                                                                        i2 = 2131296521;
                                                                                                        BoldTextview boldTextview9 = (BoldTextview) ViewBindings.findChildViewById(root, 2131296521);
                                                                                                        if (boldTextview9 != null) {
                                                                                                            i2 = 2131296522;
                                                                                                            BoldTextview boldTextview10 = (BoldTextview) ViewBindings.findChildViewById(root, 2131296522);
                                                                                                            if (boldTextview10 != null) {
                                                                                                                i2 = 2131296526;
                                                                                                                // Another pair of MediumTextViews is checked and
                                                                                                                // then dropped.
                                                                                                                if (((MediumTextView) ViewBindings.findChildViewById(root, 2131296526)) != null) {
                                                                                                                    i2 = 2131296527;
                                                                                                                    if (((MediumTextView) ViewBindings.findChildViewById(root, 2131296527)) != null) {
                                                                                                                        i2 = 2131296528;
                                                                                                                        // boldTextview11 and boldTextview12 become view
                                                                                                                        // arguments eighteen and nineteen.
                                                                                                                        BoldTextview boldTextview11 = (BoldTextview) ViewBindings.findChildViewById(root, 2131296528);
                                                                                                                        if (boldTextview11 != null) {
                                                                                                                            i2 = 2131296529;
                                                                                                                            BoldTextview boldTextview12 = (BoldTextview) ViewBindings.findChildViewById(root, 2131296529);
                                                                                                                            if (boldTextview12 != null) {
                                                                                                                                i2 = 2131296532;
                                                                                                                                // The ConstraintLayouts with ids 2131296532 and
                                                                                                                                // 2131296533 are presence checks only; the next two
                                                                                                                                // are kept.
                                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(root, 2131296532)) != null) {
                                                                                                                                    i2 = 2131296533;
                                                                                                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(root, 2131296533)) != null) {
                                                                                                                                        i2 = 2131296534;
                                                                                                                                        // constraintLayout and constraintLayout2 become view
                                                                                                                                        // arguments twenty and twenty-one.
                                                                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131296534);
                                                                                                                                        if (constraintLayout != null) {
                                                                                                                                            i2 = 2131296535;
                                                                                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131296535);
                                                                                                                                            if (constraintLayout2 != null) {
                                                                                                                                                i2 = 2131296536;
                                                                                                                                                // This ConstraintLayout and the ScrollView after it
                                                                                                                                                // are required but not kept.
                                                                                                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(root, 2131296536)) != null) {
                                                                                                                                                    i2 = 2131296597;
                                                                                                                                                    if (((ScrollView) ViewBindings.findChildViewById(root, 2131296597)) != null) {
                                                                                                                                                        i2 = 2131296770;
                                                                                                                                                        // imageView8 becomes view argument twenty-two.
                                                                                                                                                        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(root, 2131296770);
                                                                                                                                                        if (imageView8 != null) {
                                                                                                                                                            i2 = 2131297093;
                                                                                                                                                            // The two plain TextViews are presence checks only.
                                                                                                                                                            if (((TextView) ViewBindings.findChildViewById(root, 2131297093)) != null) {
                                                                                                                                                                i2 = 2131297094;
                                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(root, 2131297094)) != null) {
                                                                                                                                                                    i2 = 2131297142;
                                                                                                                                                                    // mediumTextView is the last lookup and the
                                                                                                                                                                    // twenty-third view argument, so 2131297142 is the
                                                                                                                                                                    // last value i2 can hold on failure.
                                                                                                                                                                    MediumTextView mediumTextView = (MediumTextView) ViewBindings.findChildViewById(root, 2131297142);
                                                                                                                                                                    if (mediumTextView != null) {
                                                                                                                                                                        // Reached only when all forty lookups succeed; root
                                                                                                                                                                        // must be a ConstraintLayout or the cast throws
                                                                                                                                                                        // ClassCastException. Adding a kept view needs a
                                                                                                                                                                        // lookup, a nested null check and a constructor
                                                                                                                                                                        // argument placed in the same relative order as the
                                                                                                                                                                        // others.
                                                                                                                                                                        return new DetailBinding2((ConstraintLayout) root, imageView, boldTextview, boldTextview2, imageView2, imageView3, boldTextview3, imageView4, boldTextview4, imageView5, imageView6, boldTextview5, imageView7, boldTextview6, boldTextview7, boldTextview8, boldTextview9, boldTextview10, boldTextview11, boldTextview12, constraintLayout, constraintLayout2, imageView8, mediumTextView);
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
        // Worked case: imageView is found but the CardView 2131296483 is missing, so i2 still
        // holds 2131296483 and the message ends with that id's resource name. getResourceName
        // itself throws Resources.NotFoundException for an id the resources do not know.
        String resourceName = root.getResources().getResourceName(i2);
        // invoke never returns null: callers get a complete DetailBinding2 or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
