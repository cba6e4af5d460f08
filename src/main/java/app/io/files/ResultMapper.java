/*
 * A single Function1 whose invoke picks its behaviour from the final kind value fixed at
 * construction. Kind 0 maps a regex MatchResult to its matched text. Kind 1 formats a Byte as two
 * upper-case hex digits. Kind 2 accepts a Boolean and returns Unit. Any other kind, negatives
 * included, returns a coroutine context element if it is a CoroutineDispatcher, and null
 * otherwise. Each branch casts its argument to the type it expects, so a wrong argument type
 * throws ClassCastException.
 */
package app.io.files;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.MatchResult;

/* One-argument function whose behaviour is selected by kind. */
public final class ResultMapper implements Function1 {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MatchResult matchResult = (MatchResult) obj;
                // A null match throws here before getValue is reached.
                Intrinsics.checkNotNullParameter(matchResult, "");
                String group = matchResult.getValue();
                Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                return group;
            case 1:
                // Two-digit upper-case hex of the byte value
                int value = ((Byte) obj) & 255;
                kotlin.text.CharsKt.checkRadix(16);
                String num = Integer.toString(value, 16);
                Intrinsics.checkNotNullExpressionValue(num, "toString(...)");
                CharSequence subSequence = null;
                // Worked cases: byte 10 gives "a", which is padded to "0a"; byte -1 gives 255,
                // which is "ff" and needs no padding. Both are upper-cased below.
                if (num.length() < 2) {
                    StringBuilder sb = new StringBuilder(2);
                    // A masked byte is at most "ff", so this count is 1 whenever padding is
                    // needed.
                    int length = 2 - num.length();
                    int count = 1;
                    if (1 <= length) {
                        while (true) {
                            sb.append('0');
                            if (count == length) {
                                break;
                            }
                            count++;
                        }
                    }
                    sb.append((CharSequence) num);
                    subSequence = sb;
                } else if (2 <= num.length()) {
                    // Two-character results are used as they are.
                    subSequence = num.subSequence(0, num.length());
                }
                String upperCase = subSequence.toString().toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                return upperCase;
            case 2:
                Boolean bool = (Boolean) obj;
                // The Boolean is only cast, so a non-Boolean argument still throws; a Boolean
                // argument always gives Unit.
                return Unit.INSTANCE;
            default:
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj;
                // Context elements that are not dispatchers give null rather than an exception.
                return element instanceof kotlinx.coroutines.CoroutineDispatcher ? (kotlinx.coroutines.CoroutineDispatcher) element : null;
        }
    }
}
