/*
 * Binds an included block of two label and edit-field pairs whose root is a LinearLayout. There is
 * no inflate method: callers that already hold the included view, such as
 * FragmentEmpfaengerBinding and FragmentZendetixBinding, pass it to bind. bind finds all four
 * children in order and throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView;
import de.prirovik.ihb.mobile.app.R;

public final class VerwendungszweckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingLabelView verwendungszweck1;

  /**
   * Looked up under the verwendungszweck1 id with an _edit suffix, separately from the
   * FloatingLabelView above it.
   */
  @NonNull
  public final TextInputEditText verwendungszweck1Edit;

  @NonNull
  public final FloatingLabelView verwendungszweck2;

  @NonNull
  public final TextInputEditText verwendungszweck2Edit;

  private VerwendungszweckBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingLabelView verwendungszweck1,
      @NonNull TextInputEditText verwendungszweck1Edit,
      @NonNull FloatingLabelView verwendungszweck2,
      @NonNull TextInputEditText verwendungszweck2Edit) {
    this.rootView = rootView;
    this.verwendungszweck1 = verwendungszweck1;
    this.verwendungszweck1Edit = verwendungszweck1Edit;
    this.verwendungszweck2 = verwendungszweck2;
    this.verwendungszweck2Edit = verwendungszweck2Edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerwendungszweckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order is verwendungszweck1, verwendungszweck1_edit, verwendungszweck2,
      // verwendungszweck2_edit; if only the second pair is missing, the error names
      // verwendungszweck2.
      id = R.id.verwendungszweck1;
      FloatingLabelView verwendungszweck1 = ViewBindings.findChildViewById(rootView, id);
      if (verwendungszweck1 == null) {
        break missingId;
      }

      id = R.id.verwendungszweck1_edit;
      TextInputEditText verwendungszweck1Edit = ViewBindings.findChildViewById(rootView, id);
      if (verwendungszweck1Edit == null) {
        break missingId;
      }

      id = R.id.verwendungszweck2;
      FloatingLabelView verwendungszweck2 = ViewBindings.findChildViewById(rootView, id);
      if (verwendungszweck2 == null) {
        break missingId;
      }

      id = R.id.verwendungszweck2_edit;
      TextInputEditText verwendungszweck2Edit = ViewBindings.findChildViewById(rootView, id);
      if (verwendungszweck2Edit == null) {
        break missingId;
      }

      // The LinearLayout cast runs after every lookup succeeds; a root of another type throws
      // ClassCastException.
      return new VerwendungszweckBinding((LinearLayout) rootView, verwendungszweck1,
          verwendungszweck1Edit, verwendungszweck2, verwendungszweck2Edit);
    }
    // The message uses the resource name of the id left at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
