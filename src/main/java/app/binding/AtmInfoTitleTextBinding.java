/*
 * Gives typed access to a layout with a LinearLayout root, a title TextView and a text TextView.
 * inflate creates the tree unattached, adds it to the parent only when asked, then calls bind.
 * bind looks up info_text and then info_title and throws a NullPointerException naming the first
 * id that is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

public final class AtmInfoTitleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; the root LinearLayout is exposed under this name as well.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoTitle;

  private AtmInfoTitleTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView infoText, @NonNull TextView infoTitle) {
    this.rootView = rootView;
    this.container = container;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmInfoTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so layout parameters come from the parent, while the optional
    // attach happens below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_geldautomaten_info_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmInfoTitleTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      // Lookup order matters for the error: if both info_text and info_title are missing, only
      // info_text is reported because the first failed lookup breaks out.
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // The root cast sits after both lookups; a root that is not a LinearLayout throws
      // ClassCastException only once both views have been found.
      return new AtmInfoTitleTextBinding((LinearLayout) rootView, container, infoText, infoTitle);
    }
    // Only reached via a break, so id is the lookup that failed; getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
