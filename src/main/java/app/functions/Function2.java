package app.functions;

/** The shrunk name of kotlin.jvm.functions.Function2 (Object arguments and result). */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
