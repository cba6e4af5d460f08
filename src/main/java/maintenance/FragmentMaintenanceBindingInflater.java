/*
 * Function reference to FragmentMaintenanceBinding.inflate. It inflates the maintenance layout,
 * attaches it to the parent only when asked, and checks that the required child views exist. It
 * then wraps the root in a binding.
 */
package maintenance;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.honeywell.easyset.R;
import com.honeywell.easyset.databinding.FragmentMaintenanceBinding;
import com.honeywell.easyset.ui.textview.MediumTextView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentMaintenanceBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final FragmentMaintenanceBindingInflater INSTANCE = new FragmentMaintenanceBindingInflater( 3, FragmentMaintenanceBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/honeywell/easyset/databinding/FragmentMaintenanceBinding;", 0 );

    /**
     * The arguments are inflater, parent and attach flag. A null inflater fails the parameter
     * check, and a null flag fails on unboxing.
     */
    @Override
    public final Object invoke ( final Object p1, final Object p2, final Object p3 ) {

        final LayoutInflater p0 = (LayoutInflater) p1;
        final ViewGroup p22 = (ViewGroup) p2;
        final boolean p32 = (Boolean) p3;
        Intrinsics.checkNotNullParameter( p0, "p0" );

        // Inflates with attachToRoot false so the new root itself is returned. Attaching is done
        // by hand below, which needs a non-null parent whenever the flag is true.
        final View inflate = p0.inflate( 2131492946, p22, false );
        if ( p32 ) {
            p22.addView( inflate );
        }
        // id tracks the view being looked up, so the exception names the first missing one. For
        // example, with recyclerView present and tvHeaderTitle absent, the message names
        // tvHeaderTitle.
        int id = R.id.recyclerView;
        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById( inflate, R.id.recyclerView );
        if ( recyclerView != null ) {

            id = R.id.tvHeaderTitle;
            final MediumTextView mediumTextView = (MediumTextView) ViewBindings.findChildViewById( inflate, R.id.tvHeaderTitle );
            if ( mediumTextView != null ) {
                // The layout root must be a ConstraintLayout or this cast throws.
                return new FragmentMaintenanceBinding( (ConstraintLayout) inflate, recyclerView );
            }
        }

        throw new NullPointerException( "Missing required view with ID: " + inflate.getResources().getResourceName( id ) );
    }

    public FragmentMaintenanceBindingInflater( final int arity, final Class owner, final String name, final String signature, final int flags ) {
        super( arity, owner, name, signature, flags );
    }
}
