/*
 * Gives typed access to a layout whose FrameLayout root must contain an AppUiViewPager under the
 * id viewpager. inflate inflates without attaching, adds the root to the parent when asked, and
 * then calls bind. bind throws a NullPointerException naming the id when the pager cannot be
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;
import de.prirovik.ihb.mobile.appui.components.AppUiViewPager;

public final class HelpFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppUiViewPager viewpager;

  private HelpFragmentBinding(@NonNull FrameLayout rootView, @NonNull AppUiViewPager viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout parameters; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_hilfe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.viewpager;
      AppUiViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only after the pager is found; a root that is not a FrameLayout fails
      // here with ClassCastException.
      return new HelpFragmentBinding((FrameLayout) rootView, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
