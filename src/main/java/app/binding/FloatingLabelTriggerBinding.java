/*
 * Binds a layout whose root view is itself a FloatingLabelTriggerView, so no child lookups happen
 * and getRoot and triggerView return the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView;

public final class FloatingLabelTriggerBinding implements ViewBinding {
  @NonNull
  private final FloatingLabelTriggerView rootView;

  @NonNull
  public final FloatingLabelTriggerView triggerView;

  private FloatingLabelTriggerBinding(@NonNull FloatingLabelTriggerView rootView,
      @NonNull FloatingLabelTriggerView triggerView) {
    this.rootView = rootView;
    this.triggerView = triggerView;
  }

  @Override
  @NonNull
  public FloatingLabelTriggerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingLabelTriggerBinding bind(@NonNull View rootView) {
    // A cast of null would succeed and store null, so this check is what turns a null argument
    // into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    FloatingLabelTriggerView triggerView = (FloatingLabelTriggerView) rootView;

    return new FloatingLabelTriggerBinding((FloatingLabelTriggerView) rootView, triggerView);
  }
}
