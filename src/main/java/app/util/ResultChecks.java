package app.util;

/** kotlin.ResultKt.throwOnFailure, which Kotlin code outside the standard library can't name. */
final class ResultChecks {

    private ResultChecks() {
    }

    static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
