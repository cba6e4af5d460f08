package functions;

import kotlin.jvm.functions.Function3;

/** A three-argument function: the binding inflaters (inflater, parent, attach) implement it. */
public interface SaveHandler extends Function3 {
}
