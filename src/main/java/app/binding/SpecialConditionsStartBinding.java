/*
 * Binds fragment_qualalix_start, whose root is a ServiceViewFlipper holding a date row, a scroll
 * view, a text view named qualalix and an included button block bound by AllowDenyBinding. bind
 * resolves each child in turn, wraps the included block in its own nested binding, and throws with
 * the resource name of the first missing view. The root is stored twice, as rootView for getRoot
 * and as the public rootFlipper, so callers can reach the flipper through a named field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper;
import de.prirovik.ihb.mobile.app.R;

public final class SpecialConditionsStartBinding implements ViewBinding {
  @NonNull
  private final ServiceViewFlipper rootView;

  @NonNull
  public final AllowDenyBinding buttons;

  @NonNull
  public final TextView datum;

  @NonNull
  public final TextView datumText;

  @NonNull
  public final LinearLayout layoutDatum;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView qualalix;

  /**
   * Always the same object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final ServiceViewFlipper rootFlipper;

  private SpecialConditionsStartBinding(@NonNull ServiceViewFlipper rootView,
      @NonNull AllowDenyBinding buttons, @NonNull TextView datum, @NonNull TextView datumText,
      @NonNull LinearLayout layoutDatum, @NonNull ScrollView scrollView,
      @NonNull TextView qualalix, @NonNull ServiceViewFlipper rootFlipper) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.datum = datum;
    this.datumText = datumText;
    this.layoutDatum = layoutDatum;
    this.scrollView = scrollView;
    this.qualalix = qualalix;
    this.rootFlipper = rootFlipper;
  }

  @Override
  @NonNull
  public ServiceViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialConditionsStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the flipper itself; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_qualalix_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialConditionsStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttons;
      // Only the include's top view is found here; AllowDenyBinding.bind then receives it, and
      // that call runs before datum is checked.
      View buttons = ViewBindings.findChildViewById(rootView, R.id.buttons);
      if (buttons == null) {
        break missingId;
      }
      AllowDenyBinding binding_buttons = AllowDenyBinding.bind(buttons);

      id = R.id.datum;
      TextView datum = ViewBindings.findChildViewById(rootView, R.id.datum);
      if (datum == null) {
        break missingId;
      }

      id = R.id.datum_text;
      TextView datumText = ViewBindings.findChildViewById(rootView, R.id.datum_text);
      if (datumText == null) {
        break missingId;
      }

      id = R.id.layout_datum;
      LinearLayout layoutDatum = ViewBindings.findChildViewById(rootView, R.id.layout_datum);
      if (layoutDatum == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.qualalix;
      TextView qualalix = ViewBindings.findChildViewById(rootView, R.id.qualalix);
      if (qualalix == null) {
        break missingId;
      }

      // Both casts are on the same root and throw ClassCastException unless it is a
      // ServiceViewFlipper.
      return new SpecialConditionsStartBinding((ServiceViewFlipper) rootView, binding_buttons,
          datum, datumText, layoutDatum, scrollView, qualalix,
          (ServiceViewFlipper) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
