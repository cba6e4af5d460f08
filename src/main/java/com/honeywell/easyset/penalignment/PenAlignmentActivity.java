/*
 * Shows a PenAlignmentFragment inside a FrameLayout root. The fragment is created and passed
 * through the calls at the end of onCreate only when there is no saved state, so after recreation
 * penAlignmentFragment stays null. Back presses do nothing, because the override is empty and
 * never calls super.
 */
package com.honeywell.easyset.penalignment;

import bralevo.PenAlignmentFragment;

import app.ble2.BluetoothActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import b0.P_2;
import b0.a_2;

public final class PenAlignmentActivity extends BluetoothActivity {
  public PenAlignmentFragment penAlignmentFragment;
  @Override
  public final void onBackPressed() {

  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    View view = getLayoutInflater().inflate(2131492906, null, false);
    // A failed inflation throws with the message "rootView" before the cast below.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout root = (FrameLayout) view;
    setContentView(root);
    // Skipping this on recreation keeps a second fragment from being added.
    if (savedInstanceState == null) {
      penAlignmentFragment = new PenAlignmentFragment();
      P_2 fm = this.n();
      a_2 ft = new a_2(fm);
      ft.i(2131296923, penAlignmentFragment, null);
      ft.f();
    }
  }

  @Override
  public final void onBluetoothReady() {

  }
}
