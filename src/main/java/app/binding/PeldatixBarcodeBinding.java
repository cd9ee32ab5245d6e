/*
 * Ten required children are looked up by id under the flipper root in a fixed order, starting with
 * the two buttons and ending with the two BetragTextView values. The first one absent stops bind,
 * and its resource name goes into a NullPointerException. Every child here is a single widget with
 * no nested binding, so each failure names an id from this layout. The root also serves as the
 * public flipper field, and inflate creates the tree and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.BetragTextView;
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper;
import de.prirovik.ihb.bankingapp.core.view.barcode.EAN13View;
import de.prirovik.ihb.mobile.app.R;

/**
 * Binds fragment_peldatix_barcode, whose root is a ServiceViewFlipper holding the barcode,
 * amount, fee and validity views and two buttons.
 */
public final class PeldatixBarcodeBinding implements ViewBinding {
  @NonNull
  private final ServiceViewFlipper rootView;

  @NonNull
  public final Button karte;

  @NonNull
  public final Button stornieren;

  /**
   * Container row for the fee, exposed separately from textGebuehr and valueGebuehr, both of which
   * are searched from the root, not from this container.
   */
  @NonNull
  public final LinearLayout gebuehrContainer;

  /**
   * bind only checks that this view is present; it neither reads nor sets anything on it, and the
   * same holds for every other field.
   */
  @NonNull
  public final EAN13View ean13View;

  @NonNull
  public final TextView gueltigkeit;

  @NonNull
  public final TextView gueltigkeitTitle;

  @NonNull
  public final TextView labelBetrag;

  @NonNull
  public final TextView textGebuehr;

  /**
   * findChildViewById is generic, so its result is typed to BetragTextView here; a view with this
   * id but another class fails with ClassCastException at the assignment.
   */
  @NonNull
  public final BetragTextView valueBetrag;

  @NonNull
  public final BetragTextView valueGebuehr;

  @NonNull
  public final ServiceViewFlipper flipper;

  private PeldatixBarcodeBinding(@NonNull ServiceViewFlipper rootView, @NonNull Button karte,
      @NonNull Button stornieren, @NonNull LinearLayout gebuehrContainer,
      @NonNull EAN13View ean13View, @NonNull TextView gueltigkeit,
      @NonNull TextView gueltigkeitTitle, @NonNull TextView labelBetrag,
      @NonNull TextView textGebuehr, @NonNull BetragTextView valueBetrag,
      @NonNull BetragTextView valueGebuehr, @NonNull ServiceViewFlipper flipper) {
    this.rootView = rootView;
    this.karte = karte;
    this.stornieren = stornieren;
    this.gebuehrContainer = gebuehrContainer;
    this.ean13View = ean13View;
    this.gueltigkeit = gueltigkeit;
    this.gueltigkeitTitle = gueltigkeitTitle;
    this.labelBetrag = labelBetrag;
    this.textGebuehr = textGebuehr;
    this.valueBetrag = valueBetrag;
    this.valueGebuehr = valueGebuehr;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ServiceViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static PeldatixBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the flipper itself; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_peldatix_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeldatixBarcodeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block so its id can be reported.
    int id;
    missingId: {
      // Lookups start with the buttons; if both buttons are missing, only button_karte appears in
      // the message.
      id = R.id.button_karte;
      Button karte = ViewBindings.findChildViewById(rootView, id);
      if (karte == null) {
        break missingId;
      }

      id = R.id.button_stornieren;
      Button stornieren = ViewBindings.findChildViewById(rootView, id);
      if (stornieren == null) {
        break missingId;
      }

      id = R.id.container_gebuehr;
      LinearLayout gebuehrContainer = ViewBindings.findChildViewById(rootView, id);
      if (gebuehrContainer == null) {
        break missingId;
      }

      id = R.id.ean13view;
      EAN13View ean13View = ViewBindings.findChildViewById(rootView, id);
      if (ean13View == null) {
        break missingId;
      }

      id = R.id.gueltigkeit;
      TextView gueltigkeit = ViewBindings.findChildViewById(rootView, id);
      if (gueltigkeit == null) {
        break missingId;
      }

      id = R.id.gueltigkeit_title;
      TextView gueltigkeitTitle = ViewBindings.findChildViewById(rootView, id);
      if (gueltigkeitTitle == null) {
        break missingId;
      }

      id = R.id.label_betrag;
      TextView labelBetrag = ViewBindings.findChildViewById(rootView, id);
      if (labelBetrag == null) {
        break missingId;
      }

      id = R.id.text_gebuehr;
      TextView textGebuehr = ViewBindings.findChildViewById(rootView, id);
      if (textGebuehr == null) {
        break missingId;
      }

      id = R.id.value_betrag;
      BetragTextView valueBetrag = ViewBindings.findChildViewById(rootView, id);
      if (valueBetrag == null) {
        break missingId;
      }

      id = R.id.value_gebuehr;
      BetragTextView valueGebuehr = ViewBindings.findChildViewById(rootView, id);
      if (valueGebuehr == null) {
        break missingId;
      }

      // No id lookup is made for the flipper because it is the root and is only cast; a root of
      // another type throws ClassCastException here, before the constructor runs.
      ServiceViewFlipper flipper = (ServiceViewFlipper) rootView;

      return new PeldatixBarcodeBinding((ServiceViewFlipper) rootView, karte, stornieren,
          gebuehrContainer, ean13View, gueltigkeit, gueltigkeitTitle, labelBetrag, textGebuehr,
          valueBetrag, valueGebuehr, flipper);
    }
    // id holds the last id tried, e.g. value_gebuehr when every earlier child was found and only
    // that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
