/*
 * Binds the activity_flicker_hilfe layout, a LinearLayout holding a toolbar container, and exposes
 * that container as a nested ToolbarLayoutBinding rather than a plain view. The one-argument
 * inflate passes a null parent and no attachment, for callers that place the root themselves. bind
 * finds the container and leaves the toolbar's inner views to ToolbarLayoutBinding.bind.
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

import de.prirovik.ihb.mobile.app.R;

public final class FlickerHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbarContainer;

  private FlickerHelpBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding toolbarContainer) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlickerHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container. Passing attachToParent
    // false keeps that null parent from reaching addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlickerHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flicker_hilfe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlickerHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The found container is handed to ToolbarLayoutBinding.bind, which builds the nested
      // binding stored in toolbarContainer. Any check on the toolbar's inner views is left to that
      // method, not to this one.
      ToolbarLayoutBinding binding_toolbarContainer = ToolbarLayoutBinding.bind(toolbarContainer);

      return new FlickerHelpBinding((LinearLayout) rootView, binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
