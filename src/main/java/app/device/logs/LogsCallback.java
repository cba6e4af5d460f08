/*
 * Handles two kinds of result for the logs screen, chosen by the int given at construction: a
 * string message or a boolean export outcome. Both paths first dismiss the activity's progress
 * indicator, then either show an alert or share a file.
 */
package app.device.logs;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.content.res.Resources;


import app.io.files.FileUtils;

import com.honeywell.easyset.logs.LogsActivity;

import java.io.File;

public final class LogsCallback implements Function1 {
  public final LogsActivity logsActivity;
  public final int whatCallback;

  public LogsCallback(LogsActivity logsActivity, int whatCallback) {
    this.whatCallback = whatCallback;
    this.logsActivity = logsActivity;
  }

  @Override
  public Object invoke(Object param) {
    // Zero takes the String branch, and any other value casts the parameter to boolean, so a
    // parameter of the wrong type throws ClassCastException.
    switch (whatCallback) {
      case 0:
        final String str = (String) param;
        final LogsActivity logsActivity = this.logsActivity;
        logsActivity.pool.dismissProgress();
        final Resources resources1 = logsActivity.getResources();
        final String provider = resources1.getString(0x7f1100ea);
        logsActivity.showAlertDialog(str, provider, resources1.getString(0x7f110124), null, null, null);
        break;
      default:
        final boolean success = (boolean) param;

        final LogsActivity logsActivity1 = this.logsActivity;
        logsActivity1.pool.dismissProgress();

        if (success) {
          // Shares the first entry returned by listing the DeviceLogs folder, which assumes the
          // listing holds at least one file.
          logsActivity1.shareLogFile((File) FileUtils.listFiles2(new File(FileUtils.getFolderPath(), "DeviceLogs")).get(0));
        } else {
          final Resources resources = logsActivity1.getResources();
          final String provider1 = resources.getString(0x7f1100ea);
          logsActivity1.showAlertDialog("Unable to create device Log file", provider1, resources.getString(0x7f110124), null, null, null);
        }
    }
    // Returns Unit because the class implements a Kotlin function type.
    return Unit.INSTANCE;
  }
}
