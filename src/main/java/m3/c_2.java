package m3;

/** The shrunk type under which some files read the app log ({@code Logger2.scope}). */
public interface c_2 {
}
