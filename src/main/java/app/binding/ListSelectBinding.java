/*
 * Binds fragment_list_select, whose root is a ServiceEmptyViewFlipper holding an IntroHeaderView
 * and a ListView. inflate builds the view tree and hands its root to bind; bind looks up the two
 * children and then exposes the root twice, through getRoot and as the flipper field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.IntroHeaderView;
import de.prirovik.ihb.bankingapp.core.view.ServiceEmptyViewFlipper;
import de.prirovik.ihb.mobile.app.R;

public final class ListSelectBinding implements ViewBinding {
  @NonNull
  private final ServiceEmptyViewFlipper rootView;

  @NonNull
  public final IntroHeaderView intro;

  @NonNull
  public final ListView listView;

  /**
   * Same instance as rootView; it is taken from the root by cast, not found by id.
   */
  @NonNull
  public final ServiceEmptyViewFlipper flipper;

  private ListSelectBinding(@NonNull ServiceEmptyViewFlipper rootView,
      @NonNull IntroHeaderView intro, @NonNull ListView listView,
      @NonNull ServiceEmptyViewFlipper flipper) {
    this.rootView = rootView;
    this.intro = intro;
    this.listView = listView;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ServiceEmptyViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root; with true it
    // would return parent, and bind would then cast the wrong view. parent still supplies the
    // layout params.
    final View root = inflater.inflate(R.layout.fragment_list_select, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.intro;
      IntroHeaderView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Reached only when intro and list_view were both found, so a root of the wrong type fails
      // here with ClassCastException.
      ServiceEmptyViewFlipper flipper = (ServiceEmptyViewFlipper) rootView;

      return new ListSelectBinding((ServiceEmptyViewFlipper) rootView, intro, listView, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
