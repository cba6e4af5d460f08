/*
 * Holds one device log's source, content, file path and size, keyed by its log type, and equality
 * and hash use only that type, so two models with the same type compare equal whatever their text.
 */
package app.device.logs;

public final class DeviceLogsDataModel {
  public final int logType;

  public String source;
  public String content;
  public String filePath;
  public int size;

  public DeviceLogsDataModel(int logType) {
    this.logType = logType;
    // Text fields start empty rather than null.
    source = "";
    content= "";
    filePath = "";
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof DeviceLogsDataModel)) {
      return false;
    } else {
      final int logType = ((DeviceLogsDataModel) other).logType;
      return this.logType == logType;
    }
  }

  @Override
  public int hashCode() {
    return logType;
  }

  @Override
  public String toString() {
    return "DeviceLogsDataModel(logType=" + logType + ")";
  }
}
