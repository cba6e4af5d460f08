package app.functions;

/** A one-argument callback: kotlin.jvm.functions.Function1 under the name its users give it. */
public interface Callback extends kotlin.jvm.functions.Function1 {
}
