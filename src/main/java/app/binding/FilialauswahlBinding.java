/*
 * Binds the fragment_filialauswahl layout, whose ServiceViewFlipper root holds a MapView and a
 * SuggestEditText. inflate creates the tree unattached, may add it to parent, and then calls bind.
 * bind looks up the map first and the spinner second.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper;
import de.prirovik.ihb.bankingapp.core.view.SuggestEditText;
import de.prirovik.ihb.mobile.app.R;

public final class FilialauswahlBinding implements ViewBinding {
  @NonNull
  private final ServiceViewFlipper rootView;

  @NonNull
  public final MapView map;

  @NonNull
  public final SuggestEditText spinner;

  /**
   * This is the same object as rootView, since bind passes the root for both, so changes made
   * through it apply to the root.
   */
  @NonNull
  public final ServiceViewFlipper flipper;

  private FilialauswahlBinding(@NonNull ServiceViewFlipper rootView, @NonNull MapView map,
      @NonNull SuggestEditText spinner, @NonNull ServiceViewFlipper flipper) {
    this.rootView = rootView;
    this.map = map;
    this.spinner = spinner;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ServiceViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FilialauswahlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below attaches instead and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_filialauswahl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilialauswahlBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // The lookup order decides the message: if both views are absent, the error names map, because
    // the spinner is never searched.
    missingId: {
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.spinner;
      SuggestEditText spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Both arguments cast the same view; a root of any other type fails with a
      // ClassCastException.
      return new FilialauswahlBinding((ServiceViewFlipper) rootView, map, spinner,
          (ServiceViewFlipper) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
