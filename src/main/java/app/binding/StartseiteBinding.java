/*
 * Inflates fragment_startseite, or binds an existing instance of it. The root is a RelativeLayout
 * holding scroll, refresh, toolbar, overlay and several container views, plus three included views
 * wrapped in their own binding classes. bind resolves the fourteen children in a fixed order and
 * fails on the first one missing. Each included view is bound as soon as it is found, so its own
 * binding runs before the remaining lookups of this layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.ToolbarView;
import de.prirovik.ihb.mobile.app.R;

public final class StartseiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View because the lookup below requests no narrower class for clickpreventer.
   */
  @NonNull
  public final View clickPreventer;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Nested binding built from the view with ID gesamtsaldo_sticky. Its inner views are reached
   * through this object rather than directly through StartseiteBinding.
   */
  @NonNull
  public final GesamtsaldoBinding gesamtsaldoSticky;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout securityContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  /**
   * Nested binding for the toolbar_menu view, typed as ItemTitleBinding instead of a View.
   */
  @NonNull
  public final ItemTitleBinding toolbarMenu;

  @NonNull
  public final LinearLayout toolbarMenuContainer;

  /**
   * The view with ID top_shadow is exposed only through this RootOnlyBinding, not as a View field
   * of its own.
   */
  @NonNull
  public final RootOnlyBinding topShadow;

  @NonNull
  public final LinearLayout widgetContainer;

  private StartseiteBinding(@NonNull RelativeLayout rootView, @NonNull View clickPreventer,
      @NonNull LinearLayout contentContainer, @NonNull GesamtsaldoBinding gesamtsaldoSticky,
      @NonNull LinearLayout headerContainer, @NonNull FrameLayout progressOverlay,
      @NonNull ScrollView scrollView, @NonNull LinearLayout securityContainer,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarView toolbar,
      @NonNull LinearLayout toolbarContainer, @NonNull ItemTitleBinding toolbarMenu,
      @NonNull LinearLayout toolbarMenuContainer, @NonNull RootOnlyBinding topShadow,
      @NonNull LinearLayout widgetContainer) {
    this.rootView = rootView;
    this.clickPreventer = clickPreventer;
    this.contentContainer = contentContainer;
    this.gesamtsaldoSticky = gesamtsaldoSticky;
    this.headerContainer = headerContainer;
    this.progressOverlay = progressOverlay;
    this.scrollView = scrollView;
    this.securityContainer = securityContainer;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarMenu = toolbarMenu;
    this.toolbarMenuContainer = toolbarMenuContainer;
    this.topShadow = topShadow;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only provides layout parameters during inflation, and the root is added with
   * addView afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static StartseiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_startseite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartseiteBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookups follow the constructor's parameter order, and that order decides which ID is
    // reported when several views are absent.
    missingId: {
      id = R.id.clickpreventer;
      View clickpreventer = ViewBindings.findChildViewById(rootView, id);
      if (clickpreventer == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.gesamtsaldo_sticky;
      // Fetched as plain View because the concrete type matters only to the nested binding created
      // from it just below.
      View gesamtsaldoSticky = ViewBindings.findChildViewById(rootView, id);
      if (gesamtsaldoSticky == null) {
        break missingId;
      }
      // Anything GesamtsaldoBinding.bind throws propagates directly, since only a break reaches
      // the exception at the end of this method. header_container and every later lookup then
      // never run.
      GesamtsaldoBinding binding_gesamtsaldoSticky = GesamtsaldoBinding.bind(gesamtsaldoSticky);

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.progress_overlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.security_container;
      LinearLayout securityContainer = ViewBindings.findChildViewById(rootView, id);
      if (securityContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_menu;
      View toolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenu == null) {
        break missingId;
      }
      // Bound before toolbar_menu_container is looked up, so a failure in this nested bind
      // surfaces first even if the container is also missing.
      ItemTitleBinding binding_toolbarMenu = ItemTitleBinding.bind(toolbarMenu);

      id = R.id.toolbar_menu_container;
      LinearLayout toolbarMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenuContainer == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }
      // RootOnlyBinding.bind runs on the found view as well; anything it throws passes through
      // uncaught, like the other nested binds.
      RootOnlyBinding binding_topShadow = RootOnlyBinding.bind(topShadow);

      id = R.id.widget_container;
      LinearLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs last, after every child view and nested binding
      // exists.
      return new StartseiteBinding((RelativeLayout) rootView, clickpreventer, contentContainer,
          binding_gesamtsaldoSticky, headerContainer, progressOverlay, scrollview, securityContainer,
          swipeRefresh, toolbar, toolbarContainer, binding_toolbarMenu, toolbarMenuContainer,
          binding_topShadow, widgetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
