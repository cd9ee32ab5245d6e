/*
 * Binds a layout whose root is itself the FloatingLabelTriggerView, so getRoot and triggerView
 * return the same object and no child lookup is needed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelTriggerView;

public final class FloatingLabelTriggerBinding2 implements ViewBinding {
  @NonNull
  private final FloatingLabelTriggerView rootView;

  @NonNull
  public final FloatingLabelTriggerView triggerView;

  private FloatingLabelTriggerBinding2(@NonNull FloatingLabelTriggerView rootView,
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
  public static FloatingLabelTriggerBinding2 bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected explicitly
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast.
    FloatingLabelTriggerView triggerView = (FloatingLabelTriggerView) rootView;

    return new FloatingLabelTriggerBinding2((FloatingLabelTriggerView) rootView, triggerView);
  }
}
