/*
 * Binds the fragment_kontodetails layout: inflate creates the view tree from that layout, and bind
 * pulls four required children out of it, a text container, a card-payment button with its
 * container and a ServiceViewFlipper. The root must be a LinearLayout. Each lookup either yields a
 * non-null view or aborts bind with a NullPointerException naming the first absent id, so every
 * public field of a returned binding is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper;
import de.prirovik.ihb.mobile.app.R;

public final class KontoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout auftragtextContainer;

  @NonNull
  public final Button kartenzahlungButton;

  @NonNull
  public final LinearLayout kartenzahlungContainer;

  @NonNull
  public final ServiceViewFlipper viewFlipper;

  private KontoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout auftragtextContainer, @NonNull Button kartenzahlungButton,
      @NonNull LinearLayout kartenzahlungContainer, @NonNull ServiceViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.auftragtextContainer = auftragtextContainer;
    this.kartenzahlungButton = kartenzahlungButton;
    this.kartenzahlungContainer = kartenzahlungContainer;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KontoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is what bind needs, while parent still supplies layout params; attaching is then done
    // by hand.
    View root = inflater.inflate(R.layout.fragment_kontodetails, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KontoDetailsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.auftragtext_container;
      LinearLayout auftragtextContainer = ViewBindings.findChildViewById(rootView, id);
      if (auftragtextContainer == null) {
        break missingId;
      }

      id = R.id.konto_kartenzahlung_button;
      Button kartenzahlungButton = ViewBindings.findChildViewById(rootView, id);
      if (kartenzahlungButton == null) {
        break missingId;
      }

      id = R.id.konto_kartenzahlung_container;
      LinearLayout kartenzahlungContainer = ViewBindings.findChildViewById(rootView, id);
      if (kartenzahlungContainer == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ServiceViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast happens only after all four children are found, so a root of another type fails
      // with ClassCastException rather than the missing-view message.
      return new KontoDetailsBinding((LinearLayout) rootView, auftragtextContainer,
          kartenzahlungButton, kartenzahlungContainer, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
