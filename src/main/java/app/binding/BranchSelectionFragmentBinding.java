/*
 * Binds fragment_hms_filialauswahl, whose ServiceViewFlipper root holds an HMS maps MapView and a
 * SuggestEditText. inflate creates the root and passes it to bind. bind looks up the map first and
 * then the suggest field, and it fails on the first absent one with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huawei.hms.maps.MapView;

import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper;
import de.prirovik.ihb.bankingapp.core.view.SuggestEditText;
import de.prirovik.ihb.mobile.app.R;

public final class BranchSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ServiceViewFlipper rootView;

  @NonNull
  public final ServiceViewFlipper flipper;

  /**
   * Looked up under the id map, not mapView.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Found under the id spinner, although its type is SuggestEditText.
   */
  @NonNull
  public final SuggestEditText spinnerView;

  private BranchSelectionFragmentBinding(@NonNull ServiceViewFlipper rootView,
      @NonNull ServiceViewFlipper flipper, @NonNull MapView mapView,
      @NonNull SuggestEditText spinnerView) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.mapView = mapView;
    this.spinnerView = spinnerView;
  }

  @Override
  @NonNull
  public ServiceViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_hms_filialauswahl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchSelectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.map;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.spinner;
      SuggestEditText spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      // The root is cast after both lookups. With both children present, a root of another type
      // throws ClassCastException here; otherwise flipper and getRoot are the same object.
      ServiceViewFlipper flipper = (ServiceViewFlipper) rootView;

      return new BranchSelectionFragmentBinding((ServiceViewFlipper) rootView, flipper, mapView,
          spinnerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
