package types;

/** The text app.device.model.KeyedEntry holds beside its key and value; nothing reads its members. */
public final class TextPair {
}
