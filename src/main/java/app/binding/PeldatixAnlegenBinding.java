/*
 * Inflates, or binds, a layout with an intro header, two Buttons and an ImageButton, and exposes
 * every view through final fields. inflate passes the new root to bind, which checks the four
 * children in a fixed order and throws with the ID of the first one absent. Nothing here attaches
 * listeners or chooses which child the flipper shows; callers do that through the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper;
import de.prirovik.ihb.mobile.app.R;

/**
 * Binding for fragment_peldatix_anlegen; the root is a ServiceViewFlipper and viewFlipper is that
 * same root.
 */
public final class PeldatixAnlegenBinding implements ViewBinding {
  @NonNull
  private final ServiceViewFlipper rootView;

  @NonNull
  public final IntroHeaderView peldatixHeader;

  @NonNull
  public final Button auszahlenButton;

  @NonNull
  public final ImageButton peldatixMapButton;

  @NonNull
  public final Button einzahlenButton;

  @NonNull
  public final ServiceViewFlipper viewFlipper;

  private PeldatixAnlegenBinding(@NonNull ServiceViewFlipper rootView,
      @NonNull IntroHeaderView peldatixHeader, @NonNull Button auszahlenButton,
      @NonNull ImageButton peldatixMapButton, @NonNull Button einzahlenButton,
      @NonNull ServiceViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.peldatixHeader = peldatixHeader;
    this.auszahlenButton = auszahlenButton;
    this.peldatixMapButton = peldatixMapButton;
    this.einzahlenButton = einzahlenButton;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ServiceViewFlipper getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false and then calls addView itself when asked, so attachToParent
   * true requires a non-null parent. Either way, the result comes from bind on the new root.
   */
  @NonNull
  public static PeldatixAnlegenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_peldatix_anlegen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeldatixAnlegenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookups run in this order: header, button_auszahlen, button_peldatix_open_yellowmap,
    // button_einzahlen. For example, a layout lacking both button_auszahlen and button_einzahlen
    // reports button_auszahlen, and the later lookups never run.
    missingId: {
      id = R.id.peldatix_header;
      IntroHeaderView peldatixHeader = ViewBindings.findChildViewById(rootView, id);
      if (peldatixHeader == null) {
        break missingId;
      }

      id = R.id.button_auszahlen;
      Button auszahlenButton = ViewBindings.findChildViewById(rootView, id);
      if (auszahlenButton == null) {
        break missingId;
      }

      id = R.id.button_peldatix_open_yellowmap;
      ImageButton peldatixMapButton = ViewBindings.findChildViewById(rootView, id);
      if (peldatixMapButton == null) {
        break missingId;
      }

      id = R.id.button_einzahlen;
      Button einzahlenButton = ViewBindings.findChildViewById(rootView, id);
      if (einzahlenButton == null) {
        break missingId;
      }

      // The flipper cast comes after all lookups, so a layout missing a child reports that ID even
      // if the root has the wrong class. Otherwise, a root that is not a ServiceViewFlipper throws
      // ClassCastException here.
      ServiceViewFlipper viewFlipper2 = (ServiceViewFlipper) rootView;

      return new PeldatixAnlegenBinding((ServiceViewFlipper) rootView, peldatixHeader,
          auszahlenButton, peldatixMapButton, einzahlenButton, viewFlipper2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
