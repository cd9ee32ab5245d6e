/*
 * Gives typed access to an activity layout with a LinearLayout root, an included toolbar and an
 * AppUiViewPager. bind finds the toolbar view and wraps it through ToolbarLayoutBinding.bind, then
 * finds the pager. Any missing id ends in a NullPointerException naming it. The single-argument
 * inflate suits callers with no parent, such as an activity setting its content view.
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
import de.prirovik.ihb.mobile.appui.components.AppUiViewPager;

public final class HelpViewPagerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included toolbar view rather than a view itself; the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayoutActionbar;

  @NonNull
  public final AppUiViewPager viewpager;

  private HelpViewPagerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding toolbarLayoutActionbar, @NonNull AppUiViewPager viewpager) {
    this.rootView = rootView;
    this.toolbarLayoutActionbar = toolbarLayoutActionbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpViewPagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the result stands alone until the caller places its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpViewPagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, addView below attaches the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_viewpager_hilfe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpViewPagerActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar_layout_actionbar;
      View toolbarLayoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutActionbar == null) {
        break missingId;
      }
      // Runs before the pager lookup, so any exception raised inside ToolbarLayoutBinding.bind
      // surfaces first, even if viewpager is also missing.
      ToolbarLayoutBinding binding_toolbarLayoutActionbar = ToolbarLayoutBinding.bind(toolbarLayoutActionbar);

      id = R.id.viewpager;
      AppUiViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new HelpViewPagerActivityBinding((LinearLayout) rootView,
          binding_toolbarLayoutActionbar, viewpager);
    }
    // id holds whichever of toolbar_layout_actionbar or viewpager failed first; getResourceName
    // turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
