/*
 * Routes clicks on the logs screen by the int chosen at construction: zero closes the activity,
 * one shares a log file, and any other value starts a device-log fetch. The fetch path registers
 * observers for load messages and export results, then shows progress and launches the work.
 */
package app.device.logs;

import android.view.View;

import app.ble2.ObserverWrapper;

import com.honeywell.easyset.logs.LogsActivity;

import h3.t_2;

import java.io.File;

public final class LogsClickListener implements View.OnClickListener {
  public final LogsActivity logsActivity;
  public final int what;

  public LogsClickListener(LogsActivity logsActivity, int what) {
    this.what = what;
    this.logsActivity = logsActivity;
  }

  @Override
  public void onClick(View v) {
    switch (what) {
      case 0:
        final LogsActivity logsActivity = this.logsActivity;
        logsActivity.finish();
        break;
      case 1:
        // lastLogsPosition is used as one-based, so position 1 shares element 0 of logFiles.
        this.logsActivity.shareLogFile((File) this.logsActivity.logFiles.get(this.logsActivity.lastLogsPosition - 1));
        break;
      default:
        final DeviceLogViewModel viewModel = this.logsActivity.viewmodel;
        // Case 0 callbacks handle string messages from loadState, and case 1 callbacks handle the
        // boolean from exportResult.
        viewModel.loadState.observe(this.logsActivity, new ObserverWrapper(0, new LogsCallback(this.logsActivity, 0)));
        final DeviceLogViewModel viewModel1 = this.logsActivity.viewmodel;
        viewModel1.exportResult.observe(this.logsActivity, new ObserverWrapper(0, new LogsCallback(this.logsActivity, 1)));

        final LogsActivity logsActivity1 = this.logsActivity;
        logsActivity1.pool.showProgress(logsActivity1, "Fetching Logs");
        final DeviceLogViewModel viewModel2 = this.logsActivity.viewmodel;
        final int lastDeviceLogsPosition = this.logsActivity.lastDeviceLogsPosition;
        // The fetch job starts in the view model's scope only when canFetchLogs returns true, and
        // it receives the current device log position.
        if (viewModel2.canFetchLogs()) {
          t_2.j(viewModel2.scope, null, new CrcLegacyContinuation(viewModel2, lastDeviceLogsPosition, null), 3);
        }
    }
  }
}
