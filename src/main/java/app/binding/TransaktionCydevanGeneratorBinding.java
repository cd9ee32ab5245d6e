/*
 * Inflates or wraps the layout fragment_transaktion_cydevan_generator. bind resolves two child ids
 * in order and wraps each found view with its own nested bind call. It then casts the root to fill
 * flipper. A missing id throws, naming that id, and an exception from a nested bind propagates
 * unchanged.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.OrientationViewFlipper;
import de.prirovik.ihb.mobile.app.R;

/**
 * Binds fragment_transaktion_cydevan_generator; the root is the flipper, holding the flicker and
 * manual layouts as included bindings.
 */
public final class TransaktionCydevanGeneratorBinding implements ViewBinding {
  @NonNull
  private final OrientationViewFlipper rootView;

  @NonNull
  public final FlickerBinding cydevanFlickerLayout;

  @NonNull
  public final ManualInstructionsBinding cydevanManuellLayout;

  @NonNull
  public final OrientationViewFlipper flipper;

  private TransaktionCydevanGeneratorBinding(@NonNull OrientationViewFlipper rootView,
      @NonNull FlickerBinding cydevanFlickerLayout,
      @NonNull ManualInstructionsBinding cydevanManuellLayout,
      @NonNull OrientationViewFlipper flipper) {
    this.rootView = rootView;
    this.cydevanFlickerLayout = cydevanFlickerLayout;
    this.cydevanManuellLayout = cydevanManuellLayout;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public OrientationViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static TransaktionCydevanGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the flipper root itself; with true it would return parent, and
    // the cast in bind would see the wrong view.
    View root = inflater.inflate(R.layout.fragment_transaktion_cydevan_generator, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransaktionCydevanGeneratorBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error
    int id;
    missingId: {
      id = R.id.cydevan_flicker_layout;
      View cydevanFlickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cydevanFlickerLayout == null) {
        break missingId;
      }
      // The nested bind runs before the second layout is looked up, so a failure inside the first
      // include surfaces first.
      FlickerBinding binding_cydevanFlickerLayout = FlickerBinding.bind(cydevanFlickerLayout);

      id = R.id.cydevan_manuell_layout;
      View cydevanManuellLayout = ViewBindings.findChildViewById(rootView, id);
      if (cydevanManuellLayout == null) {
        break missingId;
      }
      ManualInstructionsBinding binding_cydevanManuellLayout = ManualInstructionsBinding.bind(cydevanManuellLayout);

      // There is no lookup here: flipper and getRoot return the same object, and a root of another
      // type fails this cast.
      OrientationViewFlipper flipper = (OrientationViewFlipper) rootView;

      return new TransaktionCydevanGeneratorBinding((OrientationViewFlipper) rootView,
          binding_cydevanFlickerLayout, binding_cydevanManuellLayout, flipper);
    }
    // Only the two include lookups can reach this point, so the message names
    // cydevan_flicker_layout or cydevan_manuell_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
