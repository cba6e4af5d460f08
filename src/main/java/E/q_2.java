package E;

/** ResourcesCompat's per-thread scratch value under its shrunk name. */
public final class q_2 {
    public static final ThreadLocal a = new ThreadLocal();

    private q_2() {
    }
}
