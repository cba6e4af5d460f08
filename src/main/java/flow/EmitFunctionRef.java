/*
 * Function reference that lets callers invoke FlowCollector.emit as a plain three-argument
 * function taking collector, value and continuation. Arity 3 counts the receiver plus emit's two
 * parameters. The owner class and signature string describe the reference and are not used by
 * invoke.
 */
package flow;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitFunctionRef extends FunctionReferenceImpl implements Function3 {

    public static final EmitFunctionRef INSTANCE = new EmitFunctionRef( 3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0 );

    @Override
    public final Object invoke( final Object p1, final Object p2, final Object p3 ) {
        // Throws ClassCastException when the first or third argument has the wrong type, and
        // passes back whatever emit returns unchanged.
        return ( (FlowCollector) p1 ).emit( p2, (Continuation) p3 );
    }

    public EmitFunctionRef( final int arity, final Class owner, final String name, final String signature, final int flags ) {
        super( arity, owner, name, signature, flags );
    }
}
