package app.functions;

import kotlin.jvm.functions.Function1;

/** The shrunk name of a one-argument Kotlin callback (kotlin.jvm.functions.Function1). */
public interface Callback extends Function1 {
}
