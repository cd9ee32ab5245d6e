/*
 * Binds fragment_konto_share, whose root is a ServiceViewFlipper containing three share cards and
 * one share button. bind turns each found child into its own ShareCardBinding or
 * ShareButtonBinding, so each child's inner views are resolved before the next id here is
 * searched. The root is exposed twice, through getRoot() and through the public flipper field, and
 * both hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper;
import de.prirovik.ihb.mobile.app.R;

public final class KontoShareBinding implements ViewBinding {
  @NonNull
  private final ServiceViewFlipper rootView;

  @NonNull
  public final ShareCardBinding bezahlcode;

  @NonNull
  public final ShareCardBinding girocode;

  @NonNull
  public final ShareCardBinding klartextQrcode;

  @NonNull
  public final ShareButtonBinding kontodaten;

  /**
   * Same instance as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final ServiceViewFlipper flipper;

  private KontoShareBinding(@NonNull ServiceViewFlipper rootView,
      @NonNull ShareCardBinding bezahlcode, @NonNull ShareCardBinding girocode,
      @NonNull ShareCardBinding klartextQrcode, @NonNull ShareButtonBinding kontodaten,
      @NonNull ServiceViewFlipper flipper) {
    this.rootView = rootView;
    this.bezahlcode = bezahlcode;
    this.girocode = girocode;
    this.klartextQrcode = klartextQrcode;
    this.kontodaten = kontodaten;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ServiceViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static KontoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the flipper root itself; if attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_konto_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KontoShareBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.konto_share_bezahlcode;
      View bezahlcode = ViewBindings.findChildViewById(rootView, id);
      if (bezahlcode == null) {
        break missingId;
      }
      // A view missing inside the bezahlcode card throws from ShareCardBinding.bind, before
      // girocode or any later child is checked.
      ShareCardBinding bezahlcodeBinding = ShareCardBinding.bind(bezahlcode);

      id = R.id.konto_share_girocode;
      View girocode = ViewBindings.findChildViewById(rootView, id);
      if (girocode == null) {
        break missingId;
      }
      ShareCardBinding girocodeBinding = ShareCardBinding.bind(girocode);

      id = R.id.konto_share_klartext_qrcode;
      View klartextQrcode = ViewBindings.findChildViewById(rootView, id);
      if (klartextQrcode == null) {
        break missingId;
      }
      ShareCardBinding klartextQrcodeBinding = ShareCardBinding.bind(klartextQrcode);

      id = R.id.konto_share_kontodaten;
      View kontodaten = ViewBindings.findChildViewById(rootView, id);
      if (kontodaten == null) {
        break missingId;
      }
      ShareButtonBinding kontodatenBinding = ShareButtonBinding.bind(kontodaten);

      // The flipper needs no id because it is the root; a root of another type throws
      // ClassCastException here.
      ServiceViewFlipper flipper = (ServiceViewFlipper) rootView;

      return new KontoShareBinding((ServiceViewFlipper) rootView, bezahlcodeBinding,
          girocodeBinding, klartextQrcodeBinding, kontodatenBinding, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
