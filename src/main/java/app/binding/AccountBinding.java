/*
 * Holds typed references to four text views found under a LinearLayout root, so callers reach them
 * without repeated ID lookups. The only entry point is bind, which takes a view the caller has
 * already inflated and either returns a fully populated binding or throws. Because the constructor
 * is private and only bind calls it, every public field is non-null once an instance exists.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class AccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aktiv;

  @NonNull
  public final TextView bezeichnung;

  @NonNull
  public final TextView kundennummer;

  @NonNull
  public final TextView name;

  private AccountBinding(@NonNull LinearLayout rootView, @NonNull TextView aktiv,
      @NonNull TextView bezeichnung, @NonNull TextView kundennummer, @NonNull TextView name) {
    this.rootView = rootView;
    this.aktiv = aktiv;
    this.bezeichnung = bezeichnung;
    this.kundennummer = kundennummer;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBinding bind(@NonNull View rootView) {
    // Each step stores the ID it is about to search for before the search, so when a break leaves
    // the block, id names exactly the first view that was absent, e.g. R.id.bezeichnung if aktiv
    // was found but bezeichnung was not.
    int id;
    missingId: {
      id = R.id.aktiv;
      TextView aktiv = ViewBindings.findChildViewById(rootView, R.id.aktiv);
      if (aktiv == null) {
        break missingId;
      }

      id = R.id.bezeichnung;
      TextView bezeichnung = ViewBindings.findChildViewById(rootView, R.id.bezeichnung);
      if (bezeichnung == null) {
        break missingId;
      }

      id = R.id.kundennummer;
      TextView kundennummer = ViewBindings.findChildViewById(rootView, R.id.kundennummer);
      if (kundennummer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AccountBinding((LinearLayout) rootView, aktiv, bezeichnung, kundennummer, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
