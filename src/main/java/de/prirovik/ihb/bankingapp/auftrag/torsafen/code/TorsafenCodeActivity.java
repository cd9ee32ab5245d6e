/*
 * Host activity that starts TorsafenCodeFragment as its root fragment and keeps the screen in
 * portrait.
 */
package de.prirovik.ihb.bankingapp.auftrag.torsafen.code;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import de.prirovik.ihb.bankingapp.framework.activity.NavigatorActivity;
import de.prirovik.ihb.bankingapp.framework.activity.navigator.FragmentNavigator;

public class TorsafenCodeActivity extends NavigatorActivity
{
  @Override
  protected void onCreated(final Bundle savedInstanceState)
  {
    super.onCreated(savedInstanceState);
    // Locks the activity to portrait, so rotating the device does not switch this screen to
    // landscape.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  @Override
  protected void onStartFragment(final FragmentNavigator navigator)
  {
    navigator.startRootFragment(TorsafenCodeFragment.class);
  }
}
