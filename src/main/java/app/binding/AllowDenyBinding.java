/*
 * Wraps an existing view tree whose root is a LinearLayout and exposes its allow and deny buttons.
 * There is no inflate, so callers must already hold the view and pass it to bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class AllowDenyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allow;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button deny;

  private AllowDenyBinding(@NonNull LinearLayout rootView, @NonNull Button allow,
      @NonNull LinearLayout container, @NonNull Button deny) {
    this.rootView = rootView;
    this.allow = allow;
    this.container = container;
    this.deny = deny;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllowDenyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.allow;
      Button allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      // The container is the root itself, cast to LinearLayout, so it needs no null check. It sits
      // between the two lookups, and a missing deny button is still reported after allow is found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.deny;
      Button deny = ViewBindings.findChildViewById(rootView, id);
      if (deny == null) {
        break missingId;
      }

      return new AllowDenyBinding((LinearLayout) rootView, allow, container, deny);
    }
    // Only the first absent view is named, because the labelled break skips every lookup after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
