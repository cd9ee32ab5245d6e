/*
 * Binds the fragment_lanbevo_change layout, whose root is a LinearLayout. The layout holds a
 * Button, a LanbevoProgressBar and three labelled pairs named old, new and repeat, each a
 * FloatingLabelView with a TextInputEditText. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up the eight children in a fixed order and
 * constructs the binding only when all of them exist. A missing child stops the lookup and raises
 * a NullPointerException that names it.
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
import de.prirovik.ihb.bankingapp.core.view.LanbevoProgressBar;
import de.prirovik.ihb.mobile.app.R;

public final class LanbevoChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final FloatingLabelView lanbevoNew;

  @NonNull
  public final TextInputEditText lanbevoNewText;

  @NonNull
  public final FloatingLabelView lanbevoOld;

  @NonNull
  public final TextInputEditText lanbevoOldText;

  @NonNull
  public final LanbevoProgressBar lanbevoProgress;

  @NonNull
  public final FloatingLabelView lanbevoRepeat;

  @NonNull
  public final TextInputEditText lanbevoRepeatText;

  private LanbevoChangeBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull FloatingLabelView lanbevoNew,
      @NonNull TextInputEditText lanbevoNewText,
      @NonNull FloatingLabelView lanbevoOld,
      @NonNull TextInputEditText lanbevoOldText,
      @NonNull LanbevoProgressBar lanbevoProgress,
      @NonNull FloatingLabelView lanbevoRepeat,
      @NonNull TextInputEditText lanbevoRepeatText) {
    this.rootView = rootView;
    this.button = button;
    this.lanbevoNew = lanbevoNew;
    this.lanbevoNewText = lanbevoNewText;
    this.lanbevoOld = lanbevoOld;
    this.lanbevoOldText = lanbevoOldText;
    this.lanbevoProgress = lanbevoProgress;
    this.lanbevoRepeat = lanbevoRepeat;
    this.lanbevoRepeatText = lanbevoRepeatText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The returned binding always wraps the inflated layout root, never parent, whichever value
   * attachToParent has.
   */
  @NonNull
  public static LanbevoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without attaching the view.
    // Attaching is then done by hand below, so the result of inflate is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_lanbevo_change, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanbevoChangeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing
    int id;
    // A null from any lookup jumps past the return to the throw with id still set. For example, if
    // lanbevo_old_text is missing, the three new and old views before it have been found and the
    // message names lanbevo_old_text.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.lanbevo_new;
      FloatingLabelView lanbevoNew = ViewBindings.findChildViewById(rootView, id);
      if (lanbevoNew == null) {
        break missingId;
      }

      id = R.id.lanbevo_new_text;
      TextInputEditText lanbevoNewText = ViewBindings.findChildViewById(rootView, id);
      if (lanbevoNewText == null) {
        break missingId;
      }

      id = R.id.lanbevo_old;
      FloatingLabelView lanbevoOld = ViewBindings.findChildViewById(rootView, id);
      if (lanbevoOld == null) {
        break missingId;
      }

      id = R.id.lanbevo_old_text;
      TextInputEditText lanbevoOldText = ViewBindings.findChildViewById(rootView, id);
      if (lanbevoOldText == null) {
        break missingId;
      }

      id = R.id.lanbevo_progress;
      // The progress view must be a LanbevoProgressBar; another class at this id fails at
      // runtime.
      LanbevoProgressBar lanbevoProgress =
          ViewBindings.findChildViewById(rootView, id);
      if (lanbevoProgress == null) {
        break missingId;
      }

      id = R.id.lanbevo_repeat;
      FloatingLabelView lanbevoRepeat = ViewBindings.findChildViewById(rootView, id);
      if (lanbevoRepeat == null) {
        break missingId;
      }

      id = R.id.lanbevo_repeat_text;
      TextInputEditText lanbevoRepeatText = ViewBindings.findChildViewById(rootView, id);
      if (lanbevoRepeatText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all eight children exist; a root of another class
      // fails here with ClassCastException.
      return new LanbevoChangeBinding((LinearLayout) rootView, button, lanbevoNew,
          lanbevoNewText, lanbevoOld, lanbevoOldText, lanbevoProgress,
          lanbevoRepeat, lanbevoRepeatText);
    }
    // The int id is turned into its resource name so the error names the view; an id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
