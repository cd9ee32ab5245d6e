/*
 * Inflates or wraps the layout fragment_meinedaten, whose root is a ServiceViewFlipper, and
 * exposes eight TextViews found beneath it plus the flipper. inflate passes the new root to bind.
 * bind finds the TextViews by id in order and throws, naming the first one missing. flipper is not
 * looked up: it is the root itself, so getRoot and flipper return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper;
import de.prirovik.ihb.mobile.app.R;

public final class PersonalDataBinding implements ViewBinding {
  @NonNull
  private final ServiceViewFlipper rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView handynummer;

  @NonNull
  public final TextView nachname;

  @NonNull
  public final TextView ort;

  @NonNull
  public final TextView plz;

  @NonNull
  public final TextView strasse;

  @NonNull
  public final TextView telefonnummer;

  @NonNull
  public final ServiceViewFlipper flipper;

  @NonNull
  public final TextView vorname;

  private PersonalDataBinding(@NonNull ServiceViewFlipper rootView, @NonNull TextView email,
                              @NonNull TextView handynummer, @NonNull TextView nachname,
                              @NonNull TextView ort, @NonNull TextView plz,
                              @NonNull TextView strasse, @NonNull TextView telefonnummer,
                              @NonNull ServiceViewFlipper flipper, @NonNull TextView vorname) {
    this.rootView = rootView;
    this.email = email;
    this.handynummer = handynummer;
    this.nachname = nachname;
    this.ort = ort;
    this.plz = plz;
    this.strasse = strasse;
    this.telefonnummer = telefonnummer;
    this.flipper = flipper;
    this.vorname = vorname;
  }

  @Override
  @NonNull
  public ServiceViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the flipper root, which bind casts, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_meinedaten, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDataBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error
    int id;
    // For example, with every view present except plz, the walk stops after ort, id holds
    // R.id.plz, and the thrown message names plz.
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.handynummer;
      TextView handynummer = ViewBindings.findChildViewById(rootView, id);
      if (handynummer == null) {
        break missingId;
      }

      id = R.id.nachname;
      TextView nachname = ViewBindings.findChildViewById(rootView, id);
      if (nachname == null) {
        break missingId;
      }

      id = R.id.ort;
      TextView ort = ViewBindings.findChildViewById(rootView, id);
      if (ort == null) {
        break missingId;
      }

      id = R.id.plz;
      TextView plz = ViewBindings.findChildViewById(rootView, id);
      if (plz == null) {
        break missingId;
      }

      id = R.id.strasse;
      TextView strasse = ViewBindings.findChildViewById(rootView, id);
      if (strasse == null) {
        break missingId;
      }

      id = R.id.telefonnummer;
      TextView telefonnummer = ViewBindings.findChildViewById(rootView, id);
      if (telefonnummer == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot leave the block; id keeps R.id.telefonnummer
      // until the next lookup, and a root of another type throws ClassCastException here instead.
      ServiceViewFlipper flipper = (ServiceViewFlipper) rootView;

      // This lookup comes after the flipper cast, so a wrongly typed root fails before vorname is
      // checked.
      id = R.id.vorname;
      TextView vorname = ViewBindings.findChildViewById(rootView, id);
      if (vorname == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts see the same object.
      return new PersonalDataBinding((ServiceViewFlipper) rootView, email, handynummer, nachname,
          ort, plz, strasse, telefonnummer, flipper, vorname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
