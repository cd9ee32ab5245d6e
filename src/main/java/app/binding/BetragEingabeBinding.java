/*
 * Wraps an already inflated LinearLayout that holds two FloatingLabelView and TextInputEditText
 * pairs plus a TextView named comma, giving typed access to each of them. Only bind creates an
 * instance: it looks up the five children in a fixed order and either returns a fully populated
 * binding or throws, so a caller never receives a partly filled one. There is no inflate method,
 * so the caller must inflate the layout itself and pass its root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView;
import de.prirovik.ihb.mobile.app.R;

public final class BetragEingabeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingLabelView betragcent;

  @NonNull
  public final TextInputEditText betragcentEdit;

  @NonNull
  public final FloatingLabelView betrageuro;

  @NonNull
  public final TextInputEditText betrageuroEdit;

  @NonNull
  public final TextView comma;

  private BetragEingabeBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingLabelView betragcent, @NonNull TextInputEditText betragcentEdit,
      @NonNull FloatingLabelView betrageuro, @NonNull TextInputEditText betrageuroEdit,
      @NonNull TextView comma) {
    this.rootView = rootView;
    this.betragcent = betragcent;
    this.betragcentEdit = betragcentEdit;
    this.betrageuro = betrageuro;
    this.betrageuroEdit = betrageuroEdit;
    this.comma = comma;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetragEingabeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Each lookup that returns null leaves this labelled block early with id still set to that
    // view; for example, if only comma is absent, the first four lookups succeed and the error
    // names R.id.comma.
    missingId: {
      id = R.id.betragcent;
      FloatingLabelView betragcent = ViewBindings.findChildViewById(rootView, id);
      if (betragcent == null) {
        break missingId;
      }

      id = R.id.betragcent_edit;
      TextInputEditText betragcentEdit = ViewBindings.findChildViewById(rootView, id);
      if (betragcentEdit == null) {
        break missingId;
      }

      id = R.id.betrageuro;
      FloatingLabelView betrageuro = ViewBindings.findChildViewById(rootView, id);
      if (betrageuro == null) {
        break missingId;
      }

      id = R.id.betrageuro_edit;
      TextInputEditText betrageuroEdit = ViewBindings.findChildViewById(rootView, id);
      if (betrageuroEdit == null) {
        break missingId;
      }

      id = R.id.comma;
      TextView comma = ViewBindings.findChildViewById(rootView, id);
      if (comma == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five children were found, so a root of
      // another type fails here with ClassCastException rather than with the missing-view message.
      return new BetragEingabeBinding((LinearLayout) rootView, betragcent, betragcentEdit,
          betrageuro, betrageuroEdit, comma);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
