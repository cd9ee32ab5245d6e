/*
 * Binds the two text views of the layout_geldautomaten_link layout to typed fields. inflate builds
 * the view tree, adds it to the parent only on request, and passes the root to bind. bind looks up
 * link_text and then link_title by id. If either is absent it throws a NullPointerException that
 * names the missing id. Otherwise it returns a holder whose container field is the root view
 * itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class AtmLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView linkTitle;

  private AtmLinkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linkContainer,
      @NonNull TextView linkText, @NonNull TextView linkTitle) {
    this.rootView = rootView;
    this.linkContainer = linkContainer;
    this.linkText = linkText;
    this.linkTitle = linkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the parent only supplies layout
    // parameters. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_geldautomaten_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself, not a child. A root of any other type than
      // LinearLayout throws ClassCastException here, before any lookup runs.
      LinearLayout linkContainer = (LinearLayout) rootView;

      id = R.id.link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.link_title;
      TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      return new AtmLinkBinding((LinearLayout) rootView, linkContainer, linkText, linkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
