/*
 * Binds the widgetheader_gesamtsaldo layout: a LinearLayout root that contains one BetragTextView
 * with the ID saldo. inflate builds the tree unattached, may add it to parent, and hands it to
 * bind. bind fails with a NullPointerException naming the ID when saldo is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.BetragTextView;
import de.prirovik.ihb.mobile.app.R;

public final class GesamtsaldoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BetragTextView saldo;

  /**
   * Private, so every instance comes from bind, holding a saldo view that was actually found.
   */
  private GesamtsaldoBinding(@NonNull LinearLayout rootView, @NonNull BetragTextView saldo) {
    this.rootView = rootView;
    this.saldo = saldo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GesamtsaldoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below does that and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widgetheader_gesamtsaldo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GesamtsaldoBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      id = R.id.saldo;
      BetragTextView saldo = ViewBindings.findChildViewById(rootView, id);
      if (saldo == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails here with a ClassCastException after saldo was
      // found.
      return new GesamtsaldoBinding((LinearLayout) rootView, saldo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
