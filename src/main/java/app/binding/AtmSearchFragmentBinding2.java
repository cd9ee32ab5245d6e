/*
 * Binds fragment_hms_geldautomaten_suche, a ViewFlipper root that contains an HMS maps MapView.
 * bind requires the hmap child and exposes the root twice, through getRoot and as flipper.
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

import com.huawei.hms.maps.MapView;

import de.prirovik.ihb.mobile.app.R;

public final class AtmSearchFragmentBinding2 implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  /**
   * This is the same object as rootView; no separate lookup is done for it.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final MapView hmap;

  private AtmSearchFragmentBinding2(@NonNull ViewFlipper rootView, @NonNull ViewFlipper flipper,
      @NonNull MapView hmap) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.hmap = hmap;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmSearchFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hms_geldautomaten_suche, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmSearchFragmentBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hmap;
      // This is the only required child. If it is absent, id still holds hmap and the exception
      // names it.
      MapView hmap = ViewBindings.findChildViewById(rootView, id);
      if (hmap == null) {
        break missingId;
      }

      // The root is cast after the map lookup, so a missing map is reported before a wrong root
      // type is detected.
      ViewFlipper flipper = (ViewFlipper) rootView;

      return new AtmSearchFragmentBinding2((ViewFlipper) rootView, flipper, hmap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
