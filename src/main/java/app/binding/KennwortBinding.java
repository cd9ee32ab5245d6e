/*
 * Binds a LinearLayout root holding one FloatingLabelView and its TextInputEditText, both looked
 * up by id below the root. bind returns the binding only when both views exist and otherwise
 * throws a NullPointerException naming the first missing id.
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

public final class KennwortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingLabelView kennwort;

  @NonNull
  public final TextInputEditText kennwortEdit;

  private KennwortBinding(@NonNull LinearLayout rootView, @NonNull FloatingLabelView kennwort,
      @NonNull TextInputEditText kennwortEdit) {
    this.rootView = rootView;
    this.kennwort = kennwort;
    this.kennwortEdit = kennwortEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KennwortBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing
    int id;
    // The kennwort id is checked first, so when both views are absent only kennwort appears in the
    // error message.
    missingId: {
      id = R.id.kennwort;
      FloatingLabelView kennwort = ViewBindings.findChildViewById(rootView, id);
      if (kennwort == null) {
        break missingId;
      }

      id = R.id.kennwort_edit;
      TextInputEditText kennwortEdit = ViewBindings.findChildViewById(rootView, id);
      if (kennwortEdit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children have been found.
      return new KennwortBinding((LinearLayout) rootView, kennwort, kennwortEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
