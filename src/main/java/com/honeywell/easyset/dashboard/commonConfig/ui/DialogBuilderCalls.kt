package com.honeywell.easyset.dashboard.commonConfig.ui

import android.content.Context
import app.dialog.AlertDialogBuilder

/** Closes what the builder shows before the screen shows the next state (Bluetooth lost). */
fun AlertDialogBuilder.refresh() = dismiss()

/** Forgets the progress and alert the builder showed. */
fun AlertDialogBuilder.clear() = dismiss()

/** The result of a screen this builder started: the dialogs it showed are closed. */
fun AlertDialogBuilder.onActivityResult(context: Context, resultCode: Int) = dismiss()
