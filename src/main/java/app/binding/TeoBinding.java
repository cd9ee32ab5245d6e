/*
 * Inflates fragment_teo, or binds an existing instance of it: a LinearLayout holding a headline, a
 * text, a scroll view and an included buttons block, all exposed as final fields. inflate hands
 * the new root to bind. bind finds the included block first and wraps it in AllowDenyBinding, then
 * checks the three remaining children in order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class TeoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the nested binding rather than as a View, so the included layout's own views are
   * reached through it.
   */
  @NonNull
  public final AllowDenyBinding buttons;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView teoHeadline;

  @NonNull
  public final TextView teoText;

  private TeoBinding(@NonNull LinearLayout rootView, @NonNull AllowDenyBinding buttons,
      @NonNull ScrollView scrollView, @NonNull TextView teoHeadline, @NonNull TextView teoText) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.scrollView = scrollView;
    this.teoHeadline = teoHeadline;
    this.teoText = teoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, because the root is attached by addView after
   * inflating with false.
   */
  @NonNull
  public static TeoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_teo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.buttons;
      View buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      // The nested bind runs before scroll_view is looked up, and whatever it throws passes
      // through uncaught. A problem inside the included layout is therefore reported ahead of any
      // missing child of this layout.
      AllowDenyBinding binding_buttons = AllowDenyBinding.bind(buttons);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.teo_headline;
      TextView teoHeadline = ViewBindings.findChildViewById(rootView, id);
      if (teoHeadline == null) {
        break missingId;
      }

      id = R.id.teo_text;
      TextView teoText = ViewBindings.findChildViewById(rootView, id);
      if (teoText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four pieces exist, so a wrongly typed root
      // throws ClassCastException only in that case.
      return new TeoBinding((LinearLayout) rootView, binding_buttons, scrollView, teoHeadline,
          teoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
