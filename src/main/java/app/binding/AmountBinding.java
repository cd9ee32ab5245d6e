/*
 * Wraps an existing view whose root is a LinearLayout and finds the BetragTextView with id amount
 * beneath it. bind is the only way to build one, and it throws if that child is missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.BetragTextView;
import de.prirovik.ihb.mobile.app.R;

public final class AmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BetragTextView amount;

  private AmountBinding(@NonNull LinearLayout rootView, @NonNull BetragTextView amount) {
    this.rootView = rootView;
    this.amount = amount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error
    int id;
    // The labelled block ends normally only through return; a failed lookup breaks out to the code
    // after it, which names the missing id.
    missingId: {
      id = R.id.amount;
      BetragTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      return new AmountBinding((LinearLayout) rootView, amount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
