/*
 * Gives typed access to four children of a LinearLayout root: a close ImageView, a container
 * LinearLayout, a title TextView and a FrameLayout. bind checks them in field order, starting with
 * button_close, and throws naming the first one it cannot find. With no inflate method, the caller
 * inflates the layout and hands its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleFrame;

  private ItemTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonClose,
      @NonNull LinearLayout itemContainer, @NonNull TextView title,
      @NonNull FrameLayout titleFrame) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.itemContainer = itemContainer;
    this.title = title;
    this.titleFrame = titleFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // ViewBindings.findChildViewById searches the root's descendants rather than the root itself,
    // so none of these ids can be matched by rootView.
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = androidx.loader.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_frame;
      FrameLayout titleFrame = ViewBindings.findChildViewById(rootView, id);
      if (titleFrame == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup succeeded, so a wrongly typed
      // root with all children present ends in ClassCastException.
      return new ItemTitleBinding((LinearLayout) rootView, buttonClose, itemContainer, title,
          titleFrame);
    }
    // Reached only through a break, so id always holds the view that was not found, and the
    // message reads "Missing required view with ID: " followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
