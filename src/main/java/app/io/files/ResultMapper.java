package app.io.files;

import N2.Unit;

import Y2.l_2;

import kotlin.jvm.internal.Intrinsics;

import g3.c_2;

/* One-argument function whose behaviour is selected by kind. */
public final class ResultMapper implements l_2 {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object obj) {
        switch (this.kind) {
            case 0:
                c_2 matchResult = (c_2) obj;
                Intrinsics.checkNotNullParameter(matchResult, "");
                String group = matchResult.a.group();
                Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                return group;
            case 1:
                // Two-digit upper-case hex of the byte value
                int value = ((N2.i) obj).a & 255;
                X.o_2.f(16);
                String num = Integer.toString(value, 16);
                Intrinsics.checkNotNullExpressionValue(num, "toString(...)");
                CharSequence subSequence = null;
                if (num.length() < 2) {
                    StringBuilder sb = new StringBuilder(2);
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
                    subSequence = num.subSequence(0, num.length());
                }
                String upperCase = subSequence.toString().toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                return upperCase;
            case 2:
                Boolean bool = (Boolean) obj;
                return Unit.INSTANCE;
            default:
                Q2.g_2 element = (Q2.g_2) obj;
                return element instanceof h3.o_2 ? (h3.o_2) element : null;
        }
    }
}
