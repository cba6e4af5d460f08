/*
 * Immutable record of one log line with level, tag and message, compared field by field and hashed
 * with a multiplier of 31.
 */
package app.device.logs;

import Z2.h;

import app.remote.ByteSlices;

public final class LogsDataModel {
  public final String level;
  public final String logMessageTag;
  public final String logMessage;

  public LogsDataModel(final String level, final String logMessageTag, final String logMessage) {
    this.level = level;
    this.logMessageTag = logMessageTag;
    this.logMessage = logMessage;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof LogsDataModel)) {
      return false;
    } else {
      // Equal only when all three fields match pairwise under h.a.
      return h.a(this.level, ((LogsDataModel) other).level) && h.a(this.logMessageTag, ((LogsDataModel) other).logMessageTag) && h.a(this.logMessage, ((LogsDataModel) other).logMessage);
    }
  }

  @Override
  public int hashCode() {
    final String level = this.level;
    int hashCode;
    if (level == null) {
      hashCode = 0;
    } else {
      hashCode = level.hashCode();
    }
    final String logMessageTag = this.logMessageTag;
    int hashCode2;
    if (logMessageTag == null) {
      hashCode2 = 0;
    } else {
      hashCode2 = logMessageTag.hashCode();
    }
    // A null level or tag contributes 0, but logMessage is dereferenced directly, so a null
    // message throws NullPointerException here. Example: field hashes 1, 2 and 3 give
    // (1*31+2)*31+3 = 1026.
    return (hashCode * 31 + hashCode2) * 31 + this.logMessage.hashCode();
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("LogsDataModel(level=");
    sb.append(this.level);
    sb.append(", logMessageTag=");
    sb.append(this.logMessageTag);
    sb.append(", logMessage=");
    return ByteSlices.appendToString(sb, this.logMessage, ")");
  }
}
