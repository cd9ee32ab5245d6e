/*
 * Gives typed access to a layout whose root is a ViewFlipper containing a required MapView. bind
 * finds the map under mapview and throws a NullPointerException naming that id if it is absent.
 * The root itself also serves as the flipper field. inflate creates the tree unattached, adds it
 * to the parent only when asked, then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import de.prirovik.ihb.mobile.app.R;

public final class AtmSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final MapView mapView;

  /**
   * Not a child view: bind stores the root ViewFlipper here as well as in rootView.
   */
  @NonNull
  public final ViewFlipper flipper;

  private AtmSearchFragmentBinding(@NonNull ViewFlipper rootView, @NonNull MapView mapView,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the attach is done by addView so bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_geldautomaten_suche, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmSearchFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mapview;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The cast comes after the map lookup, so a missing mapview is reported before a root of the
      // wrong type would raise ClassCastException.
      ViewFlipper flipper = (ViewFlipper) rootView;

      return new AtmSearchFragmentBinding((ViewFlipper) rootView, mapView, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
