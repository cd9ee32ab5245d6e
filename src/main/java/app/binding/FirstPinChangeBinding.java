/*
 * Binds the fragment_ersteinstiegspin_change layout, rooted at a KeyboardClosingScrollView, to a
 * change button, an intro header and two FloatingLabelView fields, onlinepin_new and its repeat.
 * inflate creates the tree, detached unless asked. bind resolves the four children in order, so
 * one missing id stops construction with an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView;
import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.bankingapp.core.view.KeyboardClosingScrollView;
import de.prirovik.ihb.mobile.app.R;

public final class FirstPinChangeBinding implements ViewBinding {
  @NonNull
  private final KeyboardClosingScrollView rootView;

  @NonNull
  public final Button buttonChange;

  @NonNull
  public final IntroHeaderView intro;

  @NonNull
  public final FloatingLabelView onlinepinNew;

  @NonNull
  public final FloatingLabelView onlinepinNewRepeat;

  private FirstPinChangeBinding(@NonNull KeyboardClosingScrollView rootView,
      @NonNull Button buttonChange, @NonNull IntroHeaderView intro,
      @NonNull FloatingLabelView onlinepinNew,
      @NonNull FloatingLabelView onlinepinNewRepeat) {
    this.rootView = rootView;
    this.buttonChange = buttonChange;
    this.intro = intro;
    this.onlinepinNew = onlinepinNew;
    this.onlinepinNewRepeat = onlinepinNewRepeat;
  }

  @Override
  @NonNull
  public KeyboardClosingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstPinChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than parent. Attachment, if
    // requested, follows through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ersteinstiegspin_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstPinChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order: button_change, intro, onlinepin_new, onlinepin_new_repeat. If
    // intro and the repeat field were both missing, only intro would be reported, since break
    // leaves the block at the first null.
    missingId: {
      id = R.id.button_change;
      Button buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.intro;
      IntroHeaderView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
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

      // The root cast happens only once every child is found. A root that is not a
      // KeyboardClosingScrollView throws ClassCastException here rather than the missing-view
      // exception.
      return new FirstPinChangeBinding((KeyboardClosingScrollView) rootView, buttonChange, intro,
          onlinepinNew, onlinepinNewRepeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
