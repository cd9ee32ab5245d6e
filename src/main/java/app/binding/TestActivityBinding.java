/*
 * Gives typed access to an activity layout with a LinearLayout root, a content FrameLayout, a
 * Toolbar and a version TextView. The single-argument inflate suits callers with no parent. Ids
 * come from two R classes: the short name R is imported from androidx.biometric and is used only
 * for the content id. The layout, toolbar and version ids are written out with the app's fully
 * qualified R. bind checks content, toolbar_layout and version in that order and throws on the
 * first that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TestActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Looked up under the id toolbar_layout, not an id named toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView version;

  private TestActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull Toolbar toolbar, @NonNull TextView version) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Written fully qualified because the short name R in this file refers to
    // androidx.biometric.R.
    View root = inflater.inflate(de.prirovik.ihb.mobile.app.R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // R.id.content resolves through the androidx.biometric R imported above, so the layout must
      // use that id for this lookup to succeed.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Back to the app's R; switching this to the short name would resolve against the biometric
      // R class instead.
      id = de.prirovik.ihb.mobile.app.R.id.toolbar_layout;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = de.prirovik.ihb.mobile.app.R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new TestActivityBinding((LinearLayout) rootView, content, toolbar, version);
    }
    // id names whichever of the three lookups failed first; getResourceName works the same
    // whichever R class the id came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
