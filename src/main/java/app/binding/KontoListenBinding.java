/*
 * Inflates fragment_konto_listen, or binds an existing instance of it, and exposes its TabLayout
 * and ViewPager as final fields. inflate delegates to bind, which looks up both children and fails
 * with the first missing ID. The two views are only referenced here and are not connected to each
 * other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.prirovik.ihb.mobile.app.R;

public final class KontoListenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout kontoListTabs;

  @NonNull
  public final ViewPager viewPager;

  private KontoListenBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout kontoListTabs,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.kontoListTabs = kontoListTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only provides layout parameters during inflation, and attaching is done afterwards
   * by addView. Passing attachToParent true with a null parent therefore fails at addView.
   */
  @NonNull
  public static KontoListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_konto_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KontoListenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Tabs are checked before the pager, so when both are missing the message names
    // R.id.konto_list_tabs.
    missingId: {
      id = R.id.konto_list_tabs;
      TabLayout kontoListTabs = ViewBindings.findChildViewById(rootView, id);
      if (kontoListTabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast happens only after both children were found. A root that is not a
      // RelativeLayout then throws ClassCastException instead of the missing-view
      // NullPointerException.
      return new KontoListenBinding((RelativeLayout) rootView, kontoListTabs, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
