/*
 * Wraps an already inflated row view that shows an amount, a bezeichnung text and an IBAN, and
 * exposes those child views as typed final fields. Only bind is offered, so the caller inflates
 * the row and passes its root in; bind looks up each child once, and the fields never change
 * afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.BetragTextView;
import de.prirovik.ihb.mobile.app.R;

public final class BankkontoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BetragTextView amount;

  @NonNull
  public final TextView bezeichnung;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView iban;

  private BankkontoItemBinding(@NonNull LinearLayout rootView, @NonNull BetragTextView amount,
      @NonNull TextView bezeichnung, @NonNull LinearLayout row, @NonNull TextView iban) {
    this.rootView = rootView;
    this.amount = amount;
    this.bezeichnung = bezeichnung;
    this.row = row;
    this.iban = iban;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the three children in a fixed order. The lookup is generic, so a child found with the
   * wrong class fails at its assignment with a ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public static BankkontoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.amount;
      BetragTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bezeichnung;
      TextView bezeichnung = ViewBindings.findChildViewById(rootView, id);
      if (bezeichnung == null) {
        break missingId;
      }

      // row is the root itself rather than a child, so it needs no lookup and no id and can never
      // be reported missing. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout row = (LinearLayout) rootView;

      id = R.id.iban;
      TextView iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      return new BankkontoItemBinding((LinearLayout) rootView, amount, bezeichnung, row, iban);
    }
    // id still holds the last ID assigned before the break. For example, if amount was found but
    // bezeichnung was not, id is R.id.bezeichnung and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
