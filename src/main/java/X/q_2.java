package X;

/**
 * The shrunk name of kotlinx.coroutines' internal Symbol: a named marker value, compared by
 * identity.
 */
public final class q_2 {

    public final String a;

    public q_2(String symbol, int unused) {
        this.a = symbol;
    }

    @Override
    public String toString() {
        return '<' + a + '>';
    }
}
