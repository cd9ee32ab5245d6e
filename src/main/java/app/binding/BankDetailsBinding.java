/*
 * Holds typed references to the views of a layout whose root is a LinearLayout. The layout has
 * three groups of a FloatingLabelView, a TextInputEditText and a ProgressBar, and one further
 * FloatingLabelView paired with a SuggestEditText. The static bind method looks up each of the
 * eleven children by id below a given root, in a fixed order. It builds the binding only after
 * every lookup has succeeded. The first missing id ends the search and is reported by its resource
 * name in a NullPointerException. No inflate method is present, so the caller inflates the layout
 * and passes its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView;
import de.prirovik.ihb.bankingapp.core.view.SuggestEditText;
import de.prirovik.ihb.mobile.app.R;

/**
 * Instances come only from bind through the private constructor, so every field is non-null from
 * construction on and getRoot returns the very view passed to bind.
 */
public final class BankDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingLabelView bic;

  @NonNull
  public final TextInputEditText bicEdit;

  @NonNull
  public final ProgressBar bicProgress;

  @NonNull
  public final FloatingLabelView empfaenger;

  @NonNull
  public final SuggestEditText empfaengerEdit;

  @NonNull
  public final FloatingLabelView iban;

  @NonNull
  public final TextInputEditText ibanEdit;

  @NonNull
  public final ProgressBar ibanProgress;

  @NonNull
  public final FloatingLabelView institut;

  @NonNull
  public final TextInputEditText institutEdit;

  @NonNull
  public final ProgressBar institutProgress;

  /**
   * Stores the views as given without further checks; bind has already verified each one is
   * non-null.
   */
  private BankDetailsBinding(@NonNull LinearLayout rootView, @NonNull FloatingLabelView bic,
      @NonNull TextInputEditText bicEdit, @NonNull ProgressBar bicProgress,
      @NonNull FloatingLabelView empfaenger, @NonNull SuggestEditText empfaengerEdit,
      @NonNull FloatingLabelView iban, @NonNull TextInputEditText ibanEdit,
      @NonNull ProgressBar ibanProgress, @NonNull FloatingLabelView institut,
      @NonNull TextInputEditText institutEdit, @NonNull ProgressBar institutProgress) {
    this.rootView = rootView;
    this.bic = bic;
    this.bicEdit = bicEdit;
    this.bicProgress = bicProgress;
    this.empfaenger = empfaenger;
    this.empfaengerEdit = empfaengerEdit;
    this.iban = iban;
    this.ibanEdit = ibanEdit;
    this.ibanProgress = ibanProgress;
    this.institut = institut;
    this.institutEdit = institutEdit;
    this.institutProgress = institutProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and lands on
    // the throw with id still holding the view that was not found. For example, if bic is present
    // but bic_edit is absent, the message names bic_edit and no later id is looked up.
    missingId: {
      id = R.id.bic;
      // The result type is inferred from the assignment, so a view of another class at this id
      // throws ClassCastException here instead of the missing-view error.
      FloatingLabelView bic = ViewBindings.findChildViewById(rootView, id);
      if (bic == null) {
        break missingId;
      }

      id = R.id.bic_edit;
      TextInputEditText bicEdit = ViewBindings.findChildViewById(rootView, id);
      if (bicEdit == null) {
        break missingId;
      }

      id = R.id.bicprogress;
      ProgressBar bicProgress = ViewBindings.findChildViewById(rootView, id);
      if (bicProgress == null) {
        break missingId;
      }

      id = R.id.empfaenger;
      FloatingLabelView empfaenger = ViewBindings.findChildViewById(rootView, id);
      if (empfaenger == null) {
        break missingId;
      }

      id = R.id.empfaenger_edit;
      // This lookup needs a SuggestEditText specifically, unlike the other edit fields, which may
      // be any TextInputEditText.
      SuggestEditText empfaengerEdit = ViewBindings.findChildViewById(rootView, id);
      if (empfaengerEdit == null) {
        break missingId;
      }

      id = R.id.iban;
      FloatingLabelView iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.iban_edit;
      TextInputEditText ibanEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibanEdit == null) {
        break missingId;
      }

      id = R.id.ibanprogress;
      ProgressBar ibanProgress = ViewBindings.findChildViewById(rootView, id);
      if (ibanProgress == null) {
        break missingId;
      }

      id = R.id.institut;
      FloatingLabelView institut = ViewBindings.findChildViewById(rootView, id);
      if (institut == null) {
        break missingId;
      }

      id = R.id.institut_edit;
      TextInputEditText institutEdit = ViewBindings.findChildViewById(rootView, id);
      if (institutEdit == null) {
        break missingId;
      }

      id = R.id.institutprogress;
      ProgressBar institutProgress = ViewBindings.findChildViewById(rootView, id);
      if (institutProgress == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eleven children are found; a root of another
      // class throws ClassCastException here.
      return new BankDetailsBinding((LinearLayout) rootView, bic, bicEdit, bicProgress, empfaenger,
          empfaengerEdit, iban, ibanEdit, ibanProgress, institut, institutEdit, institutProgress);
    }
    // getResourceName turns the int id into its package:type/name form for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
