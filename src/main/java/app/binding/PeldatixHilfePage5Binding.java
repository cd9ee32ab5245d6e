/*
 * Inflates or wraps a layout with a ScrollView root and exposes two TextViews and an ImageView
 * beneath it. inflate hands the inflated root to bind. bind looks the three children up in order
 * and throws, naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.mobile.app.R;

/**
 * Binds fragment_peldatix_hilfe_page5; image and title use ids declared in library R classes, not
 * the app's own.
 */
public final class PeldatixHilfePage5Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private PeldatixHilfePage5Binding(@NonNull ScrollView rootView, @NonNull TextView text,
      @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.text = text;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PeldatixHilfePage5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the page root that bind needs rather than the parent.
    View root = inflater.inflate(R.layout.fragment_peldatix_hilfe_page5, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeldatixHilfePage5Binding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error
    int id;
    missingId: {
      // The field text is found under the id peldatix_hilfe_page5_text1, so a failure here is
      // reported under that id, not under text.
      id = R.id.peldatix_hilfe_page5_text1;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // If text was found but this lookup fails, id holds this library id and the message reports
      // that resource's name.
      id = androidx.biometric.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = androidx.loader.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws after all lookups have succeeded.
      return new PeldatixHilfePage5Binding((ScrollView) rootView, text, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
