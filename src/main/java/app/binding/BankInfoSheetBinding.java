/*
 * Binds the dialog_bottomsheet_bankinfo layout, a header with icon, title and subtitle above a
 * ListView, to typed fields. The one-argument inflate creates an unparented tree, and the
 * three-argument form optionally adds the tree to a parent. Both forms end in bind. bind looks up
 * four child views by id in a fixed order and stops at the first one missing. It then throws a
 * NullPointerException naming that id. On success it returns a holder whose container is the root
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class BankInfoSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView bottomListView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView headerTitle;

  private BankInfoSheetBinding(@NonNull LinearLayout rootView, @NonNull ListView bottomListView,
      @NonNull LinearLayout container, @NonNull ImageView headerIcon,
      @NonNull TextView headerSubtitle, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.bottomListView = bottomListView;
    this.container = container;
    this.headerIcon = headerIcon;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankInfoSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankInfoSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottomsheet_bankinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankInfoSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_list_view;
      ListView bottomListView = ViewBindings.findChildViewById(rootView, id);
      if (bottomListView == null) {
        break missingId;
      }

      // The container is the root itself, cast here after the list view lookup. A missing
      // bottom_list_view is therefore reported before any cast failure.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so rootView and container
      // refer to one view.
      return new BankInfoSheetBinding((LinearLayout) rootView, bottomListView, container,
          headerIcon, headerSubtitle, headerTitle);
    }
    // getResourceName turns the int id into its full resource name for the message. It throws its
    // own exception if the id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
