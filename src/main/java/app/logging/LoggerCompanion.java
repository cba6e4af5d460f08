package app.logging;

/** The type under which some screens read the app log ({@code Logger2.Companion}). */
public interface LoggerCompanion {
}
