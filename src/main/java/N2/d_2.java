package N2;

/**
 * The shrunk pair the parameter tables and the event catalogue are written with: a first value
 * {@code a} and a second value {@code b}.
 */
public class d_2<A, B> {

    public final A a;

    public final B b;

    public d_2(A a, B b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        return "(" + a + ", " + b + ')';
    }
}
