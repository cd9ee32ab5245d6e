/*
 * Binds the fragment_nachrichtenuebersicht layout, whose root is a ServiceEmptyViewFlipper holding
 * a ListView. bind checks the single required child list_view and exposes the root twice, through
 * getRoot and as viewFlipper.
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

import de.prirovik.ihb.bankingapp.core.view.ServiceEmptyViewFlipper;
import de.prirovik.ihb.mobile.app.R;

public final class FragmentNachrichtenuebersichtBinding implements ViewBinding {
  @NonNull
  private final ServiceEmptyViewFlipper rootView;

  @NonNull
  public final ListView listView;

  /**
   * Refers to the same object as rootView, not to a child view.
   */
  @NonNull
  public final ServiceEmptyViewFlipper viewFlipper;

  private FragmentNachrichtenuebersichtBinding(@NonNull ServiceEmptyViewFlipper rootView,
      @NonNull ListView listView, @NonNull ServiceEmptyViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.listView = listView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ServiceEmptyViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNachrichtenuebersichtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_nachrichtenuebersicht, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentNachrichtenuebersichtBinding.bind(root);
  }

  @NonNull
  public static FragmentNachrichtenuebersichtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast happens only after list_view is found, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      ServiceEmptyViewFlipper viewFlipper = (ServiceEmptyViewFlipper) rootView;

      return new FragmentNachrichtenuebersichtBinding((ServiceEmptyViewFlipper) rootView, listView,
          viewFlipper);
    }
    // With list_view as the only lookup, this message can only name list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
