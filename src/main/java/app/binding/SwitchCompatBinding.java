/*
 * Binds a layout made of a single SwitchCompat, so rootView and switchView are the same object and
 * bind needs no id lookup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class SwitchCompatBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat switchView;

  private SwitchCompatBinding(@NonNull SwitchCompat rootView, @NonNull SwitchCompat switchView) {
    this.rootView = rootView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchCompatBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so null is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SwitchCompat switchView = (SwitchCompat) rootView;

    return new SwitchCompatBinding((SwitchCompat) rootView, switchView);
  }
}
