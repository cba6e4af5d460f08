package types;

/** The state app.device.model.ValueRecord holds for a value's high, low and nominal status; nothing reads its members. */
public final class StatusState {
}
