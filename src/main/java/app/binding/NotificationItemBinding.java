/*
 * Wraps an existing view with a ConstraintLayout root and exposes three ImageViews and three
 * TextViews found beneath it. bind resolves the six children by id in field order and throws,
 * naming the first one it cannot find. There is no inflate method, so the view must be created
 * elsewhere before bind is called.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageView collapse;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextView nachricht;

  @NonNull
  public final TextView time;

  private NotificationItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appTitle, @NonNull ImageView collapse, @NonNull ImageView dot,
      @NonNull TextView nachricht, @NonNull TextView time) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appTitle = appTitle;
    this.collapse = collapse;
    this.dot = dot;
    this.nachricht = nachricht;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error
    int id;
    // Leaving the block by break skips the constructor call and reaches the error path below; a
    // successful bind leaves only by return.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.collapse;
      ImageView collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.nachricht;
      TextView nachricht = ViewBindings.findChildViewById(rootView, id);
      if (nachricht == null) {
        break missingId;
      }

      // Matching is by integer id, so the layout's time view must carry the id held by this
      // library R field; if the lookup fails, the error names that resource.
      id = androidx.loader.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All six children were found at this point; the root must also be a ConstraintLayout, or
      // this cast throws.
      return new NotificationItemBinding((ConstraintLayout) rootView, appIcon, appTitle, collapse,
          dot, nachricht, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
