/*
 * Binds the view_doubleswitch layout: a LinearLayout holding two SliceShapeView shapes, a
 * SwitchCompat and two CheckedTextView labels. inflate creates the root and passes it to bind.
 * bind looks up the five children in a fixed order and throws on the first missing id; otherwise
 * it stores them in an instance whose constructor only assigns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.SliceShapeView;
import de.prirovik.ihb.mobile.app.R;

public final class ViewDoubleswitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * sliceLeft and sliceRight share a type but come from separate ids, slice_left and slice_right.
   */
  @NonNull
  public final SliceShapeView sliceLeft;

  @NonNull
  public final SliceShapeView sliceRight;

  @NonNull
  public final SwitchCompat switchButton;

  /**
   * Like the slices, the two CheckedTextView fields are found by the separate ids text_left and
   * text_right.
   */
  @NonNull
  public final CheckedTextView textLeft;

  @NonNull
  public final CheckedTextView textRight;

  private ViewDoubleswitchBinding(@NonNull LinearLayout rootView,
      @NonNull SliceShapeView sliceLeft, @NonNull SliceShapeView sliceRight,
      @NonNull SwitchCompat switchButton, @NonNull CheckedTextView textLeft,
      @NonNull CheckedTextView textRight) {
    this.rootView = rootView;
    this.sliceLeft = sliceLeft;
    this.sliceRight = sliceRight;
    this.switchButton = switchButton;
    this.textLeft = textLeft;
    this.textRight = textRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoubleswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the LinearLayout root itself is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_doubleswitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewDoubleswitchBinding.bind(root);
  }

  @NonNull
  public static ViewDoubleswitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order is slice_left, slice_right, switch_button, text_left, text_right; if the switch
      // and text_right are both absent, only switch_button is reported.
      id = R.id.slice_left;
      SliceShapeView sliceLeft = ViewBindings.findChildViewById(rootView, id);
      if (sliceLeft == null) {
        break missingId;
      }

      id = R.id.slice_right;
      SliceShapeView sliceRight = ViewBindings.findChildViewById(rootView, id);
      if (sliceRight == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.text_left;
      CheckedTextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_right;
      CheckedTextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five views are found, so a wrong root type
      // throws ClassCastException.
      return new ViewDoubleswitchBinding((LinearLayout) rootView, sliceLeft, sliceRight,
          switchButton, textLeft, textRight);
    }
    // Converts the recorded id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
