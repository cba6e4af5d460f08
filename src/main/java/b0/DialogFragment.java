package b0;

/** The same shrunk DialogFragment under a second name. */
public class DialogFragment extends q_2 {
}
