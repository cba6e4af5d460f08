package fragments;

/** Base of the re-login sheets (a DialogFragment). */
public class BasePairingFragment extends b0.q_2 {
}
