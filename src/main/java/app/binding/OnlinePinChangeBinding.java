/*
 * Binds the fragment_onlinepin_change layout: a LinearLayout root with a change button, an
 * IntroHeaderView and three FloatingLabelView fields named onlinepinOld, onlinepinNew and
 * onlinepinNewRepeat, each with its own TextInputEditText. inflate creates the tree unattached,
 * may add it to parent, and calls bind. bind resolves all eight children in a fixed order and
 * stops at the first absent one. The fields are final and public, so callers read the views
 * straight from the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView;
import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.mobile.app.R;

public final class OnlinePinChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonChange;

  /**
   * This is held apart from onlinepinNewText. Both are looked up by their own IDs, so the text
   * field is reachable without going through this view.
   */
  @NonNull
  public final FloatingLabelView onlinepinNew;

  @NonNull
  public final FloatingLabelView onlinepinNewRepeat;

  @NonNull
  public final TextInputEditText onlinepinNewRepeatText;

  @NonNull
  public final TextInputEditText onlinepinNewText;

  @NonNull
  public final FloatingLabelView onlinepinOld;

  @NonNull
  public final TextInputEditText onlinepinOldText;

  @NonNull
  public final IntroHeaderView title;

  /**
   * Three FloatingLabelView parameters and three TextInputEditText parameters share types, so
   * swapped arguments still compile. The call in bind must keep this exact order.
   */
  private OnlinePinChangeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonChange,
      @NonNull FloatingLabelView onlinepinNew, @NonNull FloatingLabelView onlinepinNewRepeat,
      @NonNull TextInputEditText onlinepinNewRepeatText,
      @NonNull TextInputEditText onlinepinNewText, @NonNull FloatingLabelView onlinepinOld,
      @NonNull TextInputEditText onlinepinOldText, @NonNull IntroHeaderView title) {
    this.rootView = rootView;
    this.buttonChange = buttonChange;
    this.onlinepinNew = onlinepinNew;
    this.onlinepinNewRepeat = onlinepinNewRepeat;
    this.onlinepinNewRepeatText = onlinepinNewRepeatText;
    this.onlinepinNewText = onlinepinNewText;
    this.onlinepinOld = onlinepinOld;
    this.onlinepinOldText = onlinepinOldText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePinChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onlinepin_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePinChangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      id = R.id.button_change;
      // The lookup order decides which ID is reported: if both button_change and title are absent,
      // only button_change is named.
      Button buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.onlinepin_new;
      FloatingLabelView onlinepinNew = ViewBindings.findChildViewById(rootView, id);
      if (onlinepinNew == null) {
        break missingId;
      }

      id = R.id.onlinepin_new_repeat;
      FloatingLabelView onlinepinNewRepeat = ViewBindings.findChildViewById(rootView, id);
      if (onlinepinNewRepeat == null) {
        break missingId;
      }

      id = R.id.onlinepin_new_repeat_text;
      TextInputEditText onlinepinNewRepeatText = ViewBindings.findChildViewById(rootView, id);
      if (onlinepinNewRepeatText == null) {
        break missingId;
      }

      id = R.id.onlinepin_new_text;
      TextInputEditText onlinepinNewText = ViewBindings.findChildViewById(rootView, id);
      if (onlinepinNewText == null) {
        break missingId;
      }

      id = R.id.onlinepin_old;
      FloatingLabelView onlinepinOld = ViewBindings.findChildViewById(rootView, id);
      if (onlinepinOld == null) {
        break missingId;
      }

      id = R.id.onlinepin_old_text;
      TextInputEditText onlinepinOldText = ViewBindings.findChildViewById(rootView, id);
      if (onlinepinOldText == null) {
        break missingId;
      }

      id = androidx.loader.R.id.title;
      // A view with this ID that is not an IntroHeaderView fails here with a ClassCastException,
      // not with the missing-view error.
      IntroHeaderView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This runs only after all eight lookups succeeded; a root other than a LinearLayout still
      // fails here with a ClassCastException.
      return new OnlinePinChangeBinding((LinearLayout) rootView, buttonChange, onlinepinNew,
          onlinepinNewRepeat, onlinepinNewRepeatText, onlinepinNewText, onlinepinOld,
          onlinepinOldText, title);
    }
    // Example: if only onlinepin_old_text is absent, the first six lookups succeed, id stays
    // R.id.onlinepin_old_text, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
