/*
 * Binds the widget_konto layout, whose root is a ServiceViewFlipper, to typed fields so callers
 * can reach its views directly. inflate builds the view tree and hands its root to bind. bind
 * looks up the expandable list and throws if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper;
import de.prirovik.ihb.bankingapp.core.view.WrapContentExpandableListView;
import de.prirovik.ihb.mobile.app.R;

public final class AccountWidgetBinding implements ViewBinding {
  @NonNull
  private final ServiceViewFlipper rootView;

  @NonNull
  public final WrapContentExpandableListView listView;

  /**
   * Same object as rootView: bind passes the one root, cast to ServiceViewFlipper, for both
   * fields, so either reference drives the same flipper.
   */
  @NonNull
  public final ServiceViewFlipper widgetLoginFlipper;

  private AccountWidgetBinding(@NonNull ServiceViewFlipper rootView,
      @NonNull WrapContentExpandableListView listView,
      @NonNull ServiceViewFlipper widgetLoginFlipper) {
    this.rootView = rootView;
    this.listView = listView;
    this.widgetLoginFlipper = widgetLoginFlipper;
  }

  @Override
  @NonNull
  public ServiceViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which bind
    // needs; the root is then added by hand only when asked. A true flag with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.widget_konto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.listView;
      WrapContentExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The flipper is the root itself, not a child, so no lookup can fail here. A root of another
      // type fails with ClassCastException instead.
      ServiceViewFlipper widgetLoginFlipper = (ServiceViewFlipper) rootView;

      return new AccountWidgetBinding((ServiceViewFlipper) rootView, listView, widgetLoginFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
