/*
 * Binds the activity_navigator layout, a RelativeLayout holding a content frame, a plain
 * navigation_clickpreventer view and a toolbar container bound as a nested ToolbarLayoutBinding.
 * The one-argument inflate forwards a null parent with no attachment. bind resolves the three ids
 * in order and throws with the name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavigatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Kept as a plain View, so the binding imposes no widget type on it, and its lookup fails only
   * when the id is absent.
   */
  @NonNull
  public final View navigationClickpreventer;

  @NonNull
  public final ToolbarLayoutBinding toolbarContainer;

  private NavigatorBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content,
      @NonNull View navigationClickpreventer,
      @NonNull ToolbarLayoutBinding toolbarContainer) {
    this.rootView = rootView;
    this.content = content;
    this.navigationClickpreventer = navigationClickpreventer;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(de.prirovik.ihb.mobile.app.R.layout.activity_navigator, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The content id is read from the androidx.biometric R class imported at the top.
      // navigation_clickpreventer, toolbarContainer and the layout come from
      // de.prirovik.ihb.mobile.app.R through full names, so changing the import changes which
      // constant is searched for.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = de.prirovik.ihb.mobile.app.R.id.navigation_clickpreventer;
      View navigationClickpreventer = ViewBindings.findChildViewById(rootView, id);
      if (navigationClickpreventer == null) {
        break missingId;
      }

      id = de.prirovik.ihb.mobile.app.R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The container view itself goes to ToolbarLayoutBinding.bind, and the toolbarContainer
      // field stores that nested binding rather than the view.
      ToolbarLayoutBinding binding_toolbarContainer = ToolbarLayoutBinding.bind(toolbarContainer);

      return new NavigatorBinding((RelativeLayout) rootView, content, navigationClickpreventer,
          binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
