/*
 * Binds the fragment_terminvereinbarung_nachricht layout, whose root is a LinearLayout. The layout
 * holds three FloatingLabelViews, an IntroHeaderView and a KeyboardClosingScrollView. inflate
 * builds the tree and hands its root to bind. bind looks up the five children in a fixed order and
 * throws a NullPointerException naming the first missing id. Only the labelled wrappers are
 * exposed here, not any edit fields inside them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.FloatingLabelView;
import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.bankingapp.core.view.KeyboardClosingScrollView;
import de.prirovik.ihb.mobile.app.R;

public final class TerminvereinbarungNachrichtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingLabelView email;

  @NonNull
  public final IntroHeaderView intro;

  @NonNull
  public final FloatingLabelView nachricht;

  @NonNull
  public final KeyboardClosingScrollView scrollview;

  @NonNull
  public final FloatingLabelView telefonnummer;

  private TerminvereinbarungNachrichtBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingLabelView email, @NonNull IntroHeaderView intro,
      @NonNull FloatingLabelView nachricht, @NonNull KeyboardClosingScrollView scrollview,
      @NonNull FloatingLabelView telefonnummer) {
    this.rootView = rootView;
    this.email = email;
    this.intro = intro;
    this.nachricht = nachricht;
    this.scrollview = scrollview;
    this.telefonnummer = telefonnummer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminvereinbarungNachrichtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only provides layout parameters; the view is attached below when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_terminvereinbarung_nachricht, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminvereinbarungNachrichtBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing
    int id;
    // Each failed lookup jumps to the throw with id still set. For example, if email is present
    // but intro is missing, the message names intro and nachricht, scrollview and telefonnummer
    // are never looked up.
    missingId: {
      id = R.id.email;
      FloatingLabelView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // R.id.intro is the same constant TerminauswahlBinding looks up; each binding searches only
      // below its own root, so the two layouts do not clash.
      id = R.id.intro;
      IntroHeaderView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.nachricht;
      FloatingLabelView nachricht = ViewBindings.findChildViewById(rootView, id);
      if (nachricht == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // The view at this id must be a KeyboardClosingScrollView; any other class, even another
      // ScrollView, throws ClassCastException here.
      KeyboardClosingScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.telefonnummer;
      FloatingLabelView telefonnummer = ViewBindings.findChildViewById(rootView, id);
      if (telefonnummer == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five children are found; a root of another class
      // fails here with ClassCastException.
      return new TerminvereinbarungNachrichtBinding((LinearLayout) rootView, email, intro,
          nachricht, scrollview, telefonnummer);
    }
    // The int id is resolved to its resource name so the error names the missing view;
    // getResourceName throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
