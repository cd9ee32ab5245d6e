/*
 * Binds the fragment_umsatz layout to a holder with two fields: a LinearLayout container and a
 * BetragTextView amount view. inflate creates the tree unattached, optionally adds it to the
 * parent, and calls bind. bind requires both children and fails with a NullPointerException naming
 * the first one missing.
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

public final class TransactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container is a child found by id, unlike layouts where the root itself is the container.
   */
  @NonNull
  public final LinearLayout auftragtextContainer;

  @NonNull
  public final BetragTextView betrag;

  private TransactionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout auftragtextContainer, @NonNull BetragTextView betrag) {
    this.rootView = rootView;
    this.auftragtextContainer = auftragtextContainer;
    this.betrag = betrag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    View root = inflater.inflate(R.layout.fragment_umsatz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // auftragtext_container is checked first. If both views are missing, the error names this
      // id, not betrag.
      id = R.id.auftragtext_container;
      LinearLayout auftragtextContainer = ViewBindings.findChildViewById(rootView, id);
      if (auftragtextContainer == null) {
        break missingId;
      }

      id = R.id.betrag;
      BetragTextView betrag = ViewBindings.findChildViewById(rootView, id);
      if (betrag == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups succeed. Any other root
      // type throws ClassCastException at this point.
      return new TransactionItemBinding((LinearLayout) rootView, auftragtextContainer, betrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
