/*
 * Binds the widgetheader_banner layout: a FrameLayout root holding a banner ImageView and a
 * TextView with the ID clickableHintText. inflate builds the view tree unattached, may add it to
 * parent, and passes it to bind. bind looks up banner first and then the text view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class WidgetHeaderBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView clickableHintText;

  private WidgetHeaderBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView banner,
      @NonNull TextView clickableHintText) {
    this.rootView = rootView;
    this.banner = banner;
    this.clickableHintText = clickableHintText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below does that and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widgetheader_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHeaderBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Reached only after banner was found, so with both views absent the error names banner.
      id = R.id.clickableHintText;
      TextView clickableHintText = ViewBindings.findChildViewById(rootView, id);
      if (clickableHintText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException even though both
      // children were found.
      return new WidgetHeaderBannerBinding((FrameLayout) rootView, banner, clickableHintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
